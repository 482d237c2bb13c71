/*
 * Feeds a RecyclerView from a caller-supplied list of like-list beans. Each row is inflated from
 * one product layout and gets a title, a short title, a price view and a square image.
 * onCreateViewHolder inflates a row and caches its view lookups in MyViewHolder, and
 * onBindViewHolder pushes the values of the bean at that position into those views. Clicks go to
 * an optional OnItemClickLitener, which must be set before rows are bound because row listeners
 * are only attached during binding. The list is held by reference, so the caller owns it and must
 * notify the adapter after changing it.
 */
package module.store.java.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.hcomm.utils.HImageLoad;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import module.appui.java.view.CommonUntil;
import module.appui.java.view.TextViewPrice;
import module.store.java.entity.ProductDetailNewEntity;

import org.obvaren.nsf.R;

/**
 * 商品详情页“猜你喜欢”列表的适配器
 */
public class ProductDeatilAdapter extends RecyclerView.Adapter<ProductDeatilAdapter.MyViewHolder> {

    private String mPrice = "";
    protected Context context;
    /**
     * Same list instance the caller passed in; getItemCount and every bind read it directly, so a
     * null list fails on the first count.
     */
    private List<ProductDetailNewEntity.ListBean.LikeListBean> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * 构造函数，在构造函数中完成数据的传递
     */
    public ProductDeatilAdapter(Context context, List<ProductDetailNewEntity.ListBean.LikeListBean> datas) {
        this.mDatas = datas;
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row.
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Only rows bound after this call get a click handler; rows already on screen keep what they
     * had until they are rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 创建Item的view
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row takes its layout params from
        // the RecyclerView while the RecyclerView still does the attaching.
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_item, parent, false));
        return viewHolder;
    }

    /**
     * 展示Item上元素的状态
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProductDetailNewEntity.ListBean.LikeListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        holder.mTextViewPrice.setmPrice(productListBean.getPrice());
        // Width and height are both half the screen width less 6dp, so each image is requested as
        // a square. For example, on a 1080-pixel screen where 6dp comes to 18 pixels, both are 540
        // - 18 = 522.
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6.0F), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6.0F));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // There is no else branch, so a recycled holder keeps any listener it got in an earlier
        // bind.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The position is read at click time rather than captured in onBindViewHolder,
                    // so it follows inserts and removals made since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * 返回Item的总数量
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected void LoadImage(ImageView imageView, String url) {
        HImageLoad.getImage(context, imageView, url);
    }

    /**
     * Sized overload used by onBindViewHolder; the two-argument version passes no size to
     * HImageLoad.
     */
    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        HImageLoad.getImage(context, imageView, url, w, h);
    }

    /**
     * Starts the given activity from this adapter's context, with the bundle's entries as extras.
     */
    protected void StartActivity(Class<?> cls, Bundle param) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(param);
        context.startActivity(intent);
    }

    /**
     * 创建ViewHolder，并加载Item的布局
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextViewPrice mTextViewPrice;
        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvContent;
        TextView mTvPrice;
        TextView mTvPrice1;
        TextView mTvPrice2;
        TextView mTvPrice3;
        TextView mTvPrice4;
        CheckBox mCheckBox;
        LinearLayout mLinearLayout;


        public MyViewHolder(View view) {
            super(view);
            mTextViewPrice = (TextViewPrice) view.findViewById(R.id.tvmPrice);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) view.findViewById(R.id.tvPrice);
            mTvContent = (TextView) view.findViewById(com.evneren.hcomm.R.id.tvContent);
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
