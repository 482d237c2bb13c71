/*
 * Holds six strings, a name and an id for each of three levels, which are set once by the
 * constructor and only read through getters. An instance therefore never changes after it is
 * built.
 */
package com.evneren.hcomm.wheelview.library.wheelview.dialog.entity;

/**
 * The province, city and district chosen on AddressDialog, names with their region ids.
 */
public class Address {

    private String provinceName;
    private String provinceID;
    private String cityName;
    private String cityID;
    private String countryName;
    private String countryID;

    /**
     * Arguments go name then id for each level, province first. Swapping a pair puts ids where
     * callers read names.
     */
    public Address(String provinceName, String provinceID, String cityName, String cityID, String countryName, String countryID) {
        this.provinceName = provinceName;
        this.provinceID = provinceID;
        this.cityName = cityName;
        this.cityID = cityID;
        this.countryName = countryName;
        this.countryID = countryID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryID() {
        return countryID;
    }
}
