package com.evneren.hcomm.wheelview.library.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface.
 */
public interface WheelViewAdapter {

    /**
     * Register an observable
     *
     * @param observer the observer to register
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observable
     *
     * @param observer the observer to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */

    int getItemsCount();

    /**
     * Returns view for wheel.
     *
     * @param index       the item index.
     * @param convertView the old view or
     *                    null.
     * @param parent      the parent ViewGroup
     * @return the wheel view.
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * get empty view for wheel.
     *
     * @param convertView the old view or null.
     * @param parent      the parent ViewGroup
     * @return the empty wheel view.
     */
    View getEmptyItem(View convertView, ViewGroup parent);
}
