/*
 * Shows the shipment tracking for one order. onCreate reads the "id" extra, builds a GET URL that
 * carries that id and the user token, and passes this activity to httpGetRequset as the
 * HttpRequest callback. onSuccess parses the reply and fills in the courier name, tracking number,
 * status and a RecyclerView of tracking entries, or shows the server's hint and hides the content.
 * The toolbar's back arrow closes the screen, and its image button builds and shows a popup menu
 * with shortcuts to messages, the home screen and a customer-service call.
 */
package module.store.java.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxSPTool;

import module.appui.java.adapter.LogisticsAdapter;
import module.appui.java.entitys.LogisticsEntity;
import module.appui.java.view.DialogTool;

import obvalin.java.entitys.HHEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityLogisticsBinding;

import shifu.java.activity.HomeShifuActivity;

@NBSInstrumented
public class ActivityLogistics extends BaseActivity<ActivityLogisticsBinding> implements HttpRequest{
    /**
     * Copied from mContext in onCreate, then used to build the request URL and the RecyclerView's
     * layout manager.
     */
    Context context;
    private ActivityLogisticsBinding binding = null;
    private LogisticsAdapter adapter = null;
    private String id = "";
    /**
     * Starts as an empty entity, and onSuccess replaces it with each successfully parsed reply.
     */
    private LogisticsEntity entity = new LogisticsEntity();
    /**
     * Null until the toolbar image is first tapped, and initViews creates a new window on every
     * tap, so the row handlers always dismiss the latest one.
     */
    private PopupWindow mPopupWindow;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mBinding;
        context = mContext;
        ImmersionBar.setTitleBar(mActivity, binding.vv);
        initToolBar1(binding.toolbar, "", binding.img);
        // If the extra is missing, id is null and string concatenation puts the text "null" into
        // the URL in both places.
        id = getIntent().getStringExtra("id");
        // With id "42" this becomes <appId>/order/logistics/42?token=<token>&id=42, so the id
        // appears both in the path and as a query parameter.
        String url = Constant.getAppId(context) + "/order/logistics/" + id + "?token=" + HUserTool.getToken(context) +
                "&id=" + id;
        // The reply comes back through this activity's onSuccess or onFail, because the activity
        // passes itself as the HttpRequest.
        httpGetRequset(ActivityLogistics.this, url, LogisticsEntity.class, null, 0);

    }
    /**
     * Gives the toolbar a white background, a back icon and areaStr as its title (empty here),
     * makes the back arrow finish the screen, and makes img open the popup menu.
     */
    public void initToolBar1(Toolbar toolbar, String areaStr, ImageView img) {
        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_backgroud_white));
        toolbar.setNavigationIcon(R.mipmap.ic_action_back2);
        toolbar.setTitle(areaStr);
        toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initViews must run before showAsDropDown because it creates mPopupWindow, and on
                // the first tap the field would otherwise still be null.
                initViews();
                mPopupWindow.showAsDropDown(v);

            }
        });
    }

    /**
     * Inflates popupwindow_home into a wrap-content PopupWindow and wires its three rows. The
     * non-null background drawable together with outside-touchable lets a touch outside the window
     * dismiss it.
     */
    private void initViews (){

        View view = View.inflate(mContext,R.layout.popupwindow_home,null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout llmessage = (LinearLayout)view.findViewById(R.id.ll_message);
        LinearLayout llhome = (LinearLayout)view.findViewById(R.id.ll_home);
        LinearLayout llkefu = (LinearLayout)view.findViewById(R.id.ll_kefu);

        llmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user gets a response. Otherwise the tap does nothing and the
                // popup stays open. On login, "order2msg" is posted on the default EventBus before
                // the popup and this screen close.
                if(HUserTool.getLogin(mContext)){
                    EventBus.getDefault().post(new HHEvent("order2msg"));
                    mPopupWindow.dismiss();
                    finish();
                }
            }
        });

        llhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the home screen on index 0, then finishes, so Back from home does not
                // return to this screen.
                bundle.putInt("index", 0);
                StartActivity(HomeShifuActivity.class, bundle);
                mPopupWindow.dismiss();
                finish();
            }
        });

        llkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTool dialogTool = new DialogTool(mContext);
                dialogTool.dialogShow(mContext.getString(com.evneren.hcomm.R.string.tips_callphone));
                // The number is dialled only on OK, using the value stored under "company_phone"
                // through RxSPTool, and cancel does nothing. The popup closes at once, whatever
                // the user picks in the dialog.
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        RxDeviceTool.dial(mContext,RxSPTool.getString(mContext, "company_phone"));

                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onSuccess(String result, int id) {
        try {
            // The raw text is parsed once to check the code and parsed again into LogisticsEntity
            // only on success. A malformed reply or a missing "code" key throws JSONException,
            // which is only printed, so the view is left as it was.
            JSONObject object = NBSJSONObjectInstrumentation.init(result);
            // "40000" marks a successful response
            if (object.getString("code").equals("40000")){
                binding.scroll.setVisibility(View.VISIBLE);
                entity =  NBSGsonInstrumentation.fromJson(GsonUtil.gson(), result, LogisticsEntity.class);
                // These calls require getList() and getExpress_info() to be non-null on success,
                // and only the express list is checked.
                binding.name.setText(entity.getList().getExpress_info().getExpress_name());
                binding.number.setText(entity.getList().getExpress_info().getExpress_no());

                binding.status.setText(entity.getList().getExpress_info().getExpress_status());
                // With a null list no adapter is set, so the header fields show while the
                // RecyclerView stays empty.
                if (entity.getList().getExpress_list() != null){
                    adapter = new LogisticsAdapter(entity.getList().getExpress_list());
                    binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
                    binding.recyclerview.setAdapter(adapter);
                }

            }else {
                // A missing "hint" key throws here, before the content is hidden.
                HToast(object.getString("hint"));
                binding.scroll.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String e) {

    }
}
