package module.hmain.java.activity;

import android.os.Bundle;

import com.evneren.hcomm.base.BaseActivity;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityMainGuideBinding;

/**
 * 引导页. Nothing in the app opens it; the login screen only looks for it in the activity stack.
 */
public class MainGuideActivity extends BaseActivity<ActivityMainGuideBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }
}
