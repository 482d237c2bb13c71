/*
 * Draws the tiles of the two home page grids built by HomeNewAdapter. mType picks the drawing:
 * "category" tiles show a remote image and a name, and "procedure_pictures" tiles show a title and
 * a bundled icon chosen by href_model. Tiles of both kinds send taps through the HComm.onClick()
 * check and then to initClick, which chooses where to go from href_model. The context must be an
 * Activity, and for the two procedure destinations it must be a SupportActivity.
 */
package obvalin.java.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import obvalin.java.entitys.HomeNewEntity;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.obvaren.nsf.R;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;

import shifu.java.activity.ActivityFragment;

public class HomeNewItemAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean.SectionDatasBean,BaseViewHolder>{
    private Context mContext;
    private Activity mActivity;
    private String mType;
    private HomeNewEntity.ListBean.SectionBean  datasBeen;
    public HomeNewItemAdapter(Context context,int layoutResId, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data,String type,HomeNewEntity.ListBean.SectionBean  datasBeen) {
        super(layoutResId, data);
        this.mType=type;
        this.mContext=context;
        // The constructor casts the context, so passing one that is not an Activity throws a
        // ClassCastException here.
        this.mActivity=(Activity)context;
        this.datasBeen=datasBeen;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // With any other mType, a tile keeps its layout defaults and gets no click listener.
        if (mType.equals("category")){
            initTable(helper,item);
        }else if (mType.equals("procedure_pictures")){
            initGrid(helper,item);
        }
    }

    private void initTable(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        HImageLoad.getImage(mContext,helper.getView(R.id.ivImage),item.getImg());
        helper.setText(R.id.tvName,item.getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // When HComm.onClick() returns true, the tap is dropped. The trace exit is still
                // called first, so every enter has a matching exit.
                if (HComm.onClick()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                initClick(item);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void initGrid(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // The title view id comes from the hcomm library's R class, not from the app's R.
        helper.setText(com.evneren.hcomm.R.id.tv_title , item.getTitle());
        // Any other href_model leaves the iv image as it already is.
        if (item.getHref_model().equals("discover_procedure")){
            Glide.with(mContext).load(R.mipmap.ic_zhaosf).into((ImageView) helper.getView(R.id.iv));
        }else if (item.getHref_model().equals("service_procedure")){
            Glide.with(mContext).load(R.mipmap.ic_fuzhinan).into((ImageView)helper.getView(R.id.iv));
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (HComm.onClick()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                initClick(item);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // The checks are separate ifs, but href_model holds one value, so at most one of them
        // runs; an unmatched value does nothing.
        if (item.getHref_model().equals("service_category")){
            //表格点击跳转
            Bundle bundle = new Bundle();
            // ActivityFragment gets a "flag" naming this case, together with the category's
            // data_id as "cid" and its title as "cname".
            bundle.putString("flag","service_category");
            bundle.putString("cid",item.getData_id());
            bundle.putString("cname",item.getTitle());
            HComm.startActivity(mContext, ActivityFragment.class,bundle);

        }
        if (item.getHref_model().equals("category_all")){
            Bundle bundle = new Bundle();
            bundle.putString("flag","category_all");
            bundle.putString("type","more");
            HComm.startActivity(mContext, ActivityFragment.class,bundle);
        }
        // The two procedure cases work the same way: a CommonWebFragment is given the entry's href
        // under "url" and pushed onto the SupportActivity stack.
        if (item.getHref_model().equals("service_procedure")){
            //接下单流程跳转h5
            CommonWebFragment fragment=new CommonWebFragment();
            Bundle bundle=new Bundle();
            bundle.putString("url",item.getHref());
            fragment.setArguments(bundle);
            SupportActivity activity = (SupportActivity) mContext;
            activity.start(fragment);
        }
        if (item.getHref_model().equals("discover_procedure")){
            //寻师傅流程跳转h5
            CommonWebFragment fragment=new CommonWebFragment();
            Bundle bundle=new Bundle();
            bundle.putString("url",item.getHref());
            fragment.setArguments(bundle);
            SupportActivity activity = (SupportActivity) mContext;
            activity.start(fragment);
        }
    }
}
