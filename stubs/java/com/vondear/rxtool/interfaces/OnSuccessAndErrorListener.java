package com.vondear.rxtool.interfaces;

/**
 * Stand-in for RxTool's two-way result callback (RxTool is not served).
 */
public interface OnSuccessAndErrorListener {
    void onSuccess(String s);

    void onError(String s);
}
