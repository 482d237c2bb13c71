/*
 * Binds each reply inside a comment's nested list: avatar, username, expandable content and time,
 * with the username opening the company page. The parent comment adapter creates one instance per
 * comment row with that comment's reply list.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.appui.java.entitys.InformationDetailsNewEntity;
import module.appui.java.view.ClickShowMoreLayout;
import module.appui.java.view.CommonUntil;

import org.obvaren.nsf.R;

public class InformationsNewDetailsReplyAdapter extends BaseQuickAdapter<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean, BaseViewHolder> {
    private Context mContext;

    public InformationsNewDetailsReplyAdapter(Context context, @Nullable List<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean> data) {
        super(R.layout.listview_information_item_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean item) {
        // Recycling is turned off for this holder, the same as in the parent comment rows.
        helper.setIsRecyclable(false);
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        TextView tvUserName = (TextView) helper.getView(R.id.tvUserName);
        TextView tvCompany = (TextView) helper.getView(R.id.tvCompany);
        TextView tvLine = (TextView) helper.getView(R.id.tvLine);
        // This content view's id comes from the hcomm library's R rather than the app's R.
        ClickShowMoreLayout mClickShowMoreLayout = (ClickShowMoreLayout) helper.getView(com.evneren.hcomm.R.id.tvContent);
        mClickShowMoreLayout.setmClickTextBackgroundColor();
        initData(helper, item, iv_head, tvUserName,  mClickShowMoreLayout);
        tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HComm.onClick()) {
                    return;
                }
                // Navigates only when the reply carries a non-empty company name, passing its
                // company id as "id". A click is ignored when HComm.onClick() returns true.
                if (!item.getCompany_name().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getCompany_id());
                    CommonUntil.gotoCompany(mContext, bundle);
                }
            }
        });
    }

    /**
     * tvTime is looked up here from the holder rather than passed in like the other views.
     */
    private void initData(BaseViewHolder helper, InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean item, ImageView iv_head, TextView tvUserName,  ClickShowMoreLayout mClickShowMoreLayout) {
        TextView tvTime = (TextView) helper.getView(R.id.tvTime);
        HImageLoad.getImage(mContext, iv_head, item.getHead_pic());
        tvUserName.setText(item.getUsername());
        if (!item.getCompany_name().equals("")) {
            tvUserName.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_home_color));
        } else {
            tvUserName.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_home_color));
        }
        mClickShowMoreLayout.setText(item.getContent());
        tvTime.setText(item.getCreated_at());
    }
}
