/*
 * Shows the customer-service phone number and dials it once the user confirms and grants call
 * permission. The number comes from the service_phone preference that FragmentMine writes after a
 * successful member load. initView reads it once, and the click handler reuses it. Tapping the
 * call button builds a confirmation dialog: its left button requests CALL_PHONE through
 * AndPermission, dialing only on grant and toasting a hint on denial, while the right button just
 * dismisses.
 */
package obvalin.java.mine;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxSPTool;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMyCustomerBinding;
import org.obvaren.nsf.ui.view.simpleDialog.CommonSimpleDialog;
import org.obvaren.nsf.ui.view.simpleDialog.SimpleDialogParams;

public class FragmentMyCustomer extends BaseFragment<FragmentMyCustomerBinding> {

    /**
     * Read from preferences only in initView, so a number stored while this page is open is not
     * used for dialing.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_customer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "我的客服");
        initView();
        initClick();
    }

    private void initView() {
        phone = RxSPTool.getString(mContext, "service_phone");
        mBinding.tvPhone.setText("客服电话：" + phone);
    }

    private void initClick() {
        mBinding.btnCall.setOnClickListener(v -> {
            final CommonSimpleDialog.Builder builder = new CommonSimpleDialog.Builder(mContext);
            CommonSimpleDialog dialog = builder.setTitle("确定拨打电话吗？").setOnClickListener(new SimpleDialogParams.OnClickListener() {
                @Override
                public void onRightClick(Dialog clickedDialog) {
                    // The right button is the cancel path: it closes the dialog without requesting
                    // anything.
                    clickedDialog.dismiss();
                }

                @Override
                public void onLeftClick(Dialog clickedDialog) {
                    // The dialog is dismissed before the permission request, so it is gone whether
                    // permission is later granted or denied.
                    clickedDialog.dismiss();
                    //电话
                    AndPermission.with(mContext)
                            .permission(Manifest.permission.CALL_PHONE)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    RxDeviceTool.dial(mContext, phone);
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    HToast("请开启电话权限！");
                                }
                            })
                            .start();
                }
            }
            ).build();
            dialog.show();
        });
    }
}
