/*
 * Registers a single route by putting the key "service_system_home", mapped to
 * ServiceHomeActivity, into the path map passed to load.
 */
package com.evneren.routeutils;

import com.evneren.hcomm.route.IRouteLoad;
import com.evneren.servicesystem.activity.ServiceHomeActivity;

import java.util.Map;

public class Route implements IRouteLoad {

    @Override
    public void load(Map<String, Class<?>> paths) {
        paths.put("service_system_home", ServiceHomeActivity.class);
    }
}
