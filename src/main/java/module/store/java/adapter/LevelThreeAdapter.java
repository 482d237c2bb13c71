/*
 * Lists third-level categories, each row showing a name and an optional logo. It reuses the
 * product grid layout, hiding ivImage and showing ivImage2. Clicks go to an optional listener with
 * the row's current layout position. The protected helpers wrap image loading and activity starts
 * for subclasses.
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

public class LevelThreeAdapter extends RecyclerView.Adapter<LevelThreeAdapter.Hodler> {
    private Context context;
    /**
     * Three-level nested entity lists, given by the caller. The adapter keeps the reference and
     * does not copy it.
     */
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> data;
    //监听接口
    private OnItemClickListener onItemClickListener;
    //接口回调
    public interface OnItemClickListener{
        void OnItemClick(View view, int pos);
    }
    /**
     * Must be set before rows bind. Rows bound earlier keep no click handler.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public LevelThreeAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public Hodler onCreateViewHolder(ViewGroup parent, int viewType){
        // Shares recyclerview_classify_item with IsClassifyProductAdapter, so the layout must
        // contain ivImage, ivImage2 and tvTitle.
        Hodler hodler=new Hodler(LayoutInflater.from(context)
        .inflate(R.layout.recyclerview_classify_item,parent,false));
        return hodler;
    }

    @Override
    public void onBindViewHolder(final Hodler holder, int position) {
        holder.tvTitle.setText(data.get(position).getName());
        // Logs each bound name at error level under the tag "name===".
        Log.e("name===",String.valueOf(data.get(position).getName()));
        // Only ivImage2 shows the logo here. ivImage is hidden on every bind.
        holder.ivImage.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);
        // A NullPointerException while reading or loading the logo is caught with nothing done, so
        // the row keeps its title and the image stays as it was.
        try {
            String logo = data.get(position).getLogo();
            // Null and "" count as no logo. Any other value is handed to HImageLoad.
            if (logo != null && !logo.equals("")) {
                HImageLoad.getImage(context, holder.ivImage2, logo);
                holder.ivImage2.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                // Clearing the drawable stops a recycled holder from still showing the previous
                // category's logo.
                holder.ivImage2.setImageDrawable(null);
            }
        }catch (NullPointerException e){

        }
        // Rows are recyclable here, so a listener attached once stays on that holder for any later
        // item it shows.
        if (onItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.OnItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // data must be non-null. An empty list shows no rows.
        return data.size();
    }

    /**
     * Public, unlike the product adapter's holder, so code outside can name the type.
     */
    public class Hodler extends RecyclerView.ViewHolder{
        ImageView ivImage,ivImage2;
        TextView tvTitle;
        public Hodler(View itemView) {
            super(itemView);
            ivImage=(ImageView)itemView.findViewById(R.id.ivImage);
            ivImage2=(ImageView)itemView.findViewById(R.id.ivImage2);
            tvTitle=(TextView)itemView.findViewById(R.id.tvTitle);
        }
    }
    /**
     * 以下方法不需改动
     */
    protected void LoadImage(ImageView imageView, String url) {
        // Loads an image with the adapter's stored context.
        HImageLoad.getImage(context, imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        // Width and height are passed through to HImageLoad unchanged.
        HImageLoad.getImage(context, imageView, url, w, h);
    }

    //页面跳转
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // Builds an explicit Intent for cls with the given extras. With no new-task flag set,
        // context needs to be an Activity.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
