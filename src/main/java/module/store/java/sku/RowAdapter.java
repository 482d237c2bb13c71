/*
 * Shows one row of selectable spec tags per title and keeps the tags consistent with the list of
 * in-stock SKUs. The constructor turns every in-stock SpecBean into its Items and stores all
 * subsets of each, so canSelect can test whether a tag plus the current picks from other rows
 * still fits one stocked SKU. Each tag tap goes through RowTagAdapter, which updates the shared
 * mSelected list and lets changeSelect re-enable or grey out every bound tag. It then reports the
 * selected texts, the titles with no pick and the matching SpecBean to the listener. Bound rows
 * are tracked in mLayout, so changeSelect and selectFirst only reach rows that onBindViewHolder
 * has already seen.
 */
package module.store.java.sku;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import module.appui.java.view.CommonUntil;
import module.store.java.entity.ProductDetailNewEntity;

import org.obvaren.nsf.R;

public class RowAdapter extends RecyclerView.Adapter<RowAdapter.VH> {
    /**
     * Holds one power set per in-stock SpecBean; it is filled only by setCanSelectedSubList from
     * the constructor.
     */
    private List<List<List<Item>>> canSelectedSubList = new ArrayList<>(); // 可被选择的商品SKU组合，如（1,2,3,4,5,6）则可选择的组合必是其子集，如（1,2）合法，（1，7）非法
    private List<String> mTitles;
    /**
     * One list of Items per row, indexed like mTitles; getItem and onBindViewHolder read from it.
     */
    private List<List<Item>> mSpecs;
    /**
     * Items picked so far across all rows; the tag callbacks add and remove them, and canSelect,
     * getUnselected, getSelectSpecBean and getSelectedText all derive their results from it.
     */
    private List<Item> mSelected = new ArrayList<>();
    private List<TagFlowLayout> mLayout = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private List<ProductDetailNewEntity.ListBean.SpecBean> mAllSpecData;
    private Context mContext;
    /**
     * Number of rows, taken from the title count; also how many specN fields of each SpecBean
     * getSelectSpecBean and selectFirst compare.
     */
    private int mSpecSize;

    /**
     * Row k of allSpecs is expected to hold the values found in field spec(k+1) of the SpecBeans,
     * since selectFirst maps spec(k+1) onto row k. A stock_num that is not an integer makes the
     * constructor throw NumberFormatException.
     */
    public RowAdapter(Context context, List<String> mTitles, List<List<Item>> allSpecs, List<ProductDetailNewEntity.ListBean.SpecBean> allSpecData) {
        this.mContext = context;
        this.mTitles = mTitles;
        this.mSpecs = allSpecs;
        this.mAllSpecData = allSpecData;
        mSpecSize = mTitles.size();
        setCanSelectedSubList(allSpecData);
    }

