package com.evneren.hcomm.wheelview.library.wheelview;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets maximum item text length. It is used to determine the width of wheel
     * if no preferred width is provided.
     *
     * @return the maximum item text length.
     */
    int getMaximumLength();
}
