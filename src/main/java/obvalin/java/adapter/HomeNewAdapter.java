/*
 * Builds the home page list, where each SectionBean's item type picks both a layout and a setup
 * routine. Type 1 fills a carousel, type 2 a five-column grid of category tiles, and types 3 and 5
 * a text marquee of entry titles, of which only type 3 responds to taps. Type 7 makes a two-column
 * picture grid. The grids get a new HomeNewItemAdapter on every bind, and the type string passed
 * to it ("category" or "procedure_pictures") decides how each tile inside is drawn and what a tap
 * on it does. Navigation from the marquee requires mContext to be a SupportActivity.
 */
package obvalin.java.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.view.MarqueeViewHome;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;

import obvalin.java.entitys.HomeNewEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import module.appui.java.activity.ActivityInformationsDetails;
import module.appui.java.fragment.FragmentMianInformations;
import module.appui.java.view.CommonUntil;
import module.hmain.java.activity.BaseWebActivity;

import org.obvaren.nsf.R;

/**
 * 首页
 */
public class HomeNewAdapter extends BaseMultiItemQuickAdapter<HomeNewEntity.ListBean.SectionBean,BaseViewHolder> {
    /**
     * Holds the adapter most recently made by initGridLayout. initTable uses a local variable with
     * the same name, so this field only ever refers to a type 7 grid.
     */
    private HomeNewItemAdapter mAdapter=null;
    public HomeNewAdapter(List<HomeNewEntity.ListBean.SectionBean> data) {
        super(data);
        // These ids must match what getItemType returns for each section. Types 3 and 5 share one
        // layout, and types 2 and 7 share the home_rv layout.
        addItemType(1,R.layout.home_carousel_item);//轮播
        addItemType(2,R.layout.home_rv);//分类表格
        addItemType(3,R.layout.home_new_scroll_item);//文本滚动
        addItemType(5,R.layout.home_new_scroll_item);//文本滚动
        addItemType(7,R.layout.home_rv);//图片导航
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean item) {
        switch (item.getItemType()){
            case 1:
                initCarousel(helper,item);
                break;
            case 2:
                // The bottom divider is made visible for types 2, 3 and 5. Type 7 leaves it as the
                // layout defines it.
                helper.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                initTable(item,helper.getView(R.id.rv));
                break;
            case 3:
                helper.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                initScroll(helper,item,true);
                break;
            case 5:
                helper.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                initScroll(helper,item,false);
                break;
            case 7:
                initGridLayout(item,R.layout.home_picture,helper.getView(R.id.rv),"procedure_pictures",2);
                break;
            // Any other type is left with whatever its layout shows, with nothing bound to it.
            default:
                break;
        }
    }

