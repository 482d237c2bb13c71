/*
 * Binds site-message rows with text, time, a read badge and an optional checkbox. Tapping a row
 * opens the message detail screen once the server read call succeeds. Selection lives in three
 * collections that checkbox taps, selectOfAddAll, selectOfRemoveAll and deleteData keep aligned:
 * layout positions (selected), ids (the static mDataId, shared by every instance) and the beans
 * (deleteData). The host sets the select mode and the checkbox visibility through setSelect and
 * Opearable. Both take effect only when rows are next bound. Each checkbox tap calls the
 * registered CheckBoxChangeInterface.
 */
package module.appui.java.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.R;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.loadDialog.LoadDialog;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.utils.HUserTool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import module.appui.java.activity.ActivitySiteMessageDetail;
import module.appui.java.entitys.SiteMessageEntity;
import module.appui.java.view.CommonUntil;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteNewMessageAdapter extends BaseQuickAdapter<SiteMessageEntity.ListBean.SiteMessageBean, BaseViewHolder> {

    private Context context;
    /**
     * Must be set through setCheckBoxChangeInterface before any checkbox is tapped, because the
     * tap handler calls it without a null check.
     */
    public CheckBoxChangeInterface checkBoxChangeInterface;
    private List<SiteMessageEntity.ListBean.SiteMessageBean> deleteData = new ArrayList<>();
    /**
     * Static, so ids chosen in one adapter are visible to every other instance. selectOfAddAll
     * swaps in a new list rather than refilling this one.
     */
    public static List<String> mDataId = new ArrayList<>();
    private boolean flag = false;
    private LinkedList<Integer> selected = new LinkedList<>();
    private LinkedList<Integer> sList = new LinkedList<>();
    /**
     * Mode 1 checks every row and mode 0 unchecks every row. Any other value (2 by default) checks
     * only the positions held in selected.
     */
    private int select = 2;
    private String msg;
    private Activity mActivity = null;
    private LoadDialog mLoadDialog;

    public SiteNewMessageAdapter(Context context, int layoutId, @Nullable List<SiteMessageEntity.ListBean.SiteMessageBean> data,String type) {
        super(layoutId, data);
        this.context = context;
        msg = type;
        mActivity = (Activity) context;
        mLoadDialog = new LoadDialog(context);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SiteMessageEntity.ListBean.SiteMessageBean item) {
        helper.setIsRecyclable(false);

        String content = item.getContent();

        helper.setText(R.id.tv_title, content);

        helper.setText(org.obvaren.nsf.R.id.tv_time, item.getCreated_at());
        TextView tv_read = helper.getView(org.obvaren.nsf.R.id.tv_read);
        // A row with "40015" gets the highlighted badge and "40016" gets the gray one. Any other
        // value leaves the background unchanged, and a null value throws here.
        if (item.getIs_read().equals("40015")) {
            tv_read.setBackgroundResource(org.obvaren.nsf.R.drawable.bg_fragmentmy_message);
        } else if (item.getIs_read().equals("40016")) {
            tv_read.setBackgroundResource(org.obvaren.nsf.R.drawable.bg_fragmentmy_message_gray);
        }

        final CheckBox cbx = helper.getView(org.obvaren.nsf.R.id.cbx);
        if (select == 1) {
            cbx.setChecked(true);
        } else if (select == 0) {
            cbx.setChecked(false);
        } else {
            // The layout position is the key that the tap handler stored, so the row's checked
            // state is restored when it is rebound.
            final Integer po = helper.getLayoutPosition();
            if (selected.contains(po)) {
                cbx.setChecked(true);
            } else {
                cbx.setChecked(false);
            }
        }
        cbx.setTag(helper.getLayoutPosition());
        cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer po = helper.getLayoutPosition();
                // Any manual tap drops back to mode 2, so the next bind follows the per-position
                // list instead of an all/none mode.
                if (select != 2) select = 2;
                if (cbx.isChecked()) {
                    mDataId.add(item.getId());
                    selected.add(po);
                    deleteData.add(item);
                    Log.e("添加", "");
                } else {
                    // Removes only the first matching id, so an id added twice leaves one copy
                    // behind.
                    mDataId.remove(item.getId());
                    // po is a boxed Integer, so this removes that value and not the element at
                    // index po; removing 5 from [3, 5] leaves [3].
                    selected.remove(po);
                    deleteData.remove(item);
                }
                checkBoxChangeInterface.checkBoxChange();
            }
        });
        if (flag) {
            cbx.setVisibility(View.VISIBLE);
        } else {
            cbx.setVisibility(View.GONE);
        }

        LinearLayout ll_item = helper.getView(org.obvaren.nsf.R.id.ll_0);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored whenever CommonUntil.onClick() returns true.
                if (CommonUntil.onClick()) {
                } else {
                    mLoadDialog.showDialog();
                    // The relative path carries the message id and the user's token as query
                    // parameters.
                    String url = "api/message/read?id=" + item.getId() + "&token=" + HUserTool.getToken(context);
                    HHttp.HGet(url, 0, new HttpRequest() {
                        @Override
                        public void onSuccess(String data, int type) {
                            mLoadDialog.hideDialog();
                            try {
                                JSONObject obj = new JSONObject(data);
                                if (obj.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                                    // The server hint is shown unless it is "已读取" or empty. A
                                    // missing hint makes getString throw, which the catch below
                                    // absorbs.
                                    if (!obj.getString("hint").equals("已读取") && !obj.getString("hint").equals("")){
                                        HToast.getInstance().showToast(obj.getString("hint"));
                                    }

                                    Intent intent = new Intent(context, ActivitySiteMessageDetail.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", item.getId());
                                    bundle.putString("msg",msg);
                                    intent.putExtras(bundle);

                                    // The bean is marked read locally before the detail screen
                                    // opens, so the row shows the gray badge when it is next
                                    // bound.
                                    item.setIs_read("40016");

                                    // The result returns to the owning activity under request code
                                    // 10001, not to this adapter.
                                    mActivity.startActivityForResult(intent,10001);
                                } else {
                                    HToast.getInstance().showToast(obj.getString("hint"));
                                }
                            } catch (JSONException e) {
                                // A malformed response is only logged, and the dialog was already
                                // hidden above.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            mLoadDialog.hideDialog();
                            HToast.getInstance().showToast(errMsg);
                        }
                    });
                }
            }
        });
    }

    public void setCheckBoxChangeInterface(CheckBoxChangeInterface checkBoxChangeInterface) {
        this.checkBoxChangeInterface = checkBoxChangeInterface;
    }

    public void Opearable(boolean flag) {
        this.flag = flag;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    //全选
    private List<String> dList = new ArrayList<>();

    /**
     * Rebuilds the selection from scratch as every data index and id. For example, three messages
     * give selected [0, 1, 2] and their three ids. It does not refresh the views, so the host
     * still needs setSelect and a rebind for checkboxes to change.
     */
    public void selectOfAddAll() {
        sList.clear();
        dList.clear();
        // A null data list is replaced with an empty one, so the loop runs zero times.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        for (int i = 0; i < mData.size(); i++) {
            Integer j = i;
            sList.add(j);
            dList.add(mData.get(i).getId());
        }
        deleteData.clear();
        deleteData.addAll(mData);
        selected = sList;
        mDataId = dList;
    }

    //删除选择
    public void deleteData() {
        // Removes beans by equality, redraws, then clears every selection list so no stale
        // positions or ids remain.
        mData.removeAll(deleteData);
        notifyDataSetChanged();
        selectOfRemoveAll();
    }

    //全不选
    public void selectOfRemoveAll() {
        // After selectOfAddAll, selected and sList are the same list, so clearing one clears both.
        selected.clear();
        mDataId.clear();
        deleteData.clear();
    }

    public interface CheckBoxChangeInterface {
        void checkBoxChange();
    }
}
