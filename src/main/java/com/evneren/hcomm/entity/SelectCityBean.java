package com.evneren.hcomm.entity;

/**
 * One entry of AddressPop's multi-selection: its name and its position at each level, -1 where
 * the level is absent.
 */
public class SelectCityBean {

    private String name;
    private int pos1;
    private int pos2;
    private int pos3;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPos1() {
        return pos1;
    }

    public void setPos1(int pos1) {
        this.pos1 = pos1;
    }

    public int getPos2() {
        return pos2;
    }

    public void setPos2(int pos2) {
        this.pos2 = pos2;
    }

    public int getPos3() {
        return pos3;
    }

    public void setPos3(int pos3) {
        this.pos3 = pos3;
    }
}
