package me.yokeyword.fragmentation.helper;

/**
 * Stand-in for Fragmentation's (not served) handler of exceptions the fragment stack catches.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
