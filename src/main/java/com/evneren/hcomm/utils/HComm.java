package com.evneren.hcomm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.evneren.hcomm.HCommApplicationUtils;
import com.evneren.hcomm.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers shared by every screen: starting activities, click debounce, MD5, the top bar.
 */
public class HComm {

    /**
     * Clicks closer together than this count as one.
     */
    private static final long CLICK_INTERVAL = 500;

    private static long sLastClickTime;

    /**
     * Returns true when this click follows the last one too quickly and should be ignored.
     */
    public static boolean onClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static void startActivity(Context context, Class<?> tClass) {
        Loger.e("跳转类名-----" + tClass);
        context.startActivity(new Intent(context, tClass));
    }

    public static void startActivity(Context context, Class<?> tClass, Bundle bundle) {
        Loger.e("跳转类名-----" + tClass);
        Intent intent = new Intent(context, tClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void StartActivity(Context context, Class<?> tClass) {
        startActivity(context, tClass);
    }

    public static void StartActivity(Context context, Class<?> tClass, Bundle bundle) {
        startActivity(context, tClass, bundle);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String MD5encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Now as yyyyMMddHHmm, the time part of the SMS "key".
     */
    public static String GetNowDate() {
        return new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A borderless text button for the right side of a QMUITopBar.
     */
    public static Button TopBarTextButton(String text, int color) {
        Button button = new Button(HCommApplicationUtils.getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return button;
    }

    /**
     * The fragments' top bar: toolbar colour, title and a back button that goes back in the
     * activity (popping the top fragment).
     */
    public static void initTopBar(Activity activity, QMUITopBar topBar, String title) {
        topBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_toolbar));
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> activity.onBackPressed());
    }

    /**
     * Shows the popup below the anchor. From Android 7.0 a full-height popup would cover the
     * anchor, so its height is cut to the space below the anchor.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
