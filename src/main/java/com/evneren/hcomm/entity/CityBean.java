package com.evneren.hcomm.entity;

import java.util.List;

/**
 * A region of city.json's list.regions tree (province, city or district), parsed by Gson in
 * AddressPop; AddressPop also makes synthetic whole-area entries with it.
 */
public class CityBean {

    private String regions_id;
    private String title;
    private String parent_id;
    private List<CityBean> child;

    public String getRegions_id() {
        return regions_id;
    }

    public void setRegions_id(String regions_id) {
        this.regions_id = regions_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public List<CityBean> getChild() {
        return child;
    }
}
