/*
 * Plain RecyclerView adapter that shows a grid of products in a category, each with a title and a
 * stretched image from its ProductListBean. The click callback is optional and is attached to rows
 * as they bind. The protected helpers wrap HImageLoad and explicit-Intent starts for subclasses.
 */
package module.store.java.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.store.java.entity.ProductEntity;

import org.obvaren.nsf.R;

public class IsClassifyProductAdapter extends RecyclerView.Adapter<IsClassifyProductAdapter.MyHodler> {

    private List<ProductEntity.ListBean.ProductListBean> mDatas;
    protected Context context;//上下文
    private LayoutInflater mInflater;
    //监听接口
    private OnItemClickLitener mOnItemClickLitener;
    private String mPrice="";

    public IsClassifyProductAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> list) {
        this.mDatas = list;
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }

    //对外接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //对外接口开放
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates recyclerview_classify_item, the same layout LevelThreeAdapter uses.
        MyHodler myHodler = new MyHodler(mInflater.inflate(R.layout.recyclerview_classify_item, parent, false));
        return myHodler;
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        // Rows are marked non-recyclable, so each product keeps its own holder and no stale click
        // listener carries over.
        holder.setIsRecyclable(false);
        ProductEntity.ListBean.ProductListBean entity = mDatas.get(position);
        holder.mTvTitle.setText(entity.getTitle());
        HImageLoad.getImage(context, holder.mImageView, entity.getImg());
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A listener is attached only if one was set before this row bound. Rows bound earlier get
        // no click handler.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the layout position at click time, rather than capturing position,
                    // reports the row's current place after inserts or removals.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null. An empty list shows no rows.
        return mDatas.size();//数据长度
    }

    /**
     * ViewHolder
     */
    class MyHodler extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle;


        public MyHodler(View itemView) {
            super(itemView);
            mImageView=(ImageView) itemView.findViewById(R.id.ivImage);
            mTvTitle=(TextView)itemView.findViewById(R.id.tvTitle);
        }
    }


    /**
     * 以下方法直接用即可，无需修改
     */
    protected void LoadImage(ImageView imageView, String url) {
        // Loads into any ImageView with the context held by this adapter.
        HImageLoad.getImage(context,imageView,url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        // Same load, with width and height passed on to HImageLoad.
        HImageLoad.getImage(context,imageView,url,w,h);
    }

    /**
     * context is used as is with no new-task flag, so it is expected to be an Activity.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
