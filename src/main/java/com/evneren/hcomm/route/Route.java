/*
 * Keeps one process-wide map from route path strings to classes and creates objects from it. init
 * builds a fresh ConcurrentHashMap and asks ClassUtils for class names; each name is instantiated
 * as an IRouteLoad, which fills the map through load. That filling happens on the thread
 * ClassUtils calls back on.
 */
package com.evneren.hcomm.route;

import com.evneren.hcomm.HCommApplicationUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class Route {

    private static Route sInstance;

    public static Route getInstance(){
        if (sInstance == null){
            synchronized (Route.class){
                if (sInstance == null){
                    sInstance = new Route();
                }
            }
        }
        return sInstance;
    }

    private Map<String, Class<?>> paths;

    private Route(){

    }

    public void init() {
        paths = new ConcurrentHashMap<>();
        ClassUtils utils = new ClassUtils();
        // The lambda's paths parameter holds class names, while this.paths is the route map being
        // filled; failures for one name are printed and the next name is still tried.
        utils.getPaths(HCommApplicationUtils.getContext(), paths -> {
            for (String path : paths) {
                try {
                    IRouteLoad load = (IRouteLoad) Class.forName(path).newInstance();
                    load.load(this.paths);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * init must have run first, since the map is only created there; an unknown path or a failed
     * instantiation returns null, and each hit builds a new object.
     */
    public Object getTargetInstance(String path){
        Object result = null;
        for (Map.Entry<String, Class<?>> entry : paths.entrySet()) {
            if (entry.getKey().equals(path)) {
                try {
                    result = entry.getValue().newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return result;
    }

}
