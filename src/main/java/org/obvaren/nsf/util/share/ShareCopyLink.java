/*
 * Copies a URL to the clipboard through RxClipboardTool, then shows a confirmation toast.
 * ShareUtils creates one for the copy-link sheet item.
 */
package org.obvaren.nsf.util.share;

import android.content.Context;

import com.evneren.hcomm.utils.HToast;
import com.vondear.rxtool.RxClipboardTool;

/**
 * 复制链接
 */
public class ShareCopyLink implements IShareStrategy{

    private String mUrl;

    private Context mContext;

    public ShareCopyLink(Context context, String url) {
        mUrl = url;
        mContext = context;
    }

    @Override
    public void share() {
        RxClipboardTool.copyText(mContext, mUrl);
        HToast.getInstance().showToast("复制成功");
    }
}
