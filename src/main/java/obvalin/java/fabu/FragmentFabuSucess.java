package obvalin.java.fabu;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;

import obvalin.java.entitys.HHEvent;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentFabuSucessBinding;

import shifu.java.activity.ActivityFragment;
import shifu.java.activity.ActivityShiFuMode;

/**
 * @ProjectName: obvalin.java.fabu
 * @Description: 发布成功
 */

public class FragmentFabuSucess extends BaseFragment<FragmentFabuSucessBinding> {




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fabu_sucess;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "发布成功");
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initClick();
    }

    private void initClick() {
        mBinding.btnOrder.setOnClickListener(v -> {
            // An HHEvent tagged "order" is posted before this page is popped; "FragmentFabuSucess"
            // after it, so the screens that opened the form pop themselves, not this page.
            EventBus.getDefault().post(new HHEvent("order"));
            pop();
            EventBus.getDefault().post(new HHEvent("FragmentFabuSucess"));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving this page also finishes whichever host activities are recorded in these static
        // fields, if set.
        if (ActivityFragment.mActivityFragment != null) {
            ActivityFragment.mActivityFragment.finish();
        }
        if (ActivityShiFuMode.mActivityFragment != null) {
            ActivityShiFuMode.mActivityFragment.finish();
        }
    }
}
