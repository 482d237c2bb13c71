/*
 * Shows category tiles, each with a name and an optional logo. Only the second image view is used
 * for the logo, and the first is always hidden. A row tap reports the holder's current position to
 * an OnItemClickListener that must be set before binding.
 */
package module.store.java.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.store.java.entity.ClassifyEntity;

import org.obvaren.nsf.R;

/**
 * 自定义分类页面二级分类适配器
 */

public class ClassifySecondAdapter extends RecyclerView.Adapter<ClassifySecondAdapter.Hodler> {

    private Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data;
    private OnItemClickListener onItemClickListener;
    public  void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public ClassifySecondAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data) {
        this.context = context;
        this.data=data;
    }

    @Override
    public Hodler onCreateViewHolder(ViewGroup parent, int viewType) {
        Hodler hodler = new Hodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));
        return hodler;
    }
    @Override
    public void onBindViewHolder(final Hodler holder, int position) {
        // Keeps holders out of the recycle pool, so a tile never shows a logo left from another
        // category.
        holder.setIsRecyclable(false);
        holder.tvTitle.setText(data.get(position).getName());
        Log.e("name===",String.valueOf(data.get(position).getName()));
        // ivImage is always hidden and ivImage2 always shown. The logo is loaded only when it is
        // not the empty string.
        holder.ivImage.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);
        // A null logo makes equals() throw a NullPointerException. The catch absorbs it, so the
        // tile stays without a loaded image instead of crashing the bind.
        try {
            if (!data.get(position).getLogo().equals("")) {
                LoadImage(holder.ivImage2,data.get(position).getLogo());
                // FIT_XY stretches the logo to fill the view's bounds exactly.
                holder.ivImage2.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }catch (NullPointerException e){
        }
        //如果设置了回调，则设置点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up when clicked, so the callback receives the row's current position.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.OnItemClick(holder.itemView, pos);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Hodler extends RecyclerView.ViewHolder {
        ImageView ivImage,ivImage2;
        TextView tvTitle;

        public Hodler(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivImage2 = itemView.findViewById(R.id.ivImage2);
            tvTitle = itemView.findViewById(R.id.tvTitle);

        }
    }
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Both overloads delegate to HImageLoad, and the second also passes the width and height.
     */
    protected void LoadImage(ImageView imageView, String url) {
        HImageLoad.getImage(context, imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        HImageLoad.getImage(context, imageView, url, w, h);
    }
    /**
     * Starts cls from this adapter's context, with the bundle's entries added as intent extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
