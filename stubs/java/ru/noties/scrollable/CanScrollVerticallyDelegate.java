package ru.noties.scrollable;

/**
 * Stand-in for Scrollable's question to the inner content (not served): whether it can still
 * scroll in the direction (negative = up, towards its top).
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
