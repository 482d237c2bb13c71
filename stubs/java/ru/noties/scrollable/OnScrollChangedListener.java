package ru.noties.scrollable;

/**
 * Stand-in for Scrollable's scroll callback (not served): the new and old scroll offsets and the
 * largest offset (the header's height).
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
