/*
 * Shows a screen where the user types a reply to a review and posts it. init reads the "id"
 * argument, builds the top bar with a left cancel button and a right save button, and then
 * attaches a text watcher that recolors the save button. Pressing save posts the typed text and
 * the id with request type 0. onSuccess hides the progress dialog and shows the server hint; on a
 * success code it also posts an HHEvent "refresh" on EventBus and closes the fragment.
 */
package obvalin.java.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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

import obvalin.java.entitys.HHEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentCommentReplyBinding;

public class FragmentCommentReply extends BaseFragment<FragmentCommentReplyBinding> implements HttpRequest {

    /**
     * Save button, created in initTop and then recolored by the text watcher and used by the click
     * handler.
     */
    Button button;
    /**
     * Id of the review being replied to, taken from the "id" argument and sent as the "id" form
     * field.
     */
    String id = "";
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_reply;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);

        // The fragment must be opened with an arguments bundle, or getArguments() returns null and
        // this call throws.
        id = getArguments().getString("id");
        initTop();
        initClick();
    }

    private void initClick() {

        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Dark text marks that something has been typed; the light color matches the one
                // the button is created with in initTop.
                if (s.length() != 0) {
                    button.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
                } else {
                    button.setTextColor(mContext.getResources().getColor(R.color.app_text_light));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
    }

    private void initTop() {
        mBinding.top.toolbar.setTitle("回复评价");
        button = HComm.TopBarTextButton("保存", ContextCompat.getColor(mContext, R.color.app_text_light));

        // A vertical container of top-bar height with centered gravity keeps the button vertically
        // centered in the toolbar.
        LinearLayout mTitleContainerView = new LinearLayout(getContext());
        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        mTitleContainerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        mTitleContainerView.setGravity(Gravity.CENTER);
        mTitleContainerView.addView(button);
        mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);


        Button cancelButton = HComm.TopBarTextButton("取消", ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.app_text_dark));
        LinearLayout mCancelTitleContainerView = new LinearLayout(getContext());
        mCancelTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        mCancelTitleContainerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        mCancelTitleContainerView.setGravity(Gravity.CENTER);
        mCancelTitleContainerView.addView(cancelButton);
        mBinding.top.toolbar.addLeftView(mCancelTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);

        // Only sends when the trimmed text is non-empty, but the untrimmed text is what gets
        // posted; the dialog shown here is hidden in onSuccess or onFail.
        button.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("comment", mBinding.etName.getText().toString());
                map.put("id", id);
                HHttp.HPost("api/service/reply_comment", map, 0, this);
            }
        });


        cancelButton.setOnClickListener(v -> pop());
    }


    @Override
    public void onSuccess(String data, int type) {
        hideDialog();

        // Type 0 is the request code passed to HPost by the save handler.
        if (type == 0) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    // Subscribers to "refresh" are notified before this fragment is popped off the
                    // stack.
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
        hideDialog();
    }


}
