/*
 * Holds a single static int constant, _all, whose value is 0.
 */
package com.evneren.servicesystem;

public class BR {
    public static final int _all = 0;
}