    /**
     * Searches the rows in order and returns the first Item with equal text, so a value present in
     * two rows resolves to the earlier row's Item; unknown text yields null.
     */
    private Item getItem(String text) {
        for (List<Item> item : mSpecs) {
            for (Item i : item) {
                if (i.getText().equals(text)) {
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * Every declared field whose name starts with "spec" is collected, whatever their number.
     * Example: stocked SKUs (Red, L) and (Blue, L) become {[], [Red], [L], [Red, L]} and {[],
     * [Blue], [L], [Blue, L]}. Zero-stock entries are dropped here, so their values can only
     * become selectable through another stocked SKU.
     */
    private void setCanSelectedSubList(List<ProductDetailNewEntity.ListBean.SpecBean> data) {
        List<List<Item>> canSelectList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            int stockNum = Integer.parseInt(data.get(i).getStock_num());
            if(stockNum!=0){
                List<Item> s = new ArrayList<>();
                ProductDetailNewEntity.ListBean.SpecBean item = data.get(i);
                Class itemCls = item.getClass();
                Field[] fs = itemCls.getDeclaredFields();
                for (Field f : fs) {
                    try {
                        f.setAccessible(true);
                        if (f.getName().startsWith("spec")) {
                            s.add(getItem((String) f.get(item)));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                canSelectList.add(s);
            }
        }
        for (List<Item> specs : canSelectList) {
            canSelectedSubList.add(getSubList(specs));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.sku_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.title.setText(mTitles.get(position));
        // Each bind creates a fresh RowTagAdapter over that row's Items.
        RowTagAdapter adapter = new RowTagAdapter(mSpecs.get(position));
        // selectFirst and changeSelect read this list by row index, so it must hold each row at
        // its adapter position.
        int old = mLayout.indexOf(holder.row);
        // If this holder was bound at another position before, clear that slot so the old index no
        // longer points at a view now showing a different row.
        if (old >= 0 && old != position) {
            mLayout.set(old, null);
        }
        // Pad with nulls so set(position) works when rows bind out of order; changeSelect and
        // selectFirst skip null slots.
        while (mLayout.size() <= position) {
            mLayout.add(null);
        }
        mLayout.set(position, holder.row);
        holder.row.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }

    class VH extends RecyclerView.ViewHolder {
        TextView title;
        TagFlowLayout row;

        VH(View itemView) {
            super(itemView);
            title = itemView.findViewById(com.evneren.hcomm.R.id.tv_title);
            row = itemView.findViewById(R.id.flow);
        }
    }

    /**
     * Adapts one row's Items to tag views and routes the library's select and unselect callbacks
     * into the shared adapter state.
     */
    private class RowTagAdapter extends com.zhy.view.flowlayout.TagAdapter<Item> {
        private List<Item> mData;
        private TagFlowLayout mParent;

        public RowTagAdapter(List<Item> spec) {
            super(spec);
            this.mData = spec;
        }

        List<Item> getData() {
            return mData;
        }

        @Override
        public View getView(FlowLayout parent, int position, Item s) {
            // Records the hosting layout on the first call; each tag view is built by generateSpec
            // in the unselected style.
            if (mParent == null) {
                mParent = (TagFlowLayout) parent;
            }
            TextView tv = generateSpec();
            tv.setText(s.getText());
            return tv;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            TextView tv = (TextView) view;
            // mSelected is updated before changeSelect and the listener, so availability and the
            // reported selection both include this pick.
            mSelected.add(mData.get(position));
            changeSelect(mData.get(position));
            changeBg(tv, true);
            if (mListener != null) {
                mListener.onSelectedChanged(getSelectedText(), getUnselected(),getSelectSpecBean(),mSpecSize);
            }
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            TextView tv = (TextView) view;
            // Removes the Item before recomputing availability, which can re-enable tags in other
            // rows that only clashed with it.
            mSelected.remove(mData.get(position));
            changeSelect(mData.get(position));
            changeBg(tv, false);
            if (mListener != null) {
                mListener.onSelectedChanged(getSelectedText(), getUnselected(), getSelectSpecBean(),mSpecSize);
            }
        }

        TagFlowLayout getParent() {
            return mParent;
        }
    }

    /**
     * Enumerates all 2^n subsets by treating i as a bitmask whose bit j picks src[j]. Example with
     * [A, B]: i = 0 gives [], 1 gives [A], 2 gives [B], 3 gives [A, B]. An empty src yields null
     * rather than a list holding one empty subset.
     */
    private List<List<Item>> getSubList(List<Item> src) {
        List<List<Item>> result;
        if (src.size() == 0) {
            result = null;
        } else {
            result = new ArrayList<>();
            double all = Math.pow(2, src.size());
            for (int i = 0; i < all; i++) {
                List<Item> subItem = new ArrayList<>();
                int index = i;
                for (int j = 0; j < src.size(); j++) {
                    if ((index & 1) == 1) {
                        subItem.add(src.get(j));
                    }
                    index = index >> 1;
                }
                result.add(subItem);
            }
        }
        return result;
    }

    /**
     * Returns the titles that no picked Item carries; with titles {Color, Size} and only a Color
     * pick the result is {Size}.
     */
    private Set<String> getUnselected() {
        Set<String> result;
        Set<String> temp = new HashSet<>();
        temp.addAll(mTitles);

        Set<String> mSelectedTitles = new HashSet<>();
        for (Item item : mSelected) {
            mSelectedTitles.add(item.getTitle());
        }
        temp.removeAll(mSelectedTitles);
        result = temp;
        return result;
    }

    /**
     * Returns null until mSelected holds at least as many Items as there are rows. Otherwise it
     * reads spec1..specN of each SpecBean, N being the row count, and returns the first whose
     * values are all among the selected texts, scanning zero-stock entries too. Example: picks Red
     * and L match a SpecBean with spec1 Red and spec2 L.
     */
    private ProductDetailNewEntity.ListBean.SpecBean getSelectSpecBean() {
        int mRowSize=mSpecSize;
        if (mSelected.size() < mRowSize) {
            return null;
        }
        for (int i = 0; i < mAllSpecData.size(); i++) {
            Set<String> temp = new HashSet<>();
            ProductDetailNewEntity.ListBean.SpecBean item = mAllSpecData.get(i);
            Class itemCls = item.getClass();
            for (int j = 0; j < mRowSize; j++) {
                try {
                    Field f = itemCls.getDeclaredField("spec" + (j + 1));
                    f.setAccessible(true);
                    temp.add((String) f.get(item));
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            if (getSelectedText().containsAll(temp)) {
                return mAllSpecData.get(i);
            }
        }
        return null;
    }
    private Set<String> getSelectedText() {
        Set<String> selected = new HashSet<>();
        for (Item item : mSelected) {
            selected.add(item.getText());
        }
        return selected;
    }

    private void changeBg(TextView tv, boolean isSelect) {
        // Selected tags get white text on the bg_btnlogin drawable; unselected ones go back to the
        // style generateSpec starts with.
        if (isSelect) {
            tv.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_white));
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btnlogin));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.app_text_bar));
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_spec_normal));
        }
    }

    /**
     * Re-evaluates every tag of every bound row against the current picks, resolving each tag's
     * Item from its displayed text. A tag that no longer fits gets prompt-coloured text and is
     * made unclickable; a tag that fits again gets its normal style back only if it was
     * unclickable, so tags that stayed clickable, such as a selected one, keep their current look.
     */
    private void changeSelect(Item item) {
        for (int i = 0; i < mLayout.size(); i++) {
            TagFlowLayout tag = mLayout.get(i);
            if (tag == null) {
                continue;
            }
            int childCount = tag.getChildCount();
            for (int j = 0; j < childCount; j++) {
                TagView tagView = (TagView) tag.getChildAt(j);
                TextView tv = (TextView) tagView.getChildAt(0);
                boolean canSelect = canSelect(getItem(tv.getText().toString()), item);
                if (!canSelect) {
                    tv.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_prompt));
                } else {
                    if (!tagView.isClickable()) {
                        changeBg(tv, false);
                    }
                }
                tagView.setClickable(canSelect);
            }
        }
    }

    /**
     * Builds the set of the checked Item plus every current pick whose parent id differs from it,
     * and returns true if any non-empty subset of any stocked SKU contains that whole set. Example
     * with only (Red, L) stocked and Red picked under another parent id: checking L gives {Red,
     * L}, which is found; checking M gives {Red, M}, which is not.
     */
    private boolean canSelect(Item checkedSrc, Item targetSrc) {
        for (List<List<Item>> subList : canSelectedSubList) {
            for (List<Item> child : subList) {
                if (child.size() == 0) {
                    continue;
                }
                Set<Item> cache = new HashSet<>();
                for (Item i : mSelected) {
                    if (checkedSrc.getParentId() != i.getParentId()) {
                        cache.add(i);
                    }
                }
                cache.add(checkedSrc);
                if (child.containsAll(cache)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one tag in the unselected style: 15sp text without font padding, 12dp by 7dp padding
     * and a 10dp right and bottom margin.
     */
    private TextView generateSpec() {
        Context context = mContext;
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setIncludeFontPadding(false);
        int paddingLeftAndRight = CommonUntil.dip2px(context, 12);
        int paddingTopAndBottom = CommonUntil.dip2px(context, 7);
        tv.setTextColor(context.getResources().getColor(R.color.app_text_bar));
        tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_spec_normal));
        tv.setPadding(paddingLeftAndRight, paddingTopAndBottom, paddingLeftAndRight, paddingTopAndBottom);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = CommonUntil.dip2px(context, 10);
        params.bottomMargin = CommonUntil.dip2px(context, 10);
        tv.setLayoutParams(params);
        return tv;
    }

    /**
     * Must run after the rows are bound, since it only reaches rows present in mLayout; Sku calls
     * it from a global layout callback.
     */
    void selectFirst() {
        boolean changed = false;
        int specSize=mSpecSize;
        List<Item> allFirst = new ArrayList<>(specSize);
        // pick the specs of the first entry that is in stock
        for(int i=0;i<mAllSpecData.size();i++){
            ProductDetailNewEntity.ListBean.SpecBean item=mAllSpecData.get(i);
            Class itemCls = item.getClass();
            int stock_num=Integer.parseInt(item.getStock_num());
            if(stock_num==0){
                continue;
            }
            // Items are gathered in spec1..specN order so entry i lines up with row i below; a
            // value getItem cannot resolve adds null.
            for (int j = 0; j < specSize; j++) {
                try {
                    Field f = itemCls.getDeclaredField("spec" + (j + 1));
                    f.setAccessible(true);
                    allFirst.add(getItem((String) f.get(item)));
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            changed = true;
            break;
        }
        Log.e("main","allFirst "+ allFirst);
        // With no stocked SKU every bound tag is greyed and made unclickable, and allFirst stays
        // empty so the loop below selects nothing.
        if (changed == false) {
            for (int i = 0; i < mLayout.size(); i++) {
                TagFlowLayout tagFlowLayout = mLayout.get(i);
                if (tagFlowLayout == null) {
                    continue;
                }
                int size = tagFlowLayout.getChildCount();
                for (int j = 0; j < size; j++) {
                    TagView tagView = (TagView) tagFlowLayout.getChildAt(j);
                    TextView tv = (TextView) tagView.getChildAt(0);
                    tagView.setClickable(false);
                    tv.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_prompt));
                }
            }
        }
        for (int i = 0; i < allFirst.size(); i++) {
            Item cur = allFirst.get(i);
            TagFlowLayout tagFlowLayout = mLayout.get(i);
            if (tagFlowLayout == null) {
                continue;
            }
            // getId is used as the child index of the tag within its row.
            int pos = cur.getId();
            TagView container = (TagView) tagFlowLayout.getChildAt(pos);
            TextView tvSelected = (TextView) container.getChildAt(0);
            TagAdapter adapter = tagFlowLayout.getAdapter();
            // Calling the adapter's onSelected directly runs the same path as a tap, so mSelected,
            // availability, styling and the listener all update.
            adapter.onSelected(pos, tvSelected);

            // keep the layout's own selection state in sync
            try {
                // mSelectedView is a private field of the flow layout class; adding pos makes the
                // layout's own record include the tag the adapter now shows as selected.
                Field f = tagFlowLayout.getClass().getDeclaredField("mSelectedView");
                f.setAccessible(true);
                HashSet<Integer> selectPos = (HashSet<Integer>) f.get(tagFlowLayout);
                selectPos.add(pos);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any previous listener; passing null stops notifications, since both callbacks check
     * for it.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the selected texts, the titles with no pick, the SpecBean matching the picks or
     * null when none is resolved, and the row count.
     */
    public interface OnItemSelectedListener {
        void onSelectedChanged(Set<String> text, Set<String> unSelectedTitle, ProductDetailNewEntity.ListBean.SpecBean specBean, int size);
    }
}
