/*
 * Shows the user's saved addresses and handles choosing the default address, deleting an address
 * and opening the edit screen. A map from row position to a checked flag decides which row shows
 * as the default. convert() reads that map, so setNewData must have put an entry for each position
 * first. Checking a box sends a default_address request tagged 1, and deleting sends address_del
 * tagged 2. onSuccess() uses that tag to either mark the new default and redraw, or ask the
 * activity to reload. When flag is true, tapping a row returns its address_id to the hosting
 * activity and closes it.
 */
package module.store.java.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.appui.java.view.CommonUntil;
import module.appui.java.view.DialogTool;
import module.store.java.activity.ActivityAddress;
import module.store.java.activity.ActivityAddressEdit;
import module.store.java.entity.AddressEntity;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;

@NBSInstrumented
public class AddressItemAdapter extends BaseQuickAdapter<AddressEntity.ListBean.AddressListBean, BaseViewHolder>implements HttpRequest {
    /**
     * Maps each layout position to whether its checkbox shows as the default. convert() reads it,
     * clearMap() resets it, and onSuccess() sets the confirmed row.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    private ActivityAddress context;
    /**
     * Position whose default request is in flight. onSuccess() for request 1 marks this position,
     * so it must be set before setDefaultAddress is called.
     */
    private int defaultposition=0;
    private List<AddressEntity.ListBean.AddressListBean> list=new ArrayList<>();
    /**
     * When true, tapping a row picks that address for the calling screen instead of doing nothing.
     */
    private boolean flag=false;

    /**
     * ctx becomes mContext, which is used for toasts, dialogs and the token. The activity is used
     * for strings, the app id, the result and refresh.
     */
    public AddressItemAdapter(Context ctx, List<AddressEntity.ListBean.AddressListBean> data,boolean flag,ActivityAddress context) {
        super(R.layout.recycler_item_address, data);
        mContext = ctx;
        this.context=context;
        list=data;
        this.flag=flag;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AddressEntity.ListBean.AddressListBean addressBean) {
        int layoutPosition = baseViewHolder.getLayoutPosition();
        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.checkbox_address);
        TextView name = (TextView) baseViewHolder.getView(com.evneren.hcomm.R.id.name);
        TextView phone = (TextView) baseViewHolder.getView(R.id.phone);
        TextView address = (TextView) baseViewHolder.getView(R.id.address);
        RelativeLayout rel_delete = (RelativeLayout) baseViewHolder.getView(R.id.rel_delete);
        RelativeLayout rel_edit = (RelativeLayout) baseViewHolder.getView(R.id.rel_edit);
        View view_top = baseViewHolder.getView(R.id.view_top);
        View view_bottom = baseViewHolder.getView(R.id.view_bottom);
        view_top.setVisibility(View.GONE);
        view_bottom.setVisibility(View.GONE);

