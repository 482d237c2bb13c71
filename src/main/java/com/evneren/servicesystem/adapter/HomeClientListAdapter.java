/*
 * Adapter that inflates client_item for each string in its list, while convert binds nothing from
 * the item to the row.
 */
package com.evneren.servicesystem.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.servicesystem.R;

import java.util.List;

public class HomeClientListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows, and it is handed straight to
     * BaseQuickAdapter with the row layout.
     */
    public HomeClientListAdapter(@Nullable List<String> data) {
        super(R.layout.client_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
