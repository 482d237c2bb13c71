/*
 * Shows two rows that each push an edit page onto the fragment stack with start, one for the login
 * password and one for the wallet password. Unlike FragmentMine, it calls start on itself rather
 * than startForResult on a parent, so no result is requested back.
 */
package obvalin.java.mine;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentPasswordManageBinding;

//密码管理
public class FragmentPassWordManage extends BaseFragment<FragmentPasswordManageBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "密码管理");
        initClick();
    }

    private void initClick() {
        mBinding.rlLogin.setOnClickListener(v -> {
            //登录密码
            FragmentLoginPasswdEdit fg = new FragmentLoginPasswdEdit();
            start(fg);
        });

        mBinding.rlQianbao.setOnClickListener(v -> {
            //钱包密码
            FragmentWalletPasswdEdit fg = new FragmentWalletPasswdEdit();
            start(fg);
        });
    }
}
