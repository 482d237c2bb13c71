/*
 * Callback with two outcomes: a cancel that carries nothing, and a confirmation that carries an
 * Address.
 */
package com.evneren.hcomm.wheelview.library.wheelview.dialog.callback;

import com.evneren.hcomm.wheelview.library.wheelview.dialog.entity.Address;

public interface OnWheelClickListener {
    void onCancelClick();

    void onOkClick(Address address);
}
