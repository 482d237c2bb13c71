/*
 * Binds one news comment per row: avatar, expandable text, author, company, time, counts, a nested
 * list of its replies, and like and delete controls. Likes go through the InformationsModel, which
 * calls back onRefeshs with a type and index; that callback updates the row's like code and posts
 * a refresh event on the default EventBus. Deleting is two-step: the delete click stores the
 * target index in mInt and opens the dialog, and onDialogOkClick later reads mInt to ask the model
 * to delete that comment, so a delete click must come before the confirm.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.utils.HUserTool;

import java.util.List;

import module.appui.java.activity.ActivityInformationReply;
import module.appui.java.entitys.InformationDetailsNewEntity;
import module.appui.java.entitys.RefreshFriendCicleEvent;
import module.appui.java.view.ClickShowMoreLayout;
import module.appui.java.view.CommonUntil;
import module.appui.java.view.DialogTool;
import module.appui.java.view.IDialogTool;
import module.appui.java.view.IInformationsRefesh;
import module.appui.java.view.InformationsModel;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.nsf.R;

public class InformationsNewDetailsAdapter extends BaseQuickAdapter<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean, BaseViewHolder> implements IInformationsRefesh,IDialogTool {
    private Context mContext;
    /**
     * Holds the reply adapter of whichever row was bound last, since convert replaces it on every
     * bind.
     */
    private InformationsNewDetailsReplyAdapter mAdapter = null;
    /**
     * Created with this adapter as its callback, so like and delete results come back through
     * onRefeshs.
     */
    private InformationsModel mModel = null;
    /**
     * Created with this adapter as its listener, so the confirm and cancel buttons land in
     * onDialogOkClick and onDialogCancelClick.
     */
    private DialogTool mDialogTool = null;
    /**
     * Index of the comment awaiting delete confirmation. The delete click writes it and
     * onDialogOkClick reads it.
     */
    private int mInt;

    public InformationsNewDetailsAdapter(Context context, List<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean> data) {
        super(R.layout.listview_information_item, data);
        mContext = context;
        mDialogTool = new DialogTool(context, this);
        mModel = new InformationsModel(mContext, this);
    }

    @Override
    protected void convert(BaseViewHolder holder, final InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean item) {
        // Turning recycling off for this holder stops RecyclerView from reusing it for another
        // comment, which matters because its nested reply list and listeners are rebuilt here.
        holder.setIsRecyclable(false);
        HImageLoad.getImage(mContext,(ImageView) holder.getView(R.id.iv_head),item.getHead_pic());
        ImageView ivPraise = (ImageView) holder.getView(R.id.ivPraise);
        ClickShowMoreLayout clickShowMoreLayout = (ClickShowMoreLayout) holder.getView(R.id.item_text_field);
        clickShowMoreLayout.setText(item.getContent());
        clickShowMoreLayout.setmClickTextBackgroundColor();
        TextView tvUserName = (TextView) holder.getView(R.id.tvUserName);
        TextView tvCompany = (TextView) holder.getView(R.id.tvCompany);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        TextView tvDelete = (TextView) holder.getView(R.id.tvDelete);
        TextView tvCommentCount = (TextView) holder.getView(R.id.tvCommentCount);
        TextView tvPraiseCount = (TextView) holder.getView(R.id.tvPraiseCount);
        TextView tvLine = (TextView) holder.getView(R.id.tvLine);

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_view);
        // Each row gets its own layout manager and reply adapter, because a RecyclerView can be
        // attached to only one layout manager at a time.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new InformationsNewDetailsReplyAdapter(mContext, item.getReply_list());
        recyclerView.setAdapter(mAdapter);
        initData(item, ivPraise, tvUserName, tvCompany, tvTime, tvDelete, tvCommentCount, tvPraiseCount, tvLine);
        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When HComm.onClick() returns true the click is ignored.
                if (HComm.onClick()) {
                    return;
                }
                // Company navigation only happens when the comment has a non-empty company name,
                // matching initData, which hides the separator line in that case.
                if (!item.getCompany_name().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getCompany_id());
                    CommonUntil.gotoCompany(mContext, bundle);
                }
            }
        });

        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HComm.onClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                HComm.startActivity(mContext, ActivityInformationReply.class, bundle);
            }
        });

        ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HUserTool.getLogin(mContext)) {
                    // Code "40007" is the state that shows the praisefalse icon, so a click adds a
                    // like; "40008" shows praisetrue, so a click removes it. Any other code does
                    // nothing, and so does a click when HUserTool reports no login. The index sent
                    // is one less than the adapter position, and onRefeshs later uses it to index
                    // mData.
                    if (item.getPraise_code().equals("40007")) {
                        mModel.praiseAdd(item.getNews_id(), item.getId(), holder.getAdapterPosition() - 1);
                    } else if (item.getPraise_code().equals("40008")) {
                        mModel.praiseDel(item.getNews_id(), item.getId(), holder.getAdapterPosition() - 1);
                    }
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The same minus-one index used for likes. It is
                                            // forced to 0 when the list holds a single comment, so
                                            // onDialogOkClick then targets mData.get(0).
                                            mInt = holder.getAdapterPosition() - 1;
                                            if (mData.size() == 1) {
                                                mInt = 0;
                                            }
                                            // Only shows the dialog. The actual delete waits for
                                            // onDialogOkClick, which reads the mInt set just
                                            // above.
                                            mDialogTool.dialogShow( mContext.getString(R.string.tips_tips),mContext.getString(R.string.tips_delete));
                                        }
                                    }
        );
    }

    /**
     * Fills the row's static views from the comment. Only codes "40007"/"40008" change the like
     * icon and only "40009"/"40010" change the delete button; other codes leave those views as
     * they are.
     */
    private void initData(InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean item, ImageView ivPraise,
                          TextView tvUserName, TextView tvCompany, TextView tvTime,
                          TextView tvDelete, TextView tvCommentCount, TextView tvPraiseCount
            , TextView tvLine) {
        if (item.getPraise_code().equals("40007")) {
            ivPraise.setBackgroundResource(R.mipmap.praisefalse);
        } else if (item.getPraise_code().equals("40008")) {
            ivPraise.setBackgroundResource(R.mipmap.praisetrue);
        }
        tvUserName.setText(item.getUsername());
        if (item.getCompany_name().equals("")) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
        tvCompany.setText(item.getCompany_name());
        tvTime.setText(item.getCreated_at());

        if (item.getDelect_code().equals("40009")) {
            tvDelete.setVisibility(View.GONE);
        } else if (item.getDelect_code().equals("40010")) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText(mContext.getString(R.string.delete));
        }

        // Integer.parseInt throws NumberFormatException if the count string is not a whole number.
        // For example, "12" shows "12", "1500" shows "999+", and "0" leaves the view visible with
        // its text unchanged.
        int replycount = Integer.parseInt(item.getReply_count());
        if (replycount > 0 && replycount <= 999) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(replycount + "");
        } else if (replycount > 999) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText("999+");
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
        }

        // Same capping as the reply count: 1 to 999 is shown as is, above 999 becomes "999+", and
        // zero or below sets no text.
        int praisecount = Integer.parseInt(item.getPraise_count());
        if (praisecount > 0 && praisecount <= 999) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(praisecount + "");
        } else if (praisecount > 999) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText("999+");
        } else {
            tvPraiseCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefeshs(int type,final int position) {
        if (type ==1){//点赞
            mData.get(position).setPraise_code("40008");
        }else if (type ==2){//取消点赞
            mData.get(position).setPraise_code("40007");
        }else if (type ==3){//删除
            HToast.getInstance().showToast("删除成功");
        }
        EventBus.getDefault().post(new RefreshFriendCicleEvent("Information_Details_refresh"));
    }

    @Override
    public void onDialogOkClick() {
        // Uses the index stored by the last delete click. It sends the comment's id together with
        // its index, so the model can report the index back through onRefeshs.
        mModel.commentDel(mData.get(mInt).getId(), mInt);
    }

    @Override
    public void onDialogCancelClick() {
    }
}
