/*
 * Fills the left-hand list of first-level categories and highlights the selected one. mSelect
 * holds the selected index, and changeSelected() updates it and redraws. getView() gives the
 * selected row a visible indicator, a white background and button-coloured text. Every other row
 * hides the indicator and uses the standard background and dark text.
 */
package module.store.java.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import module.store.java.entity.ClassifyEntity;

import org.obvaren.nsf.R;

/**
 * 自定义分类页面左侧一级分类适配器
 */

public class ClassifylistAdapter extends BaseAdapter {

    private List<ClassifyEntity.ListBean.CategoryBean> data;
    private Context context;
    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    int mSelect = 0;   //用于记录用户选择

    public ClassifylistAdapter(List<ClassifyEntity.ListBean.CategoryBean> data, Context context) {
        this.data = data;
        this.context = context;
    }
    /**
     * 选中某个item时刷新数据
     *
     * @param positon
     */
    public void changeSelected(int positon) { //刷新方法
        // Redraws only when the selection actually changes. Example: with mSelect 0,
        // changeSelected(2) sets it to 2 and refreshes, and a second changeSelected(2) does
        // nothing.
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hodler myHodler;
        // Inflates and caches the row's two views in a tag only the first time. Later calls reuse
        // the holder taken from the recycled view.
        if (convertView == null) {
            myHodler = new Hodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_classify, parent, false);
            myHodler.view= (TextView) convertView.findViewById(R.id.view);
            myHodler.tvname = (TextView) convertView.findViewById(R.id.tvname);
            convertView.setTag(myHodler);
        } else {
            myHodler = (Hodler) convertView.getTag();
        }
        myHodler.tvname.setText(data.get(position).getName());
        final Hodler finalMyHodler = myHodler;

        // Both branches set the indicator, background and text colour, because a reused row still
        // carries the styling of the row it showed before.
        if (mSelect == position) {

            finalMyHodler.view.setVisibility(View.VISIBLE);
            finalMyHodler.tvname.setBackgroundColor(context.getResources().getColor(R.color.app_backgroud_white));
            finalMyHodler.tvname.setTextColor(context.getResources().getColor(R.color.app_btn));
        } else {

            finalMyHodler.view.setVisibility(View.GONE);
            finalMyHodler.tvname.setBackgroundColor(context.getResources().getColor(com.evneren.hcomm.R.color.app_backgroud));
            finalMyHodler.tvname.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
        }


        return convertView;
    }

    /**
     * Caches the category name and the selection indicator view for reuse.
     */
    private class Hodler {
        TextView tvname,view;
    }


}
