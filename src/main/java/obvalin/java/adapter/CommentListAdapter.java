/*
 * Renders a user's service comments as rows showing service category, date, order number, worker,
 * price, star rating and optional text. Each row has two actions: the delete button calls
 * commentDel on a DoModule, and tapping the llm area opens FragmentOrderCommentDetail for that
 * comment's id. The adapter registers itself as the DoModule's listener, and typeDo shows the
 * message it is given as a toast.
 */
package obvalin.java.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.view.CustomRatingBar;

import obvalin.java.entitys.CommentListEntity;
import obvalin.java.order.FragmentOrderCommentDetail;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.utils.DoModule;
import module.appui.java.utils.IDoduleListener;

import org.obvaren.nsf.R;

/**
 * Implements IDoduleListener so that it can be handed to DoModule as the receiver of typeDo calls.
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentListEntity.ListBean.CommentListBean, BaseViewHolder> implements IDoduleListener {

    public CommentListAdapter(int layoutResId, @Nullable List<CommentListEntity.ListBean.CommentListBean> data) {
        super(layoutResId, data);
    }

    private DoModule mDoModule;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder replaces the field with a new DoModule. Delete listeners read the field
        // at click time, so every row uses the latest instance.
        mDoModule = new DoModule(parent.getContext(), this);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentListEntity.ListBean.CommentListBean item) {


        helper.setText(R.id.tv_ser_title, item.getService_category());
        helper.setText(R.id.tv_date, item.getCreated_at());
        helper.setText(R.id.tv_order_num, item.getOrder_id());
        helper.setText(R.id.tv_ser_shifu, item.getWorker_name());
        // The price is shown after a yuan sign exactly as returned, with no number formatting.
        helper.setText(R.id.tv_ser_price, "￥" + item.getPay_price());

        Button btn = (Button) helper.getView(R.id.btndel);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the comment id to DoModule with the fixed type 12.
                mDoModule.commentDel(item.getId(), 12);
            }
        });
        CustomRatingBar customRatingBar = (CustomRatingBar) helper.getView(R.id.ratingbar1);
        // An empty star value clears the bar. A non-numeric value makes Float.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getStar()))
            customRatingBar.setStars(Float.valueOf(item.getStar()));
        else
            customRatingBar.setStars(0f);


        LinearLayout llm = (LinearLayout) helper.getView(R.id.llm);
        llm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be a SupportActivity. start then
                // pushes the detail fragment onto that activity's fragment stack.
                SupportActivity fromActivity = (SupportActivity) mContext;
                Bundle bundle = new Bundle();
                FragmentOrderCommentDetail bFragment = new FragmentOrderCommentDetail();
                bundle.putString("id", item.getId());
                bFragment.setArguments(bundle);
                fromActivity.start(bFragment);

            }
        });


        TextView tvcontent = (TextView) helper.getView(R.id.tvcontent);

        // Empty content hides the text view entirely, so rows without text collapse.
        if (!TextUtils.isEmpty(item.getContent())) {
            tvcontent.setText(item.getContent());
            tvcontent.setVisibility(View.VISIBLE);
        } else {
            tvcontent.setVisibility(View.GONE);
        }
        RecyclerView rv = (RecyclerView) helper.getView(R.id.rv_img);
        // The image list is hidden on every bind, and no images are bound for comments.
        rv.setVisibility(View.GONE);


    }

    @Override
    public void typeDo(int finalType, String msg, String msg2) {
        // finalType and msg2 are ignored; only msg reaches the user.
        HToast.getInstance().showToast(msg);
    }
}