        name.setText(addressBean.getName());
        phone.setText(addressBean.getPhone());
        address.setText(addressBean.getAddress());
        // Type "1" marks the default the server sent. It is copied into the map once and then
        // reset to "0", so a later rebind cannot restore an old default after the user picks
        // another. Example: row 2 arrives with "1", its first bind sets map[2]=true, and after the
        // user picks row 0 and it is confirmed, rebinding row 2 leaves it false.
        if (addressBean.getType().equals("1")) {
            map.put(layoutPosition, true);
            addressBean.setType("0");
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before onClick runs, so isChecked() is true only when the
                // user has just ticked an unticked box. It is unticked again at once, so it only
                // appears checked after the server confirms and onSuccess redraws the list.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    // Sets keys 0 through map.size()-1 to false, so the previous default shows
                    // unchecked on the next redraw.
                    if (map.containsValue(true)) {
                        clearMap();
                    }
                    defaultposition=layoutPosition;
                    Log.e("123",layoutPosition+"");
                    setDefaultAddress(addressBean.getAddress_id());
                }
            }
        });

        //通过map集合来判断对应position的CheckBox是否被选择
        if (map.get(layoutPosition)) {
            checkBox.setChecked(true);
            checkBox.setClickable(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setClickable(true);
        }
        rel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first. Only OK sends the delete request, and Cancel does
                // nothing.
                DialogTool dialogTool = new DialogTool(mContext);
                dialogTool.dialogShow(context.getString(R.string.tips_delete_address));
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        deleteAddress(addressBean.getAddress_id());

                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });

            }
        });
        rel_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick()) {
                    return;
                }
                Bundle bundle=new Bundle();
                // The edit screen receives the address id under the key "id".
                bundle.putString("id",addressBean.getAddress_id());
                CommonUntil.StartActivity(mContext,ActivityAddressEdit.class,bundle);
            }
        });
        baseViewHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick()) {
                    return;
                }
                // Only when flag is set: the address_id goes back to the activity with result code
                // 0, and the activity finishes.
                if (flag){
                    Intent intent = new Intent();
                    intent.putExtra("address_id", addressBean.getAddress_id());
                    context.setResult(0, intent);
                    context.finish();
                }
            }
        });
    }

    /**
     * Posts the id and the user token to the app id path plus "/address/default_address". Request
     * code 1 routes the reply to the first branch of onSuccess.
     */
    private void setDefaultAddress(String id) {
        String path = Constant.getAppId(context) + "/address/default_address";
        FormBody.Builder PostBuilder = new FormBody.Builder();
        PostBuilder.add("id",id);
        PostBuilder.add("token", HUserTool.getToken(mContext));
        HHttp.HPost(path, PostBuilder, 1, this);
    }
    /**
     * Same form as setDefaultAddress but sent to "/address/address_del". Request code 2 routes the
     * reply to the delete branch.
     */
    private void deleteAddress(String id) {
        String path = Constant.getAppId(context) + "/address/address_del";
        FormBody.Builder PostBuilder = new FormBody.Builder();
        PostBuilder.add("id",id);
        PostBuilder.add("token", HUserTool.getToken(mContext));
        HHttp.HPost(path, PostBuilder, 2, this);
    }

    private void clearMap() {
        for (int i = 0; i < map.size(); i++) {
            map.put(i, false);
        }
    }
    /**
     * Dispatches on the request code. Each reply is parsed as JSON and its "code" compared with
     * THE_REQUEST_IS_SUCCESSFUL, and the "hint" text is shown either way. Unparseable JSON is only
     * printed, so the list and checkboxes stay as they were.
     */
    @Override
    public void onSuccess(String data, int code) {
        if (code==1) {
            try {
                JSONObject da = new JSONObject(data);
                if (da.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Toast.makeText(mContext, da.optString("hint"), Toast.LENGTH_SHORT).show();
                    // Marks the confirmed position, then redraws every row. This also unlocks and
                    // unticks the row that was the default before.
                    map.put(defaultposition, true);
                    this.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, da.optString("hint"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (code==2){
            try {
                JSONObject da = new JSONObject(data);
                if (da.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    Toast.makeText(mContext, da.optString("hint"), Toast.LENGTH_SHORT).show();
                    // After a delete, the activity reloads the whole list rather than the row
                    // being removed locally.
                    context.onRefresh();
                } else {
                    Toast.makeText(mContext, da.optString("hint"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On a failed request nothing changes. The ticked box was already unticked in the click
     * handler, so the old default still shows.
     */
    @Override
    public void onFail(int code, String msg) {

    }

    /**
     * Calls super first, then rebuilds the map with false for indices 0 to size-1, so convert()
     * finds an entry for every row. Null data leaves the map empty.
     */
    @Override
    public void setNewData(List<AddressEntity.ListBean.AddressListBean> data) {
        super.setNewData(data);
        if (map.size()>0){
            map.clear();
        }
        if (data!=null){
            for (int i = 0; i < data.size(); i++) {
                map.put(i, false);
            }
        }
    }
}
