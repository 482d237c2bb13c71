/*
 * Shows a list of news items in a RecyclerView, inflating one row per entry of the list passed to
 * the constructor. onBindViewHolder fills the row through initData, which sets the text fields,
 * the collect icon and the image area from the entry. It then attaches click and long-click
 * handlers that report the row's current layout position to a listener. The listener must be set
 * with setOnItemClickLitener before rows are bound, because handlers are attached only during
 * binding and only when a listener exists.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.appui.java.entitys.InformationEntity;

import org.obvaren.nsf.R;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MyViewHolder> {
    protected Context context;
    private LayoutInflater mInfater;
    private List<InformationEntity.ListBean.NewslistBean> mData;
    /**
     * Null until setOnItemClickLitener is called; rows bound while it is null get no click
     * handlers.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(mInfater.inflate(R.layout.recycler_information_item, parent, false));
        return myViewHolder;
    }

    public InformationAdapter(Context context, List<InformationEntity.ListBean.NewslistBean> data) {
        this.context = context;
        this.mInfater = LayoutInflater.from(context);
        // The list is stored as given, so later changes to it need the RecyclerView notify calls.
        // It must be non-null for getItemCount.
        this.mData = data;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        InformationEntity.ListBean.NewslistBean listsBean = mData.get(position);
        initData(holder, listsBean);
        if (null!=mOnItemClickLitener){
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after items move or are inserted without a rebind.
                    int layoutPosition=holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView,layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener(){

                @Override
                public boolean onLongClick(View v){
                    int layoutPosition=holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemLongClick(holder.itemView,layoutPosition);
                    // Returning false leaves the long press unconsumed, so releasing the finger
                    // may also deliver a normal click to the same row.
                    return false;
                }
            });
        }
    }

    private void initData(MyViewHolder holder, InformationEntity.ListBean.NewslistBean listsBean) {
        holder.mTvTitle.setText(listsBean.getTitle());
        holder.mTvTitleaSsistant.setText(listsBean.getShort_title());
        holder.mTvComment.setText(listsBean.getComment_count());
        holder.mTvCollectfalse.setText(listsBean.getCollect_count());
        holder.mTvTime.setText(listsBean.getAddtime());
        // Only codes "40005" and "40006" set the collect icon; any other code leaves whatever
        // background the recycled view had. The code must be non-null.
        if(listsBean.getCollect_code().equals("40005")){
            holder.mIvCollec.setBackgroundResource(R.mipmap.collectfalse);
        }else if(listsBean.getCollect_code().equals("40006")){
            holder.mIvCollec.setBackgroundResource(R.mipmap.collecttrue);
        }

        // The short title must be non-null. An empty one hides the subtitle view so it takes no
        // space.
        if(listsBean.getShort_title().equals("")){
            holder.mTvTitleaSsistant.setVisibility(View.GONE);
        }else{
            holder.mTvTitleaSsistant.setVisibility(View.VISIBLE);

        }


        // The image count picks the layout. None hides both areas; one or two show the single
        // large image with the first URL; three show the three-image strip. More than three images
        // changes neither area's visibility.
        if (listsBean.getImage().size() == 0) {
            holder.mImageView.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.GONE);
        } else if (listsBean.getImage().size() == 1) {
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mLinearLayout.setVisibility(View.GONE);
            LoadImage(holder.mImageView, listsBean.getImage().get(0));
        } else if (listsBean.getImage().size() == 2) {
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mLinearLayout.setVisibility(View.GONE);
            LoadImage(holder.mImageView, listsBean.getImage().get(0));
        } else if (listsBean.getImage().size() == 3) {
            holder.mImageView.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            LoadImage(holder.mImageView1, listsBean.getImage().get(0));
            LoadImage(holder.mImageView2, listsBean.getImage().get(1));
            LoadImage(holder.mImageView3, listsBean.getImage().get(2));
        }

        // The scale type is set on all four image views on every bind, whether they are visible or
        // not.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        holder.mImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView3.setScaleType(ImageView.ScaleType.FIT_XY);

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView mTvTitle;
        private TextView mTvTitleaSsistant;
        private TextView mTvComment;
        private TextView mTvCollectfalse;
        private TextView mTvTime;
        private ImageView mImageView;
        private ImageView mImageView1;
        private ImageView mImageView2;
        private ImageView mImageView3;
        private ImageView mIvCollec;
        private LinearLayout mLinearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mTvTitleaSsistant = (TextView) itemView.findViewById(R.id.tvTitleaSsistant);
            mTvComment = (TextView) itemView.findViewById(R.id.tvComment);
            mTvCollectfalse = (TextView) itemView.findViewById(R.id.tvCollectfalse);
            mTvTime = (TextView) itemView.findViewById(R.id.tvTime);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            mImageView1 = (ImageView) itemView.findViewById(R.id.ivImage1);
            mImageView2 = (ImageView) itemView.findViewById(R.id.ivImage2);
            mImageView3 = (ImageView) itemView.findViewById(R.id.ivImage3);
            mIvCollec = (ImageView) itemView.findViewById(R.id.ivCollec);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);

        }
    }

    /**
     * Loads the URL into the view through HImageLoad, using the adapter's context.
     */
    protected void LoadImage(ImageView view, String image) {
        HImageLoad.getImage(context, view, image);
    }

    /**
     * Starts the given activity class from the adapter's context, with the bundle as extras.
     */
    protected void StartActivity(Class<?> c, Bundle extras) {
        Intent intent = new Intent(context, c);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Both callbacks receive the row view and its layout position at the time of the touch.
     */
    public interface OnItemClickLitener {
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);
    }
}
