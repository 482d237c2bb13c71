/*
 * Shows a bottom popup with three linked wheels for year, month and day, and reports the choice
 * through PoptimeListener. The constructor builds each wheel from a pair of parallel label arrays
 * (suffixed labels for display, plain two-digit values for output) and starts on today's date.
 * Changing the year or month wheel rebuilds the day wheel for that month's length and clamps the
 * selected day. Pressing OK passes the three values plus a hyphen-joined year-month-day string to
 * the listener and dismisses.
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

import java.util.Calendar;
import java.util.Locale;

import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择日期
 */
@NBSInstrumented
public class AppointmentDataPopup extends BasePopupWindow implements View.OnClickListener,OnWheelChangedListener {
    private View popupView;
    PoptimeListener mPoptimeListener;
    Context mContext;
    private WheelView yearView, monView, dayView;
    /**
     * The range is half-open: the wheel lists minYear through maxYear - 1, which is 81 entries.
     */
    private int minYear = 2019, maxYear = 2100;

    // 声明选中值
    private String[] year, month, day, year2, month2, day2;
    /**
     * Zero-based wheel indices: yearPos counts from minYear, monthPos 0..11 matches
     * Calendar.MONTH, and dayPos 0 is the 1st.
     */
    private int yearPos = 0, monthPos = 0, dayPos = 0, nowYearPos = 0, nowMonthPos = 0, nowDayPos = 0;


    public AppointmentDataPopup(Context context, PoptimeListener poptimeListener) {
        super(context);
        // Runs before the listener is stored, so nothing reached from bindEvent may call
        // mPoptimeListener.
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
        return createPopupById(R.layout.pop_appointment_time);
    }


    private void bindEvent() {
        findViewById(R.id.tvcancel).setOnClickListener(this);
        findViewById(R.id.tvok).setOnClickListener(this);
        yearView = (WheelView) findViewById(R.id.id_year);
        monView = (WheelView) findViewById(R.id.id_month);
        dayView = (WheelView) findViewById(R.id.id_day);
        // initPickerViews sets yearPos and monthPos to today before initDayPickerView reads them;
        // with the default 0s the day list would be sized for January of minYear, giving 31 days.
        initPickerViews();
        initDayPickerView();
        yearView.addChangingListener(this);
        monView.addChangingListener(this);
        dayView.addChangingListener(this);
        yearView.setVisibleItems(5);
        yearView.setViewAdapter(new ArrayWheelAdapter<>(getContext(), year));
        yearView.setCurrentItem(yearPos);
        monView.setViewAdapter(new ArrayWheelAdapter<>(getContext(), month));
        monView.setCurrentItem(monthPos);
    }

    private void initPickerViews() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // 年 min ~ max年
        int yearTotal = maxYear - minYear;
        year = new String[yearTotal];
        year2 = new String[yearTotal];
        for (int i = 0; i < yearTotal; i++) {
            // For i = 0 this gives the suffixed display label and the plain "2019" used for
            // output.
            year[i] = format2LenStr(minYear + i) + "年";
            year2[i] = format2LenStr(minYear + i);

        }

        // 月 1~12
        month = new String[12];
        month2 = new String[12];
        for (int i = 0; i < 12; i++) {
            month[i] = format2LenStr(i + 1) + "月";
            month2[i] = format2LenStr(i + 1);
        }
        // 获取今天的年、月、日索引位置
        nowYearPos = calendar.get(Calendar.YEAR) - minYear;
        nowMonthPos = calendar.get(Calendar.MONTH);
        nowDayPos = calendar.get(Calendar.DAY_OF_MONTH) - 1;

        yearPos = nowYearPos;
        monthPos = nowMonthPos;
        dayPos = nowDayPos;
    }

    private void initDayPickerView() {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 before year and month change so the calendar cannot roll over; the
        // 31st moved into a 30-day month would spill into the next month and report the wrong
        // length.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, minYear + yearPos);
        calendar.set(Calendar.MONTH, monthPos);

        // Length of the chosen month, with leap years included: February of a leap year gives 29.
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        day = new String[maxDays];
        day2 = new String[maxDays];
        for (int i = 0; i < maxDays; i++) {
            day[i] = format2LenStr(i + 1) + "日";
            day2[i] = format2LenStr(i + 1);
        }
        dayView.setViewAdapter(new ArrayWheelAdapter<>(getContext(), day));
        // Keeps the previous day if it still exists; moving from the 31st (index 30) to a 30-day
        // month clamps it to index 29.
        dayPos = Math.min(dayPos, maxDays - 1);
        dayView.setCurrentItem(dayPos);
    }

    /**
     * 位数不足两位补0
     */
    public static String format2LenStr(int num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }


    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tvcancel:
                dismiss();
                break;
            case R.id.tvok:
                // Year and month come from the positions tracked in onChanged, while the day is
                // read directly from the wheel.
                String year = year2[yearPos];
                String month = month2[monthPos];
                String day = day2[dayView.getCurrentItem()];
                String time = year + "-" + month + "-" + day;
                mPoptimeListener.times(year, month, day,time);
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
        if (wheel == yearView) {
            yearPos = newValue;
            // The year decides February's length, so the day wheel is rebuilt as well as for a
            // month change.
            initDayPickerView();

        }
        if (wheel == monView) {
            monthPos = newValue;
            initDayPickerView();
        }
        if (wheel == dayView) {
            dayPos = newValue;
        }
    }


    public interface PoptimeListener {
        void times(String year, String month, String day,String time);
    }
}
