package com.evneren.hcomm.wheelview.library.wheelview.dialog;

/**
 * Which levels AddressDialog shows, by value: 2 province only, 3 province and city, any other
 * value (ALL) all three wheels.
 */
public enum LoadStyle {
    ALL(1);

    private final int mValue;

    LoadStyle(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
