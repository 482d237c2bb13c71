/*
 * Binds the entries of one home-page section into list rows, using one of two layouts chosen by
 * the type string given at construction. convert sends each item to initRoll for "roll" or to
 * initPage for "page". Both fill the title, price and image fields and set a row click handler
 * that ends in initClick. initClick reads the item's link model and link type, then starts either
 * the product detail screen or the web screen through CommonUntil.StartActivity, passing a bundle
 * with a single entry.
 */
package module.appui.java.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.R;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.List;

import module.appui.java.activity.CustomerServiceWebActivity;
import module.appui.java.entitys.CompanyHomeEntity;
import module.appui.java.view.CommonUntil;
import module.appui.java.view.TextViewPrice;
import module.store.java.activity.ActivityProductDetail;

public class CompanyHomeNewItemAdapter extends BaseQuickAdapter<CompanyHomeEntity.ListBean.SectionBean.SectionDatasBean, BaseViewHolder> {

    private static final String ROLL = "roll";
    private static final String PAGE = "page";
    private Context mContext;
    private Activity mActivity;
    private String mType;
    private CompanyHomeEntity.ListBean.SectionBean datasBeen;
    /**
     * The context is cast to Activity here, so it must be an Activity or construction throws
     * ClassCastException. The type must be non-null because convert calls equals on it.
     */
    public CompanyHomeNewItemAdapter(Context context, int layoutResId, @Nullable List<CompanyHomeEntity.ListBean.SectionBean.SectionDatasBean> data, String type,CompanyHomeEntity.ListBean.SectionBean datasBeen) {
        super(layoutResId, data);
        mType=type;
        mContext=context;
        mActivity= (Activity) mContext;
        this.datasBeen=datasBeen;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyHomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Any type other than "roll" or "page" leaves the recycled row unbound.
        if (mType.equals(ROLL)){
            initRoll(helper, item);
        }else if (mType.equals(PAGE)){
            //page
            initPage(helper, item);
        }
    }

    private void initPage(BaseViewHolder helper, CompanyHomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(org.obvaren.nsf.R.id.tvTitle,item.getTitle())
                .setText(R.id.tvContent,item.getSub_title());
        TextViewPrice view = (TextViewPrice) helper.getView(org.obvaren.nsf.R.id.tvmPrice);
        view.setmPrice(item.getPrice());
        // The corner value 5 is passed to getRoundImage, and the image is reloaded on every bind
        // of a page row.
        HImageLoad.getRoundImage(mContext, (ImageView) helper.getView(org.obvaren.nsf.R.id.ivImage), item.getImg(), 5);
        View convertView = helper.getConvertView();
        // The click runs initClick only when CommonUntil.onClick() returns false.
        convertView.setOnClickListener(v -> {
            boolean onClick = CommonUntil.onClick();
            if (!onClick) {
                initClick(item);
            }
        });
    }


    private void initRoll(BaseViewHolder helper, CompanyHomeEntity.ListBean.SectionBean.SectionDatasBean item) {

        //滚动图片不是九官格
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            // The image is loaded only when the item's radius is non-null and non-empty; otherwise
            // this bind leaves the image view untouched. The radius value itself is not passed on,
            // and the corner value stays fixed at 5.
            HImageLoad.getRoundImage(mContext, (ImageView) helper.getView(org.obvaren.nsf.R.id.iv_image), item.getImg(), 5);
        }

        helper.setText(R.id.tv_title, item.getTitle());
        TextViewPrice mPrice = (TextViewPrice) helper.getView(org.obvaren.nsf.R.id.tv_price);
        mPrice.setmPrice(item.getPrice());
        helper.setText(org.obvaren.nsf.R.id.tv_num, item.getSale_num());
        helper.getConvertView().setOnClickListener(v -> {
            boolean b = CommonUntil.onClick();
            if (!b) {
                initClick(item);
            }
        });

    }

    /**
     * Both "product_detail" and "product_list" take the same path. Link type "2" opens
     * ActivityProductDetail with data_id under key "id", and any other link type opens
     * CustomerServiceWebActivity with href under key "url". Any other link model starts nothing.
     * The link model and link type must be non-null, since equals is called on them.
     */
    private void initClick(CompanyHomeEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getHref_model().equals("product_detail")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                CommonUntil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
            }

        }
        if (item.getHref_model().equals("product_list")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                CommonUntil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
            }
        }
    }


}
