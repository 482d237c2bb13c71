/*
 * Shows a vertical list of ten strings, "0" through "9", through HomeClientListAdapter. It also
 * reports whether that list can scroll further.
 */
package com.evneren.servicesystem.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.evneren.hcomm.base.BaseFragment;
import com.evneren.servicesystem.R;
import com.evneren.servicesystem.adapter.HomeClientListAdapter;
import com.evneren.servicesystem.databinding.FragmentClientBinding;

import java.util.ArrayList;
import java.util.List;

public class ClientFragment extends BaseFragment<FragmentClientBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.clientList.setLayoutManager(new LinearLayoutManager(mContext));
        List<String> fake = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            fake.add(String.valueOf(i));
        }
        mBinding.clientList.setAdapter(new HomeClientListAdapter(fake));
    }

    /**
     * Answers from the list itself: a negative direction asks whether it can scroll up, and a
     * positive one asks about scrolling down.
     */
    @Override
    protected boolean canScrollVertical(int direction) {
        return mBinding.clientList.canScrollVertically(direction);
    }
}
