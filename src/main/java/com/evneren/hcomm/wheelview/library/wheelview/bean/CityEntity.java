package com.evneren.hcomm.wheelview.library.wheelview.bean;

/**
 * One {id, title} element of city.json's parent-id arrays, parsed by Gson in AddressDialog.
 */
public class CityEntity {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
