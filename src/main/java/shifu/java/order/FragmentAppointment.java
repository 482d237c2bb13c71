/*
 * Lets the user pick a date and a time slot for an order's appointment and sends them to the
 * server. The order id and the customer's phone number come from the fragment arguments, and the
 * phone icon dials that number when it is not empty. Two popups fill the date and time fields. The
 * confirm button checks that both are set and that the slot's end is not earlier than now, then
 * posts "date time" with the order id. A successful reply posts a refresh event and closes the
 * fragment.
 */
package shifu.java.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.vondear.rxtool.RxDeviceTool;

import obvalin.java.entitys.HHEvent;

import java.util.HashMap;
import java.util.Map;

import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentAppointmentTimeBinding;

import shifu.java.view.AppointmentDataPopup;
import shifu.java.view.AppointmentTimePopup;

public class FragmentAppointment extends BaseFragment<FragmentAppointmentTimeBinding> implements HttpRequest {
    /**
     * Phone number from the "tell" argument; empty when absent, which leaves the phone icon
     * without effect.
     */
    private String tell;
    /**
     * Empty until the date popup reports a value; the confirm button checks for this.
     */
    private String date = "";
    private String time = "";
    /**
     * Read from the "id" argument, defaulting to an empty string.
     */
    private String order_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment_time;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "预约时间");
        order_id = getArguments().getString("id", "");
        tell = getArguments().getString("tell", "");

        mBinding.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tell)) {
                    RxDeviceTool.dial(mContext, tell);
                }

            }
        });
        mBinding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentDataPopup appointmentDataPopup = new AppointmentDataPopup(mContext, new AppointmentDataPopup.PoptimeListener() {
                    @Override
                    public void times(String year, String month, String day, String time) {
                        // Only the last value from the popup is stored as the date; year, month
                        // and day are not used here.
                        date = time;
                        mBinding.tvDate.setText(date);
                    }
                });
                appointmentDataPopup.showPopupWindow();
            }
        });
        mBinding.tvServiceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentTimePopup appointmentTimePopup = new AppointmentTimePopup(mContext,new AppointmentTimePopup.PoptimeListener() {
                    @Override
                    public void times(String time) {
                        // Qualified with the outer class because the listener parameter is also
                        // named time.
                        FragmentAppointment.this.time = time;
                        mBinding.tvServiceTime.setText(time);
                    }
                });
                appointmentTimePopup.showPopupWindow();
            }
        });

        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When HComm.onClick() returns true the tap is ignored.
                if (HComm.onClick()) return;
                if (TextUtils.isEmpty(date)) {
                    HToast("请选择日期");
                } else if (TextUtils.isEmpty(time)) {
                    HToast("请选择时间段");
                } else {

                    // the last five characters of the time slot are its end time
                    String todayDateTime = CommonUntil.getTodayDateTime();
                    // The current time and the slot end are both turned into longs by
                    // CommonUntil.dataOne so they can be compared.
                    long dateNow = CommonUntil.dataOne(todayDateTime);
                    // For a slot such as "09:00-11:00" the string passed is the date followed by
                    // "-11:00", so a slot counts as past only once its end time has gone by.
                    long s = CommonUntil.dataOne(date + "-" + time.substring(time.length() - 5));
                    if (s < dateNow) {
                        HToast("请选择合适的时间");
                    } else {
                        showDialog();
                        Map<String, String> map = new HashMap<>();
                        // Date and time slot are sent together as one value, separated by a space.
                        map.put("time", date + " " + time);
                        map.put("order_id", order_id);
                        // Tag 1 identifies this request in onSuccess.
                        HHttp.HPost("api/service_order/appointment_time", map, 1, FragmentAppointment.this);
                    }


                }
            }
        });


    }

    @Override
    public void onSuccess(String path, int what) {
        hideDialog();
        if (what == 1) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(path);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));
                    // Other screens receive the "refresh" event before the fragment is popped.
                    EventBus.getDefault().post(new HHEvent("refresh"));
                    pop();
                } else {
                    // On a non-success code the hint is shown and the user can choose again.
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int what, String exception) {
        // A failed request only closes the loading dialog; no message is shown.
        hideDialog();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
