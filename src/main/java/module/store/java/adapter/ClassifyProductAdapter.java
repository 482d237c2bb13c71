/*
 * Lists second-level categories, each with a title and, when it has third-level children, a nested
 * three-column grid. Every bind that has children creates a new LevelThreeAdapter and attaches its
 * item listener straight away. Tapping the outer row reports its position through
 * OnItemClickLitener. Holders are marked non-recyclable, so a nested grid is never carried over to
 * another position.
 */
package module.store.java.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.hcomm.view.FullyGridLayoutManager;

import java.util.List;

import module.store.java.entity.ClassifyEntity;

import org.obvaren.nsf.R;

/**
 * 自定义分类页面二级分类适配器
 */

public class ClassifyProductAdapter extends RecyclerView.Adapter<ClassifyProductAdapter.MyHodler> {

    protected Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data;
    /**
     * levelAdapter and threeBeenList hold the nested adapter and list of the row bound most
     * recently. LevelItemOnClick attaches to levelAdapter, so it must run right after that adapter
     * is created.
     */
    private LevelThreeAdapter levelAdapter;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> threeBeenList;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * data must be non-null, since its size is read here and in getItemCount.
     */
    public ClassifyProductAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data) {
        this.context = context;
        this.data = data;
        Log.e("data.size========",data.size()+"");
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHodler myHodler = new MyHodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_twoclassify_item, parent, false));
        return myHodler;
    }
    @Override
    public void onBindViewHolder(final MyHodler holder, final int position) {
        // Keeps this holder out of the recycle pool, so each position keeps the nested grid built
        // for it.
        holder.setIsRecyclable(false);
        holder.classifytitle.setText(data.get(position).getName());
        // The grid is hidden first and shown only when the category has children, so an empty
        // child list leaves it hidden.
        holder.rvProduct.setVisibility(View.GONE);
        if (data.get(position).getChild().size()>0){
            holder.rvProduct.setVisibility(View.VISIBLE);
            initStyleGridNum3(holder.rvProduct);
            threeBeenList = data.get(position).getChild();
            levelAdapter=new LevelThreeAdapter(context,threeBeenList);
            holder.rvProduct.setAdapter(levelAdapter);
            LevelItemOnClick(position);
        }
        // The row listener is attached only if one was set before binding. Setting it later
        // affects only rows bound after that.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than using the bound position, so
                    // the reported index matches the row's current place.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyHodler extends RecyclerView.ViewHolder {
        TextView classifytitle;
        ImageView right_to;
        RecyclerView rvProduct;

        public MyHodler(View itemView) {
            super(itemView);
            classifytitle = itemView.findViewById(R.id.classifytitle);
            right_to = itemView.findViewById(R.id.right_to);
            rvProduct = itemView.findViewById(R.id.rvProduct);

        }
    }
    /**
     * Gives the nested list a full-height grid layout and the default item animations.
     */
    private void initStyleGridNum3(RecyclerView rvProduct) {
        //*第一个参数:声明上下文
        //*第二个参数:每行显示的个数
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        rvProduct.setLayoutManager(fullyGridLayoutManager);
        rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * pos is the outer category's position. On a click it reads that category's children again and
     * puts the clicked third-level item's cid into a Bundle under "cid".
     */
    private void LevelItemOnClick(final int pos) {
        levelAdapter.setOnItemClickListener(new LevelThreeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                threeBeenList=data.get(pos).getChild();
                Bundle bundle=new Bundle();
                bundle.putString("cid",threeBeenList.get(position).getCid());
            }
        });
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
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
