/*
 * Renders home-page sections, each a header area above a nested RecyclerView whose layout is
 * picked by section_type: "page" gives a two-column grid, "roll" a horizontal list, and any other
 * type leaves the inner list without an adapter. Divider lines, header visibility and the arrow
 * follow string flags on the section. Tapping the header posts a "change_page" HHEvent on EventBus
 * only for a product_list section whose subtitle is "更多", and only when CommonUntil.onClick()
 * returns false. Each nested list gets its own CompanyHomeNewItemAdapter, which is also stored in
 * the shared mAdapter field.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import obvalin.java.entitys.HHEvent;

import java.util.List;

import module.appui.java.entitys.CompanyHomeEntity;
import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.nsf.R;

public class CompanyHomeNewAdapter
        extends BaseQuickAdapter<CompanyHomeEntity.ListBean.SectionBean,BaseViewHolder> {

    private Context mContext;
    /**
     * Overwritten on every bind, so it only refers to the adapter of the most recently bound
     * section.
     */
    private CompanyHomeNewItemAdapter mAdapter=null;


    /**
     * Only datas becomes the adapter's data; datas2 is not stored.
     */
    public CompanyHomeNewAdapter(Context context,
                                     List<CompanyHomeEntity.ListBean.SectionBean> datas,
                                 List<CompanyHomeEntity.ListBean.SectionBean> datas2) {
        super(R.layout.rv_company_home_item,datas);
        this.mContext = context;
    }


    @Override
    protected void convert(final BaseViewHolder holder,
                           final CompanyHomeEntity.ListBean.SectionBean item) {

        // initView only ever turns the divider lines visible and never hides them, so a recycled
        // holder could carry lines into another section; making holders non-recyclable also
        // rebuilds the nested list on each bind.
        holder.setIsRecyclable(false);
        LinearLayout llnews = holder.getView(R.id.llnews);
        TextView tv_title=holder.getView(com.evneren.hcomm.R.id.tv_title);
        TextView tv_title_sub=holder.getView(R.id.tv_title_sub);
        TextView tv_lin=holder.getView(R.id.tv_lin);
        TextView tv_lins=holder.getView(R.id.tv_lins);
        ImageView iv_arrow=holder.getView(R.id.iv_arrow);
        final RecyclerView rv_view = holder.getView(R.id.rv_view);

        initView(item,llnews,tv_title,tv_title_sub,tv_lin,tv_lins,iv_arrow);

        // section_type must be non-null, since equals is called on it directly.
        if (item.getSection_type().equals("page")){
            // Called with type "page" and span 2, so the "grid" margin branch in initGridLayout is
            // not taken from here.
            initGridLayout(item,R.layout.rv_company_home_new_page_item,rv_view,"page",2);
        }else if(item.getSection_type().equals("roll")){
            initHORIZONTAL(item,R.layout.rv_company_home_new_roll_product_item,rv_view,"roll");
        }
        llnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!CommonUntil.onClick()){
                    initClick(item);
                }
            }
        });
    }

    /**
     * 网格布局
     */
    private void initGridLayout(CompanyHomeEntity.ListBean.SectionBean item,int layout,
                                RecyclerView rv_view,String type,int span) {

        // A "grid" section gets a 6dp margin on all four sides, converted to pixels by dip2px.
        if (type.equals("grid")) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_view.getLayoutParams();
            params.leftMargin = CommonUntil.dip2px(mContext, 6);
            params.rightMargin = CommonUntil.dip2px(mContext, 6);
            params.topMargin = CommonUntil.dip2px(mContext, 6);
            params.bottomMargin = CommonUntil.dip2px(mContext, 6);
            rv_view.setLayoutParams(params);
        }

        // A "page" section only gets a negative right margin of 4dp, converted to pixels.
        if (type.equals("page")){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_view.getLayoutParams();
            params.rightMargin = CommonUntil.dip2px(mContext, -4);
            rv_view.setLayoutParams(params);
        }

        rv_view.setLayoutManager(new GridLayoutManager(mContext, span));

        // The section and its type are passed along with its data, so the item adapter can lay out
        // rows per section type.
        mAdapter = new CompanyHomeNewItemAdapter(mContext, layout, item.getSection_datas(),type,item);

        rv_view.setAdapter(mAdapter);
    }

    /**
     * 横向布局
     * @param item
     * @param layout
     * @param rv_view
     * @param type
     */
    private void initHORIZONTAL(CompanyHomeEntity.ListBean.SectionBean item,int layout,
                                RecyclerView rv_view,String type) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(linearLayoutManager);

        mAdapter = new CompanyHomeNewItemAdapter(mContext, layout, item.getSection_datas(),type,item);
        // Horizontal lists get a white background from the shared library colours; grid sections
        // keep the layout default.
        rv_view.setBackgroundResource(com.evneren.hcomm.R.color.app_text_white);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 初始化标题，显示属性按钮
     * @param item
     * @param llnews
     * @param tv_title
     * @param tv_title_sub
     * @param tv_lin
     * @param tv_lins
     * @param iv_arrow
     */
    private void initView(CompanyHomeEntity.ListBean.SectionBean item,
                          LinearLayout llnews,
                          TextView tv_title,
                          TextView tv_title_sub,
                          TextView tv_lin,
                          TextView tv_lins,
                          ImageView iv_arrow
                          ){

        //下边距线条
        if (item.getSection_bottom().equals("10")) {
            // The bottom line shows only when section_bottom is "10"; these flags, like the title
            // flags below, must be non-null strings.
            tv_lins.setVisibility(View.VISIBLE);
        }
        //上边距线条
        if (item.getSection_top().equals("10")) {
            tv_lin.setVisibility(View.VISIBLE);
        }
        //标题区域显示隐藏
        if (item.getSection_title_show().equals("1")) {
            llnews.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the arrow's space in the header, so the title row keeps the same
            // width whether or not the arrow shows.
            if (item.getSection_title_arrow().equals("1")){
                iv_arrow.setVisibility(View.VISIBLE);
            }else{
                iv_arrow.setVisibility(View.INVISIBLE);
            }
        } else {
            // With the title hidden the header takes no space and cannot be tapped, so initClick
            // is unreachable for that section.
            llnews.setVisibility(View.GONE);
        }
        //标题
        tv_title.setText(item.getSection_title_text());
        //标题副标题
        tv_title_sub.setText(item.getSection_title_sub());;

    }

    private void initClick(CompanyHomeEntity.ListBean.SectionBean item) {
        // Both conditions must hold; section_title_href must be non-null, or equals throws.
        if (item.getSection_title_href().equals("product_list")&&item.getSection_title_sub().equals("更多")){

            // Posts the event on the default EventBus; this adapter does not handle it itself.
            EventBus.getDefault().post(new HHEvent("change_page"));

        }
    }

}
