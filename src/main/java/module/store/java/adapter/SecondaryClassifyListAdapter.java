/*
 * Binds a caller-owned list of product beans into rows of one inflated layout, setting the title,
 * short title, image, price and sale count for each position. The Holder looks up its views once
 * per inflated row, and onBindViewHolder fills them from the bean at that position. An optional
 * OnItemClickLitener receives taps along with the row's current layout position. The listener has
 * to be set before rows are bound, because binding is the only place click handlers are attached.
 */
package module.store.java.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.hcomm.utils.HImageLoad;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import module.appui.java.view.TextViewPrice;
import module.store.java.entity.ProductEntity;

import org.obvaren.nsf.R;

public class SecondaryClassifyListAdapter extends RecyclerView.Adapter<SecondaryClassifyListAdapter.Holder> {
    private Context context;
    /**
     * Held by reference, not copied; changes the caller makes show up once the adapter is
     * notified.
     */
    private List<ProductEntity.ListBean.ProductListBean> beanList;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public SecondaryClassifyListAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder h = new Holder(LayoutInflater.from(context).inflate(R.layout.fragment_item_asktobuy, parent, false));
        return h;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductEntity.ListBean.ProductListBean bean = beanList.get(position);
        holder.title.setText(bean.getTitle());
        holder.shorttitle.setText(bean.getShort_title());
        // No target size is passed here, so HImageLoad decides how large to load the image.
        LoadImage(holder.img, bean.getImg());
        holder.mPrice.setmPrice(bean.getPrice());
        holder.tv_sale_num.setText(bean.getSale_num());
        // A holder bound while no listener is set gets no click handler, and recycled holders keep
        // whatever handler an earlier bind gave them.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Read at click time, so the reported position matches the current layout even
                    // after items move.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    private String mPrice;

    class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView shorttitle;
        TextView tv_sale_num;
        ImageView img;
        TextViewPrice mPrice;
        LinearLayout llPrice;
        TextView tvPrice1;
        TextView tvPrice2;
        TextView tvPrice3;
        TextView tvPrice4;

        public Holder(View itemView) {
            super(itemView);
            tv_sale_num = (TextView) itemView.findViewById(R.id.tv_sale_num);
            mPrice = (TextViewPrice) itemView.findViewById(R.id.tvmPrice);
            // This id comes from the common library's R class, while the other lookups use the
            // app's R class.
            title = (TextView) itemView.findViewById(com.evneren.hcomm.R.id.title);
            shorttitle = (TextView) itemView.findViewById(R.id.shorttitle);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Loads through HImageLoad using this adapter's context.
     */
    protected void LoadImage(ImageView imageView, String url) {
        HImageLoad.getImage(context, imageView, url);
    }
}
