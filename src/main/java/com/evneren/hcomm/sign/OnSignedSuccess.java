/*
 * Callback with one method; implementers decide what runs when it is called.
 */
package com.evneren.hcomm.sign;

/**
 * 签到成功后接口回调
 */

public interface OnSignedSuccess {
    public void OnSignedSuccess();
}
