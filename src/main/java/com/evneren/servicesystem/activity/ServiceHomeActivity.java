package com.evneren.servicesystem.activity;

import android.os.Bundle;

import com.evneren.hcomm.base.BaseActivity;
import com.evneren.servicesystem.HomeFragment;
import com.evneren.servicesystem.databinding.ActivityServiceHomeBinding;

import org.obvaren.nsf.R;

/**
 * The service system's home: hosts HomeFragment with its client list. The route
 * "service_system_home" names it.
 */
public class ServiceHomeActivity extends BaseActivity<ActivityServiceHomeBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (findFragment(HomeFragment.class) == null) {
            loadRootFragment(R.id.fl_service_home, new HomeFragment());
        }
    }
}
