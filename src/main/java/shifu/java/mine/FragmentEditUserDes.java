/*
 * Edits the user's description. The field is prefilled from the "des" argument, and a counter
 * shows the length out of 50. The top bar gets custom save and cancel buttons, and save changes
 * colour as the field empties or fills. Save posts the text only when its trimmed value is
 * non-empty. A successful reply posts an H2Event carrying the new text and a "refresh" HHEvent,
 * which the list fragments answer by reloading page 1, and then pops. The call order in init
 * matters: the field is filled before initTop so the save colour reflects prefilled text, and
 * initTop creates the button before initClick's watcher uses it.
 */
package shifu.java.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.qmuiteam.qmui.util.QMUIResHelper;

import obvalin.java.entitys.H2Event;
import obvalin.java.entitys.HHEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMoreEditDesBinding;

public class FragmentEditUserDes extends BaseFragment<FragmentMoreEditDesBinding> implements HttpRequest {
    /**
     * The description passed in under "des", defaulting to an empty string when the key is absent.
     */
    private String name;
    /**
     * The save button, created in initTop and recoloured by the watcher in initClick.
     */
    Button button;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_edit_des;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        name = getArguments().getString("des","");
        if (!TextUtils.isEmpty(name)){
            // This happens before any watcher is attached, so it triggers neither the counter nor
            // the colour change.
            mBinding.etName.setText(name);
        }

        initTop();
        initClick();
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the current length, e.g. 12 characters gives "12/50"; the 50 appears only
                // as text here.
                mBinding.tvNum.setText(length+"/50");
            }
        });
        // Watchers fire only on changes, so the count for prefilled text must be set once by hand
        // here.
        mBinding.tvNum.setText(mBinding.etName.getText().length()+"/50");
    }

    private void initTop() {
        mBinding.top.toolbar.setTitle("个人介绍");
        // Save starts in the light colour and turns dark only if the field already holds text.
        button= HComm.TopBarTextButton("保存", ContextCompat.getColor(mContext, R.color.app_text_light));
        if (!TextUtils.isEmpty(mBinding.etName.getText().toString())){
            button.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
        }
        // The button is wrapped in a vertical LinearLayout with the top bar's height and centred
        // gravity so it sits vertically centred in the bar.
        LinearLayout mTitleContainerView = new LinearLayout(getContext());
        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        mTitleContainerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        mTitleContainerView.setGravity(Gravity.CENTER);
        mTitleContainerView.addView(button);
        mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);

        Button button1= HComm.TopBarTextButton("取消", ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.app_text_dark));
        LinearLayout mTitleContainerView1 = new LinearLayout(getContext());
        mTitleContainerView1.setOrientation(LinearLayout.VERTICAL);
        mTitleContainerView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        mTitleContainerView1.setGravity(Gravity.CENTER);
        mTitleContainerView1.addView(button1);
        mBinding.top.toolbar.addLeftView(mTitleContainerView1, com.evneren.hcomm.R.id.empty_view_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must be non-empty, e.g. "   " shows the empty-content toast and
                // sends nothing.
                if (!TextUtils.isEmpty(mBinding.etName.getText().toString().trim())&&!mBinding.etName.getText().toString().trim().equals("")){
                    Map<String, String> map = new HashMap<>();
                    // The untrimmed text is what gets sent, so leading and trailing spaces are
                    // kept.
                    map.put("description", mBinding.etName.getText().toString());
                    // The dialog shown here is closed by hideDialog in either onSuccess or onFail.
                    showDialog();
                    HHttp.HPost("api/mine/modify_user", map, 0, FragmentEditUserDes.this);
                }else{
                    HToast("内容不能为空");
                }
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    private void initClick() {
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is dark while the field has text and turns light when the field is
                // empty.
                if (s.length()!=0){
                    button.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
                }else{
                    button.setTextColor(mContext.getResources().getColor(R.color.app_text_light));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        JSONObject jsonObject;
        if (type == 0) {
            try {
                jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    // Both events are posted before pop(): the H2Event tagged "tvSign" carries the
                    // saved text, and the "refresh" HHEvent makes listening fragments reload page
                    // 1.
                    EventBus.getDefault().post(new H2Event("tvSign", mBinding.etName.getText().toString()));
                    EventBus.getDefault().post(new HHEvent("refresh"));
                    pop();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A failure only closes the dialog; the fragment stays open with the text intact so save
        // can be pressed again.
        hideDialog();
    }

}
