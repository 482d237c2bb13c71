/*
 * Implementations put their path-to-class entries into the map passed in.
 */
package com.evneren.hcomm.route;

import java.util.Map;

public interface IRouteLoad {
    void load(Map<String, Class<?>> paths);
}
