package com.evneren.hcomm.wheelview.library.wheelview.dialog;

/**
 * Look of MyWheelDialog; NORMAL is the bottom three-wheel AddressDialog.
 */
public enum DialogStyle {
    NORMAL
}
