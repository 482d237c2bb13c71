/*
 * Shows the text passed in the launching intent's "reason" extra under a toolbar with an empty
 * title. If that extra is absent, the text is set to null.
 */
package module.store.java.activity;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityOrderLookReasonBinding;

public class ActivityOrderLookReason extends BaseActivity<ActivityOrderLookReasonBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.setTitleBar(mActivity, mBinding.vv);
        initToolBar(mBinding.toolbar, "");
        mBinding.tv.setText(getIntent().getStringExtra("reason"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_look_reason;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

}
