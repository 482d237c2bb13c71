/*
 * Adapts an array for a WheelView. getItem shows the element at an index as text, and getEmptyItem
 * gives a blank row with the same look. Both reuse a passed TextView or build a new one through
 * getTextView. Data-set observers are kept in a list for register and unregister.
 */
package com.evneren.hcomm.wheelview.library.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each array element's text as one centred row of a WheelView.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context mContext;
    private final T[] mItems;
    private final List<DataSetObserver> mObservers = new ArrayList<>();

    public ArrayWheelAdapter(Context context, T[] items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        // The index must lie within 0..length-1. WheelView only calls this method for indexes
        // inside getItemsCount.
        T item = mItems[index];
        // CharSequence elements are set as they are, so their spans survive. Any other element,
        // including null, goes through String.valueOf, so a null element shows as the text "null".
        textView.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        // A blank row keeps the same TextView style and height as real rows, so padding rows line
        // up.
        textView.setText("");
        return textView;
    }

    private TextView getTextView(View convertView) {
        // A passed TextView is reused with its existing style. Anything else, including null, gets
        // a new centred, single-line, 16 sp, dark grey TextView.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(Color.DKGRAY);
        textView.setSingleLine();
        return textView;
    }
}
