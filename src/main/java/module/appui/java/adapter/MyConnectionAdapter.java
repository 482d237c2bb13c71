/*
 * Binds connection members to rows of a shared account-item layout, putting the nickname and
 * contribute value into the two text views and loading the avatar from headimgurl.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.appui.java.entitys.ConnectionEntity;

import org.obvaren.nsf.R;

public class MyConnectionAdapter extends BaseQuickAdapter<ConnectionEntity.ListBean.MemberListBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The context is kept only for HImageLoad, which needs it to load the avatar.
     */
    public MyConnectionAdapter(Context context, List<ConnectionEntity.ListBean.MemberListBean> data) {
        super(R.layout.recyclerview_my_select_account_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConnectionEntity.ListBean.MemberListBean memberListBean) {
        // The nickname goes into tv_bank_name and the contribute value into tv_name, reusing views
        // from the shared account-item layout.
        baseViewHolder.setText(R.id.tv_bank_name, memberListBean.getNickname())
                .setText(R.id.tv_name, memberListBean.getContribute());

        HImageLoad.getImage(mContext, (ImageView) baseViewHolder.getView(R.id.iv_image), memberListBean.getHeadimgurl());

    }


}
