/*
 * Builds the calendar entirely from child views. On construction mEventList is filled with blank
 * padding events and one unsigned event per day, and showEvents turns that list into rows of seven
 * equal-width cells under the week-day header. setEventList replaces the list and redraws, so a
 * caller can take getEventList, mark days as signed and pass the list back. DateUtil supplies the
 * first day's week day and the month length.
 */
package com.evneren.hcomm.sign;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.hcomm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The check-in calendar of the current month: a week-day header, then one cell per event. The
 * events are blank cells up to the first day's week day (Sunday first), then days 1 to the last
 * day; a cell whose sign_day is "1" is marked as signed.
 */
public class SignDate extends LinearLayout {

    /**
     * Columns start with Sunday, matching blanks = first week day - 1: a first day of 1 leaves no
     * blanks, and 7 leaves six.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private List<SignEvent> mEventList = new ArrayList<>();

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Example: if DateUtil returns 4, three blank cells come first and day 1 lands in the
        // fourth column.
        int blanks = DateUtil.getFirstDayOfMonth() - 1;
        for (int i = 0; i < blanks; i++) {
            SignEvent event = new SignEvent();
            // Blank events get no sign_day, so "1".equals(null) is false and they are drawn
            // unsigned.
            event.setDay("");
            mEventList.add(event);
        }
        int days = DateUtil.getCurrentMonthLastDay();
        for (int day = 1; day <= days; day++) {
            SignEvent event = new SignEvent();
            event.setDay(String.valueOf(day));
            // Each day starts unsigned; only a sign_day of "1" is drawn as signed.
            event.setSign_day("0");
            mEventList.add(event);
        }
        showEvents();
    }

    public List<SignEvent> getEventList() {
        return mEventList;
    }

    public void setEventList(List<SignEvent> eventList) {
        // The given list is stored as it is, and later changes to it show only after another
        // redraw.
        mEventList = eventList;
        showEvents();
    }

    private void showEvents() {
        // Clearing first lets showEvents run again without adding a second calendar below the
        // first.
        removeAllViews();
        LinearLayout row = newRow();
        for (String week : WEEK) {
            row.addView(newCell(week, false), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = 0; i < mEventList.size(); i++) {
            // A new row starts every seven events, so event i goes to row i / 7 under the header,
            // column i % 7; example: event 9 is row 1, column 2.
            if (i % 7 == 0) {
                row = newRow();
            }
            SignEvent event = mEventList.get(i);
            row.addView(newCell(event.getDay(), "1".equals(event.getSign_day())),
                    new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The last row is filled up so its cells keep the width of the others.
        while (row.getChildCount() < 7) {
            // With an empty list the header row is still current and already has seven cells, so
            // nothing is added.
            row.addView(newCell("", false), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text, boolean signed) {
        TextView cell = new TextView(getContext());
        // 8dp of vertical padding, converted to pixels by the screen density.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        if (signed) {
            // A signed cell is marked selected and drawn in white on the home colour; others get
            // dark grey text and no background.
            cell.setSelected(true);
            cell.setTextColor(Color.WHITE);
            cell.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_home));
        } else {
            cell.setTextColor(Color.DKGRAY);
        }
        return cell;
    }
}
