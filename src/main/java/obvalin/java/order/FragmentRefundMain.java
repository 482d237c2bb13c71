/*
 * Entry screen offering two actions for one order: both open FragmentRefund with the same order id
 * taken from the arguments. They differ only in the title passed and in the type string, empty for
 * a refund and "1" for arbitration, which FragmentRefund uses for its labels and sends with the
 * form.
 */
package obvalin.java.order;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentTuikuanBinding;

public class FragmentRefundMain extends BaseFragment<FragmentTuikuanBinding>{
    private int mMaxCount = 140;
    private String id;
    private String content = "";
    private String order_trade;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tuikuan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getArguments().getString("id");
        initTopBar();
        mBinding.llTuikuan.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",id);
            // An empty type keeps FragmentRefund's default refund wording; only "1" switches it to
            // arbitration.
            bundle.putString("type","");
            bundle.putString("name","申请退款");
            BaseFragment baseFragment = new FragmentRefund();
            baseFragment.setArguments(bundle);
            start(baseFragment);
        });
        mBinding.llZhongcai.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",id);
            bundle.putString("type","1");
            bundle.putString("name","申请仲裁");
            BaseFragment baseFragment = new FragmentRefund();
            baseFragment.setArguments(bundle);
            start(baseFragment);
        });
    }
    private void initTopBar() {
        initTopBar(mBinding.top.toolbar, "退款仲裁");
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
    }
}
