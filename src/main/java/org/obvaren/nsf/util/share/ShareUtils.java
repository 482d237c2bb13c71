/*
 * Builds a QMUIBottomSheet grid with one item per requested Platform. Tapping an item dismisses
 * the sheet, wraps the shared CommonShareEntity in the matching IShareStrategy through setShare,
 * and runs it through share(). The constructors differ only in where the entity comes from and
 * which platforms are offered. Each constructor builds the sheet right away, so show() only
 * displays it.
 */
package org.obvaren.nsf.util.share;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import org.obvaren.nsf.R;

/**
 * 全平台的功能
 */
public class ShareUtils {

    /**
     * WxShareStrategy accepts only friend and friendZone; each value adds its own sheet item.
     */
    public enum Platform {
        friend, friendZone, copyLink, QrCode;
    }

    /**
     * Each item carries one of these tags, and the click handler reads the tag back to choose a
     * strategy. They are constant values, so they can be switch case labels.
     */
    private final int TAG_SHARE_WECHAT_FRIEND = 0;
    private final int TAG_SHARE_WECHAT_MOMENT = 1;
    private final int TAG_SHARE_LINK = 2;
    private final int TAG_SHARE_QR_CODE = 3;
    private IShareStrategy mStrategy;
    private QMUIBottomSheet mSheet;

    /**
     * Wraps the four strings in a new entity and offers only the two chat items.
     */
    public ShareUtils(Context context, String url, String logo, String title, String desc) {
        CommonShareEntity entity = new CommonShareEntity();
        CommonShareEntity.DataBean dataBean = new CommonShareEntity.DataBean();
        entity.setErrCode(4000);
        entity.setErrMsg("");
        dataBean.setShare_title(title);
        dataBean.setUrl(url);
        dataBean.setShare_logo(logo);
        dataBean.setShare_desc(desc);
        entity.setData(dataBean);
        shareUtils(context, entity, Platform.friend, Platform.friendZone);
    }

    /**
     * Offers all four items, in the order friend, friendZone, copyLink, QrCode.
     */
    public ShareUtils(Context context, CommonShareEntity entity) {
        shareUtils(context, entity, Platform.friend, Platform.friendZone, Platform.copyLink, Platform.QrCode);
    }

    /**
     * Items appear in the order given. A repeated value adds the item again, and an empty array
     * gives a sheet with no items.
     */
    public ShareUtils(Context context, CommonShareEntity entity, Platform... platform) {
        shareUtils(context, entity, platform);
    }

    public void setShare(IShareStrategy strategy) {
        mStrategy = strategy;
    }

    /**
     * setShare must come first. The click handler always sets a strategy before calling this.
     */
    public void share() {
        mStrategy.share();
    }

    private void shareUtils(Context context, CommonShareEntity entity, Platform... platform) {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(context);
        for (int i = 0; i < platform.length; i++) {
            if (platform[i] == Platform.friend) {
                builder.addItem(R.mipmap.ic_store_store_share_wexin, "微信", TAG_SHARE_WECHAT_FRIEND, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE);
            }
            if (platform[i] == Platform.friendZone) {
                builder.addItem(R.mipmap.ic_store_store_share_pengyouquan, "朋友圈", TAG_SHARE_WECHAT_MOMENT, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE);
            }
            if (platform[i] == Platform.copyLink) {
                builder.addItem(R.mipmap.ic_store_store_share_lianjie, "复制链接", TAG_SHARE_LINK, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE);
            }
            if (platform[i] == Platform.QrCode) {
                builder.addItem(R.mipmap.ic_store_store_share_erweima, "店铺二维码", TAG_SHARE_QR_CODE, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE);
            }
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView) {
                // The sheet closes before the strategy runs.
                dialog.dismiss();
                // This reads back the tag that was passed to addItem for the tapped item.
                int tag = (int) itemView.getTag();
                switch (tag) {
                    case TAG_SHARE_WECHAT_FRIEND:
                        setShare(new WxShareStrategy(context, entity, Platform.friend));
                        share();
                        break;
                    case TAG_SHARE_WECHAT_MOMENT:
                        setShare(new WxShareStrategy(context, entity, Platform.friendZone));
                        share();
                        break;
                    case TAG_SHARE_LINK:
                        // Only the entity's URL is used, not its title, logo or description.
                        setShare(new ShareCopyLink(context, entity.getData().getUrl()));
                        share();
                        break;
                    default:
                        break;
                }
            }
        });
        mSheet = builder.build();
    }

    public void show() {
        mSheet.show();
    }

}
