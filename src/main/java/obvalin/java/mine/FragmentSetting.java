/*
 * Shows the settings screen: a version label, a list of four text entries that open the password,
 * about, feedback and customer service screens, and a logout button. Each row is matched to its
 * screen by list position, so the order in which initView adds the strings must match the position
 * checks in the click listener. Logout asks for confirmation, clears the stored user session and
 * push alias, and then opens the login activity in place of the current one.
 */
package obvalin.java.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.vondear.rxtool.RxAppTool;

import obvalin.java.order.FragmentFeedBack;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.login.java.activity.LoginLoginActivity;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentSettingBinding;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;
import org.obvaren.nsf.ui.view.simpleDialog.CommonSimpleDialog;
import org.obvaren.nsf.ui.view.simpleDialog.SimpleDialogParams;

public class FragmentSetting extends BaseFragment<FragmentSettingBinding> {

    /**
     * Its rows come from the list built in initView; its position numbers select the target screen
     * in the click listener.
     */
    MAdaper mAdaper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "设置");
        initView();
        initClick();
    }

    private void initView() {
        // The text comes from RxAppTool.getAppVersionName for the installed app.
        mBinding.tvVersionCode.setText("版本号：" + RxAppTool.getAppVersionName(mContext));
        List<String> list = new ArrayList<>();
        list.add("密码管理");
        list.add("关于APP");
        list.add("意见反馈");
        list.add("联系客服");
        mAdaper = new MAdaper(list);
        mBinding.rvc.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvc.setAdapter(mAdaper);
        // The list does not take focus.
        mBinding.rvc.setFocusable(false);
        mBinding.rvc.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Loger.e("aaa FragmentSetting initView line:72  " + position);
              // Position 0 is the first string added, so inserting or reordering entries above
              // requires changing these checks too.
              if (position == 0) {
                    start(new FragmentPassWordManage());
                }
               if (position == 1) {
                    // Position 1 opens a shared web page fragment whose only argument is "url":
                    // ApiUrl.BASE_URL_WEB followed by "richText?type=5&appsign=1".
                    CommonWebFragment commonWebFragment = new CommonWebFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ApiUrl.BASE_URL_WEB + "richText?type=5&appsign=1");
                    commonWebFragment.setArguments(bundle);
                    start(commonWebFragment);
                }
               if (position == 2) {
                    start(new FragmentFeedBack());
                }
               if (position == 3) {
                    start(new FragmentMyCustomer());

                }

            }
        });
    }

    /**
     * Binds each entry string to the R.id.tv text view of rv_mine_com_item; rows hold no other
     * data.
     */
    class MAdaper extends BaseQuickAdapter<String, BaseViewHolder> {

        public MAdaper(@Nullable List<String> data) {
            super(R.layout.rv_mine_com_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv, item);
        }
    }

    private void initClick() {
        mBinding.btnOutlin.setOnClickListener(v -> {
            CommonSimpleDialog dialog = new CommonSimpleDialog.Builder(mContext)
                    .setTitle("确定退出登录吗？")
                    .setOnClickListener(new SimpleDialogParams.OnClickListener() {
                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                            // HUserTool.OutLogin runs before cleaAllInfo, while the stored user
                            // data still exists.
                            HUserTool.OutLogin(mContext);
                            HUserTool.cleaAllInfo(mContext);
                            // Sets the push alias to an empty string with sequence 0, so this
                            // device stops using the previous alias.
                            JPushInterface.setAlias(mContext, 0, "");
                            // The cast requires the host activity to be a SupportActivity; it is
                            // taken before the login screen starts, and that activity is then
                            // finished so Back does not return here.
                            SupportActivity activity = (SupportActivity) mContext;
                            HComm.startActivity(mContext, LoginLoginActivity.class);
                            activity.finish();
                        }
                    })
                    .build();

            dialog.show();
        });
    }
}
