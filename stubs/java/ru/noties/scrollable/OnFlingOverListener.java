package ru.noties.scrollable;

/**
 * Stand-in for Scrollable's fling hand-over (not served): a fling that scrolled the header fully
 * away passes the distance and time it had left to the inner content.
 */
public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