    /**
     * The type string both decides whether the margins are applied and is passed to
     * HomeNewItemAdapter to choose how its tiles are drawn. grid is the number of columns.
     */
    private void initGridLayout(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String type, int grid) {
        if (type.equals("procedure_pictures")){
            // The cast requires the RecyclerView's parent in home_rv to be a LinearLayout; with
            // any other parent it throws a ClassCastException.
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) rv_view.getLayoutParams();
            // Each margin is 6dp, turned into pixels for the current screen density.
            params.leftMargin= QMUIDisplayHelper.dp2px(mContext,6);
            params.rightMargin= QMUIDisplayHelper.dp2px(mContext,6);
            params.topMargin= QMUIDisplayHelper.dp2px(mContext,6);
            params.bottomMargin= QMUIDisplayHelper.dp2px(mContext,6);
            rv_view.setLayoutParams(params);
        }
        // A new layout manager and adapter are made on every bind, so a reused row always shows
        // the section it is bound to now.
        rv_view.setLayoutManager(new GridLayoutManager(mContext,grid));
        mAdapter=new HomeNewItemAdapter(mContext,layout,item.getSection_datas(),type,item);
        rv_view.setAdapter(mAdapter);
    }

    private void initTable(HomeNewEntity.ListBean.SectionBean item, RecyclerView rv_view) {
        if (item.getSection_datas().size()<=3){
        }

        if (item.getSection_datas().size()==4 || item.getSection_datas().size()==5 || item.getSection_datas().size()==6 || item.getSection_datas().size()==7 || item.getSection_datas().size()==8 || item.getSection_datas().size()==9 || item.getSection_datas().size()==10 || item.getSection_datas().size()==11 || item.getSection_datas().size()==12){

        }
        // The column count stays at 5 whatever the size. For example, 8 entries fill two rows, one
        // of 5 and one of 3.
        rv_view.setLayoutManager(new GridLayoutManager(mContext,5));
        HomeNewItemAdapter mAdapter=new HomeNewItemAdapter(mContext,R.layout.home_new_table_item,item.getSection_datas(),"category",item);
        rv_view.setAdapter(mAdapter);
    }

    private void initScroll(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean item, boolean clickable) {
        ImageView imageView=helper.getView(R.id.iv_image);
        // The icon next to the marquee comes from the section's title icon, not from any of its
        // entries.
        HImageLoad.getImage(mContext,imageView,item.getSection_title_icon());
        MarqueeViewHome viewfli=helper.getView(R.id.viewfli);
        List<String> title=new ArrayList<>();
        // Titles are added in the same order as section_datas, so the position the marquee reports
        // can be used directly as an index into section_datas.
        for (int i = 0; i < item.getSection_datas().size(); i++) {
            title.add(item.getSection_datas().get(i).getTitle());
        }
        viewfli.startWithList(title);

        if (clickable){
            viewfli.setOnItemClickListener(new MarqueeViewHome.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // For "news_detail", an href_type of "2" opens the native detail screen with
                    // data_id under "id", and any other href_type opens the web screen with href
                    // under "url". Any other href_model pushes FragmentMianInformations.
                    if (item.getSection_datas().get(position).getHref_model().equals("news_detail")){
                        if (item.getSection_datas().get(position).getHref_type().equals("2")){
                            //原生新闻详情
                            Bundle bundle=new Bundle();
                            bundle.putString("id",item.getSection_datas().get(position).getData_id());
                            HComm.startActivity(mContext, ActivityInformationsDetails.class,bundle);
                        }else {
                            //h5详情
                            Bundle bundle=new Bundle();
                            bundle.putString("url",item.getSection_datas().get(position).getHref());
                            HComm.startActivity(mContext, BaseWebActivity.class,bundle);
                        }
                    }else {
                        // This cast requires mContext to be a SupportActivity; otherwise a tap
                        // here throws a ClassCastException.
                        SupportActivity activity = (SupportActivity) mContext;
                        FragmentMianInformations informations = new FragmentMianInformations();
                        informations.setArguments(new Bundle());
                        activity.start(informations);
                    }
                }
            });
        }else {
            // The empty listener replaces any listener left on a reused marquee by an earlier type
            // 3 bind, so type 5 rows do not respond to taps.
            viewfli.setOnItemClickListener(new MarqueeViewHome.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {

                }
            });
        }
    }

    private void initCarousel(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean item) {
        Banner banner=helper.getView(R.id.banner);

        ArrayList<Map<String, String>> list = new ArrayList<>();
        // The banner is hidden for an empty section and shown again for one with entries.
        if (item.getSection_datas().size()==0){
            // The carousel is still passed the empty list below.
            banner.setVisibility(View.GONE);
        }else {
            banner.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < item.getSection_datas().size(); i++) {
            // Each entry becomes a map with five fixed keys, which is the form
            // CommonUntil.CommonCarouse reads.
            Map<String, String> map = new HashMap<>();
            map.put("data_id",item.getSection_datas().get(i).getData_id());
            map.put("href_type",item.getSection_datas().get(i).getHref_type());
            map.put("img",item.getSection_datas().get(i).getImg());
            map.put("href_model",item.getSection_datas().get(i).getHref_model());
            map.put("href",item.getSection_datas().get(i).getHref());
            list.add(map);
        }
        CommonUntil.CommonCarouse(mContext,banner, list);
    }

    private void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getHref_model().equals("product_list")){
        }




    }
}
