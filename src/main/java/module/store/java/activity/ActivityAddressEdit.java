/*
 * Screen for entering a new delivery address or editing an existing one, picking the region from a
 * wheel dialog and saving through the address_add endpoint. When the intent carries extras,
 * initBundle fetches the stored address and onSuccess fills the form and region ids from it. The
 * region ids are kept in fields, set either by that load or by onOkClick, and sent with the name,
 * phone and street on submit. Both requests reach onSuccess, and the type code (0 for load, 1 for
 * save) picks the branch.
 */
package module.store.java.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.DialogStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.LoadStyle;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.MyWheelDialog;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.callback.OnWheelClickListener;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.entity.Address;

import module.appui.java.view.CommonUntil;
import module.store.java.entity.AddressEditNewEntity;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityAddressEditBinding;

public class ActivityAddressEdit extends BaseActivity<ActivityAddressEditBinding> implements HttpRequest, OnWheelClickListener {
    private ActivityAddressEditBinding binding = null;
    Context context;
    private MyWheelDialog mDialog;
    /**
     * Region ids stay empty strings until a load or a wheel selection sets them, and are posted as
     * they are.
     */
    private String cityid = "";
    private String proviceid = "";
    private String areaid = "";
    /**
     * Filled from the "id" extra when an existing address is opened; left as "" for a new one.
     */
    private String id = "";//修改地址传id用

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    private AddressEditNewEntity entity = null;//加入可以查看后台返回信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mBinding;
        context = this.mContext;

        //设置沉浸式
        ImmersionBar.setTitleBar(mActivity, binding.v1);

        initToolBar(binding.toolbar, "");

        // Created once here and reused, so each tap on the province field reopens the same wheel.
        mDialog = new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this);

        initBundle();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        // Any extras bundle triggers the load, which shows the loading dialog; onSuccess or onFail
        // hides it again.
        if (bundle != null) {
            showDialog();
            id = bundle.getString("id");
            HHttp.HGet(Constant.getAppId(context) + "/address/address_add?token=" + HUserTool.getToken(context) + "&id=" + id, 0, ActivityAddressEdit.this);
        }
    }

    private void initClick() {
        // Tapping the background makes the three inputs unfocusable, and each input's own click
        // listener restores focus through getFocusable.
        binding.lin.setOnClickListener(v -> {
            binding.etName.setFocusable(false);
            binding.etPhone.setFocusable(false);
            binding.etAddressDetail.setFocusable(false);
        });
        binding.etProvice.setOnClickListener(v -> mDialog.show());
        binding.btn.setOnClickListener(v -> {
            submitAddress();
        });

        binding.etName.setOnClickListener(v -> {
            getFocusable(binding.etName);
        });

        binding.etPhone.setOnClickListener(v -> {
            getFocusable(binding.etPhone);
        });
        binding.etAddressDetail.setOnClickListener(v -> {
            getFocusable(binding.etAddressDetail);
        });
    }

    private void submitAddress() {
        // The save only runs when CommonUntil.onClick() returns false, and only after the phone
        // text passes CommonUntil.isPhone.
        if (!CommonUntil.onClick()) {
            if (CommonUntil.isPhone(binding.etPhone.getText().toString())) {
                showDialog();
                String url = Constant.getAppId(context) + "/address/address_add";
                FormBody.Builder builder = new FormBody.Builder();
                if (id.equals("")) {
                    builder.add("id", "");
                } else {
                    builder.add("id", id);
                }
                builder.add("truename", binding.etName.getText().toString());
                builder.add("mobile", binding.etPhone.getText().toString());
                builder.add("province_id", proviceid);
                builder.add("city_id", cityid);
                builder.add("area_id", areaid);
                builder.add("address", binding.etAddressDetail.getText().toString());
                builder.add("token", HUserTool.getToken(context));
                // Request type 1 routes the reply to the save branch of onSuccess.
                httpPostRequset(ActivityAddressEdit.this, url, builder, null, null, 1);
            } else {
                HToast("请填写正确手机");
            }
        }

    }

    private void getFocusable(EditText et) {
        // Both focus flags must be set again, because the background click cleared focusability
        // and requestFocus needs it.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);

        et.requestFocus();
        et.findFocus();
    }

    @Override
    public void onSuccess(String s, int type) {
        if (type == 0) {
            // Type 0 is the reply to the GET from initBundle.
            entity = GsonUtil.gson().fromJson(s, AddressEditNewEntity.class);
            // A response without an address, such as an error response, leaves the form empty.
            if (entity == null || entity.getList() == null || entity.getList().getAddress_detail() == null) {
                hideDialog();
                return;
            }
            binding.etName.setText(entity.getList().getAddress_detail().getTruename());
            binding.etPhone.setText(entity.getList().getAddress_detail().getMobile());
            binding.etProvice.setText(entity.getList().getAddress_detail().getRegion_detail());
            binding.etAddressDetail.setText(entity.getList().getAddress_detail().getAddress());

            // Keeping the loaded ids means saving without reopening the wheel resends the stored
            // region.
            proviceid = entity.getList().getAddress_detail().getProvince_id();
            cityid = entity.getList().getAddress_detail().getCity_id();
            areaid = entity.getList().getAddress_detail().getArea_id();

        } else if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // Both outcomes show the server's hint, but only the success code closes the
                // screen.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    finish();
                } else {
                    HToast(jsonObject.optString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // The save may have reached the server even though its reply could not be parsed,
                // so the message reports the status as unknown.
                HToast("地址保存状态未知，请稍后查看");
            }
        }
        // Runs for both request types; the early return above hides the dialog on its own path.
        hideDialog();
    }


    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
    }


    @Override
    public void onOkClick(Address address) {
        // Names are joined with no separator, so province "A", city "B" and county "C" show as
        // "ABC"; the three ids replace any loaded earlier.
        binding.etProvice.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
        proviceid = address.getProvinceID();
        cityid = address.getCityID();
        areaid = address.getCountryID();
    }


    @Override
    public void onCancelClick() {
        mDialog.dismiss();
    }
}
