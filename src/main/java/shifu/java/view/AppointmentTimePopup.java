/*
 * Bottom popup with a single wheel of 24 one-hour slots that reports the chosen slot label through
 * PoptimeListener when OK is pressed. The constructor builds the labels and preselects the slot
 * containing the current hour; cancel or any other click only dismisses.
 */
package shifu.java.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.evneren.hcomm.wheelview.library.wheelview.OnWheelChangedListener;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;
import com.evneren.hcomm.wheelview.library.wheelview.adapter.ArrayWheelAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择预约时间
 */
@NBSInstrumented
public class AppointmentTimePopup extends BasePopupWindow implements View.OnClickListener,OnWheelChangedListener {
    private WheelView  hourView;
    PoptimeListener mPoptimeListener;
    Context mContext;

    // 声明选中值
    private String[] time, hour;
    private int  hourPos = 0;


    public AppointmentTimePopup(Context context, PoptimeListener poptimeListener) {
        super(context);
        bindEvent();
        mPoptimeListener = poptimeListener;
        mContext = context;
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_appointment_time2);
    }


    private void bindEvent() {
        findViewById(R.id.tvcancel).setOnClickListener(this);
        findViewById(R.id.tvok).setOnClickListener(this);
        hourView = (WheelView) findViewById(R.id.id_hour);
        initPickerViews();
        hourView.setCurrentItem(5);
        hourView.setViewAdapter(new ArrayWheelAdapter<>(getContext(), hour));
        // Leaves the wheel on the slot of the current hour computed in initPickerViews.
        hourView.setCurrentItem(hourPos);
    }

    private void initPickerViews() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // The pattern "#00" pads to two digits: 9 becomes "09", 13 stays "13".
        DecimalFormat df = new DecimalFormat("#00");

        time = new String[24];
        hour = new String[24];
        for (int i = 0; i < 24; i++) {
            // Slot i runs from hour i to hour i + 1: i = 9 gives "09:00-10:00", and i = 23 gives
            // "23:00-24:00".
            String first =  String.format("%s:00", (df.format(i)));
            String last =  String.format("-%s:00", (df.format(i+1)));
            time[i] = first;
            hour[i] = first+last;
        }

        // HOUR_OF_DAY is 0..23, matching the slot indices, so at 14:35 the slot "14:00-15:00" is
        // preselected.
        hourPos = calendar.get(Calendar.HOUR_OF_DAY);//小时
    }


    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tvcancel:
                dismiss();
                break;
            case R.id.tvok:
                // Reports the full slot label, read from the wheel's current item rather than from
                // hourPos.
                String hour1 = hour[hourView.getCurrentItem()];
                mPoptimeListener.times(hour1);
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        if (wheel == hourView) {
            hourPos = newValue;
        }
    }


    public interface PoptimeListener {
        /**
         * Receives the chosen slot label, such as "09:00-10:00".
         */
        void times(String year);
    }
}
