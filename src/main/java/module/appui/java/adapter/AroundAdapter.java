/*
 * Binds AMap PoiItem search results to rows, setting each row's name view from getTitle() and its
 * address view from getSnippet(); refreshData swaps in a new list through the base adapter's
 * setNewData.
 */
package module.appui.java.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.nsf.R;

public class AroundAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder>{


    private int mLayoutId;
    private List<PoiItem> mDatas;
    private Context mContext;

    public AroundAdapter(Context context, int layoutResId, List<PoiItem> data) {
        super(layoutResId,data);
        this.mContext=context;
        this.mDatas=data;
    }

    /**
     * 刷新数据的方法
     * @param mDatas
     */
    public void refreshData(List<PoiItem> mDatas){
        this.mDatas=mDatas;
        // setNewData replaces the data the base adapter renders and redraws the list.
        setNewData(mDatas);
    }


    /**
     * 填充输入，需要的数据
     */
    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.locationpois_name,item.getTitle());

        helper.setText(R.id.locationpois_address,item.getSnippet());


    }


}
