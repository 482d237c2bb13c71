package org.obvaren.nsf.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {

    /**
     * Places the dialog's window by gravity and gives it the given width and height in pixels (or
     * a LayoutParams constant such as WRAP_CONTENT).
     */
    public static void FitsDialog(Context context, Dialog dialog, int gravity, int width, int height) {
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }
}
