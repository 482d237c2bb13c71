/*
 * Refund request screen for one order: the user writes a reason, may pick a refund kind from a
 * bottom wheel dialog, and submits to the order refund endpoint. onCreate builds the two wheel
 * options, reads the order id and the optional "type" extra, then builds the dialog before wiring
 * the listeners that depend on its views. On the success code, onSuccess posts RefreshOrderEvent
 * events over EventBus so other screens can reload orders, then closes. The request sends only the
 * order id, token and reason text.
 */
package module.store.java.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback2;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;
import com.evneren.hcomm.wheelview.library.wheelview.adapter.ArrayWheelAdapter;
import com.vondear.rxtool.RxKeyboardTool;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.view.CommonUntil;
import module.store.java.entity.RefreshOrderEvent;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityApplySubmitBinding;

import razerdp.util.InputMethodUtils;

public class ActivityApplySubmit extends BaseActivity<ActivityApplySubmitBinding> implements HttpRequest, GetImageSuccessCallback2 {
    private ActivityApplySubmitBinding binding = null;
    Context context;
    private View view;
    private Dialog dialog;
    private WheelView wheelView;
    private TextView tv_ok, tv_cancel;
    private String[] data;
    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath;
    private List<String> mData = new ArrayList<>();
    private String[] photourl;
    private String PHOTOLIST = "";
    private String suffix = "";
    private String id = "";
    /**
     * True when the intent has no "type" extra, which makes a successful refund also post the
     * FRAGMENT_REFRESH event.
     */
    private boolean flag = false;
    private int mMaxNum = 9;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_submit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.mContext;
        binding = mBinding;

        // The two wheel options come from string resources, and the OK button indexes this array
        // by the wheel's current item.
        data = new String[]{getString(R.string.tips_return_product), getString(R.string.tips_return_product_refund)};

        //设置沉浸式
        ImmersionBar.setTitleBar(mActivity, binding.vv);

        initToolBar(binding.toolbar, "");

        id = getIntent().getStringExtra("id");

        if (getIntent().hasExtra("type")) {
            flag = false;
        } else {
            flag = true;
        }

        // Must run before initClick, because initWheelView assigns tv_ok, tv_cancel and dialog,
        // which initClick uses.
        initDiaog();
        initClick();
    }

    private void initClick() {
        binding.scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View view = getWindow().peekDecorView();
                // Touching the scroll area opens the keyboard when the window has no decor view
                // yet, and otherwise hides it and moves focus away from the text box.
                if (view == null) {
                    InputMethodUtils.showInputMethod(binding.et);
                } else {
                    clearFouse();
                }
                // Returning false leaves the touch to the scroll view, so scrolling still works.
                return false;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the chosen option into the type label; this text is not included in the
                // refund request.
                binding.tvType.setText(data[wheelView.getCurrentItem()]);
                dialog.dismiss();
            }
        });
        binding.relType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 200, e.g. 15 characters show "(15/200)"; this
                // counter does not cap the input.
                int count = editable.length();
                binding.wordsnumber.setText("(" + count + "/200)");
            }
        });
        binding.relSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason is rejected with a hint, so submit only runs with text present.
                if (binding.et.getText().length() > 0) {
                    submit();
                } else {
                    HToast(getString(R.string.tips_refund_reason));
                }
            }
        });
    }

    private void initDiaog() {
        view = View.inflate(this, R.layout.dialog_select_reason, null);
        wheelView = (WheelView) view.findViewById(R.id.wheelview);
        initWheelView();
    }

    private void initWheelView() {
        // The wheel displays the same data array that tv_ok reads, so their indexes match.
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(ActivityApplySubmit.this, data));

        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        dialog = new Dialog(ActivityApplySubmit.this,
                R.style.transparentFrameWindowStyle);
        // The content is laid out at one third of the screen height, while the window itself is
        // set to full width and wrap-content height below.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUntil.getScreenHeight(this) / 3));
        Window window = dialog.getWindow();

        // 设置显示动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置显示位置
        wl.x = 0;
        // Setting y to the full display height places the dialog at the bottom edge of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置宽度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Hides the keyboard for the text box and hands focus to relEdit, which must be made focusable
     * first for requestFocus to take.
     */
    private void clearFouse() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            RxKeyboardTool.hideSoftInput(context, binding.et);
        }
        binding.relEdit.setFocusable(true);
        binding.relEdit.setFocusableInTouchMode(true);
        binding.relEdit.requestFocus();
    }

    private void submit() {
        showDialog();
        String url = Constant.getAppId(context) + "/order/refund";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_id", id);
        builder.add("token", HUserTool.getToken(context));
        builder.add("reason", binding.et.getText().toString());
        // Request type 0; onSuccess handles this single request without checking the type.
        httpPostRequset(ActivityApplySubmit.this, url, builder, null, null, 0);
    }

    @Override
    public void onSuccess(String s, int type) {
        // The loading dialog is hidden before parsing, so it also closes when the JSON is invalid.
        hideDialog();
        try {
            JSONObject object = new JSONObject(s);
            // getString throws when "hint" or "code" is absent, and the catch below then skips the
            // events and keeps the screen open.
            HToast(object.getString("hint"));
            // Only the literal code "40000" counts as success; any other code just shows the hint.
            if (object.getString("code").equals("40000")) {
                if (flag) {
                    EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                }
                // ORDER is posted on every success, after the conditional FRAGMENT_REFRESH, and
                // finish follows both.
                EventBus.getDefault().post(new RefreshOrderEvent("ORDER"));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> data, String picIds, List<String> localPathList) {
    }
}
