/*
 * Binds customer comment rows with name, date, order id, category with contact, price with a yuan
 * sign, star rating and optional text. Each row also has a reply button whose label and target
 * depend on whether the comment has been replied to. Taps start fragments on the hosting
 * SupportActivity and pass the comment id under the "id" key. The button opens a reply screen when
 * is_reply is "0" and a comment detail screen otherwise, while the llm area always opens the
 * detail screen. The image list is hidden on every bind.
 */
package shifu.java.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.view.CustomRatingBar;

import obvalin.java.entitys.CommentListEntity;
import obvalin.java.order.FragmentCommentReply;
import obvalin.java.order.FragmentOrderCommentDetail;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.obvaren.nsf.R;

public class CommentShifuListAdapter extends BaseQuickAdapter<CommentListEntity.ListBean.CommentListBean,BaseViewHolder> implements IDoduleListener {
    public CommentShifuListAdapter(int layoutResId, @Nullable List<CommentListEntity.ListBean.CommentListBean> data) {
        super(layoutResId, data);
    }
    /**
     * Rebuilt with the parent's context and this adapter as listener each time a view holder is
     * created; as that listener, this adapter's typeDo shows hints as toasts.
     */
    private DoModule mDoModule;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mDoModule = new DoModule(parent.getContext(),this);
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    protected void convert( BaseViewHolder helper, final CommentListEntity.ListBean.CommentListBean item) {
        helper.setText(R.id.tv_ser_name,item.getCustomer_name());
        helper.setText(R.id.tv_date,item.getCreated_at());
        helper.setText(R.id.tv_order_num,item.getOrder_id());
        helper.setText(R.id.tv_ser_category,item.getService_category()+" "+item.getCustomer_contact()    );
        helper.setText(R.id.tv_ser_price,"￥"+item.getPay_price());
        final Button btn = helper.getView(R.id.btnRep);
        RelativeLayout view=helper.getView(R.id.rl_rep);
        // On the first bind the layout's original button text is stored in the tag. A recycled
        // button that was relabelled can then get that text back when the next item has no reply.
        if(btn.getTag()==null){
            btn.setTag(btn.getText());
        }
        // is_reply must be non-null. A value other than "0" or "1", such as "2", keeps the
        // original label here but still opens the detail screen on click, because the click
        // handler checks only for "0".
        if(item.getIs_reply().equals("1")){
            btn.setText("查看评论");
        }else {
            btn.setText((CharSequence) btn.getTag());
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getIs_reply().equals("0")){
                    // mContext must be a SupportActivity; otherwise this cast throws
                    // ClassCastException.
                    SupportActivity activity = (SupportActivity) mContext;
                    Bundle bundle = new Bundle();
                    FragmentCommentReply bFragment = new FragmentCommentReply();
                    bundle.putString("id",item.getId());
                    bFragment.setArguments(bundle);
                    activity.start(bFragment );
                }else{
                    SupportActivity activity = (SupportActivity) mContext;
                    Bundle bundle = new Bundle();
                    FragmentOrderCommentDetail bFragment = new FragmentOrderCommentDetail();
                    bundle.putString("id",item.getId());
                    bFragment.setArguments(bundle);
                    activity.start(bFragment );
                }

            }
        });
        CustomRatingBar customRatingBar =helper.getView(R.id.ratingbar1);
        // An empty star value clears the rating bar. A non-numeric value makes
        // Float.valueOf throw NumberFormatException.
        if(!TextUtils.isEmpty(item.getStar())){
            customRatingBar.setStars(Float.valueOf(item.getStar()));
        }else {
            customRatingBar.setStars(0f);
        }
        // Tapping this area opens the detail screen whatever is_reply holds, so a replied comment
        // is reachable from both the button and this area.
        LinearLayout llm=helper.getView(R.id.llm);
        llm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupportActivity activity = (SupportActivity) mContext;
                Bundle bundle = new Bundle();
                FragmentOrderCommentDetail bFragment = new FragmentOrderCommentDetail();
                bundle.putString("id",item.getId());
                bFragment.setArguments(bundle);
                activity.start(bFragment );
            }
        });
        TextView tvcontent=helper.getView(R.id.tvcontent);
        // Null or empty content hides the text view, so a rating without written text takes no
        // space in the row.
        if(!TextUtils.isEmpty(item.getContent())){
            tvcontent.setText(item.getContent());
            tvcontent.setVisibility(View.VISIBLE);
        }else {
            tvcontent.setVisibility(View.GONE);
        }
        RecyclerView rv=helper.getView(R.id.rv_img);
        // The image list is hidden for every row, and nothing is bound to it here.
        rv.setVisibility(View.GONE);
    }

    @Override
    public void typeDo(int type, String hint, String s) {
        HToast.getInstance().showToast(hint);

    }
}
