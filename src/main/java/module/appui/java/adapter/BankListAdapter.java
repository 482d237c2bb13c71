/*
 * Renders bank entries with a name, an image and a check mark shown only where the entry's isCheck
 * flag is set. An optional listener gets click and long-click events with the row's layout
 * position, and refresh(true) clears every check flag and redraws.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.appui.java.entitys.WithDrawalsEntity;

import org.obvaren.nsf.R;

public class BankListAdapter extends BaseQuickAdapter<WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean, BaseViewHolder> {

    private Context                                                     mContext;
    private List<WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean> mDatas;
    private OnItemClickLitener                                          mOnItemClickLitener;
    private boolean                                                     hideCheck;


    public void setOnItemClickLitener(OnItemClickLitener OnItemClickLitener) {
        mOnItemClickLitener = OnItemClickLitener;
    }

    /**
     * refresh(false) only stores the flag without redrawing. mDatas is the list handed to the base
     * adapter, so clearing flags here changes what rebound rows show.
     */
    public void refresh(boolean hideChec) {
        hideCheck = hideChec;
        if (hideCheck) {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

    public BankListAdapter(Context context, List<WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean> datas) {
        super(R.layout.rv_bank_list_item, datas);
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WithDrawalsEntity.ListBean.AccountInfoBean.BankListBean item) {
        // 名称
        helper.setText(R.id.tv_name, item.getTitle());
        HImageLoad.getImage(mContext,(ImageView)helper.getView(R.id.iv_image), item.getImg());
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects where the row sits now
                    // rather than where it was when bound.
                    mOnItemClickLitener.onItemClick(helper.itemView, helper.getLayoutPosition());
                }
            });

            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(helper.itemView, helper.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so Android also performs
                    // the normal click on release and onItemClick follows onItemLongClick.
                    return false;
                }
            });
        }
        final ImageView iv_item = helper.getView(R.id.iv_item);

        // The isCheck branch below sets visibility in every case, so the mark ends up following
        // isCheck; hideCheck hides marks because refresh(true) has already cleared every flag.
        if (hideCheck) {
            iv_item.setVisibility(View.GONE);
        }

        if (item.isCheck()) {
            iv_item.setVisibility(View.VISIBLE);
        } else {
            iv_item.setVisibility(View.GONE);
        }

    }

    /**
     * Both callbacks receive the row's View and its layout position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
