/*
 * Binds message rows that open the related news details when tapped, and optionally shows a
 * checkbox per row for multi-select. Checked state is kept per layout position in isCheckMap,
 * while the selected message ids are collected in the static mDataId list. After each checkbox
 * change, the select-all box passed in is set from the whole map. Opearable toggles checkbox
 * visibility and configCheckMap sets every position at once; both take effect on the next bind.
 */
package module.appui.java.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.R;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.activity.ActivityInformationsDetails;
import module.appui.java.entitys.NewsMessageEntity;
import module.appui.java.view.CommonUntil;

public class NewsMessageAdapter extends BaseQuickAdapter<NewsMessageEntity.ListBean.NewsMessageBean, BaseViewHolder> {

    /**
     * The same list object handed to the base adapter, used only by configCheckMap to know how
     * many positions to fill.
     */
    private List<NewsMessageEntity.ListBean.NewsMessageBean> mDatas;
    private CheckBox mCheckbox;

    /**
     * When true, convert shows each row's checkbox; when false, it hides them. The flag is read
     * only during binding.
     */
    private boolean flag = false;
    /**
     * Keyed by layout position rather than item id, so the entries follow row order, not
     * particular messages.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    /**
     * Static, so the selected ids are shared by every instance and stay after the adapter is gone.
     * Ids are added only once and removed when unchecked.
     */
    public static List<String> mDataId = new ArrayList<>();

    public NewsMessageAdapter(List<NewsMessageEntity.ListBean.NewsMessageBean> data, int layoutResId, CheckBox checkBox) {
        super(layoutResId, data);
        mDatas = data;
        mCheckbox = checkBox;
    }

    public void Opearable(boolean boo) {
        flag = boo;
    }

    /**
     * Puts the same value for positions 0 to size minus 1 but leaves mDataId untouched. The ids
     * change only when bound checkboxes fire their listeners. With 3 items and true, the map
     * becomes {0:true, 1:true, 2:true}.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }

    public Map<Integer, Boolean> getIsCheckMap() {
        return isCheckMap;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewsMessageEntity.ListBean.NewsMessageBean item) {
        // These two ids come from the hcomm R imported by this file, while the time, head and
        // checkbox ids use the app's R by full name.
        helper.setText(R.id.tv_title, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(org.obvaren.nsf.R.id.tv_time, item.getCreated_at());
        ImageView ivHead = (ImageView) helper.getView(org.obvaren.nsf.R.id.iv_head);
        HImageLoad.getImage(mContext, ivHead, item.getHeadimgurl());
        final CheckBox cbx = (CheckBox) helper.getView(org.obvaren.nsf.R.id.cbx);

        if (flag) {
            cbx.setVisibility(View.VISIBLE);
        } else {
            cbx.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when CommonUntil.onClick() returns true; otherwise news details
                // open with the message's news_id as "id".
                if (CommonUntil.onClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getNews_id());
                HComm.startActivity(mContext, ActivityInformationsDetails.class, bundle);
            }
        });

        // The listener is replaced before setChecked is called below. This way, a reused
        // checkbox's previous listener can never record this row's state under another row's
        // position or id.
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates both the position map and the static id list.
                if (isChecked) {
                    isCheckMap.put(helper.getLayoutPosition(), true);
                    if (!mDataId.contains(item.getId())) {
                        mDataId.add(item.getId());
                    }
                } else {
                    isCheckMap.put(helper.getLayoutPosition(), false);
                    mDataId.remove(item.getId());
                }

                /**
                 * mCheckbox（全选框）的状态：
                 *     1 map中true和false同时存在则不选中
                 *     2 只有true则选中
                 *     3 只有false则不选中
                 */
                if (isCheckMap.containsValue(true) && isCheckMap.containsValue(false)) {
                    mCheckbox.setChecked(false);
                } else if (isCheckMap.containsValue(true)) {
                    mCheckbox.setChecked(true);
                } else if (isCheckMap.containsValue(false)) {
                    mCheckbox.setChecked(false);
                }
            }
        });

        // A position seen for the first time defaults to unchecked. This keeps the unboxing in
        // setChecked below from hitting a null.
        if (isCheckMap.get(helper.getLayoutPosition()) == null) {
            isCheckMap.put(helper.getLayoutPosition(), false);
        }
        // The listener is already attached, so restoring a checked state runs it: the id is kept
        // once in mDataId and the select-all box is re-evaluated.
        cbx.setChecked(isCheckMap.get(helper.getLayoutPosition()));
    }
}
