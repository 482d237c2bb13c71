/*
 * Shows a popup for picking a month, a day and a one-hour slot; the year is not chosen but
 * inferred from comparisons against the month, day and hour at the moment the popup was built. A
 * choice that falls before that moment moves yearPos to the next year. initPickerViews builds the
 * string tables and records the current positions. initDayPickerView rebuilds the day wheel for
 * the inferred year and chosen month. onChanged updates the positions and recomputes yearPos as
 * wheels turn. OK passes year, month, day, slot and slot-start strings to PoptimeListener.
 */
package obvalin.java.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.evneren.hcomm.wheelview.library.wheelview.OnWheelChangedListener;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;
import com.evneren.hcomm.wheelview.library.wheelview.adapter.ArrayWheelAdapter;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

public class TimePopup extends BasePopupWindow implements View.OnClickListener, OnWheelChangedListener {

    private WheelView dayView, monView, hourView;
    /**
     * 最小年份
     */
    private int minYear = 1900;
    /**
     * 最大年份
     */
    private int maxYear = 2200;
    private int nowYear = 0;
    /**
     * 默认选中年position
     */
    private int yearPos = 0;
    /**
     * 默认选中月position
     */
    private int monthPos = 0;
    /**
     * 默认选中日position
     */
    private int dayPos = 0;
    private int hourPos = 0;
    private int nowYearPos = 0;
    private int nowMonthPos = 0;
    private int nowDayPos = 0;
    private int nowHourPos = 0;

    /**
     * 日期和时间
     */
    private Calendar calendar = Calendar.getInstance();

    PoptimeListener mPoptimeListener;
    Context mContext;
    private String[] hour;
    private String[] time;
    private String[] year;
    private String[] month;
    private String[] monthCH;
    private String[] day;
    private String[] dayCH;
    private View popupView;

    public TimePopup(Context context, final PoptimeListener listener) {
        super(context);
        bindEvent();
        this.mPoptimeListener = listener;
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

        return createPopupById(R.layout.pop_time);
    }


    private void bindEvent() {

        findViewById(R.id.tvcancel).setOnClickListener(this);
        findViewById(R.id.tvok).setOnClickListener(this);
        monView = (WheelView) findViewById(R.id.id_month);
        dayView = (WheelView) findViewById(R.id.id_day);
        hourView = (WheelView) findViewById(R.id.id_hour);
        // Must run before initDayPickerView and the adapters below, since it fills monthCH and
        // hour and sets yearPos, monthPos, dayPos and hourPos.
        initPickerViews();
        initDayPickerView();
        // 添加change事件
        monView.addChangingListener(this);
        monView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), monthCH));
        monView.setCurrentItem(monthPos);
        // 添加change事件
        hourView.addChangingListener(this);
        hourView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), hour));
        hourView.setCurrentItem(hourPos);

        // 添加change事件
        dayView.addChangingListener(this);
    }

    private void initPickerViews() {
        //设置时间范围
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // count is 300, giving "1900" to "2199"; maxYear itself is excluded.
        int count = maxYear - minYear;
        year = new String[count];
        for (int i = 0; i < count; i++) {
            year[i] = format2LenStr(minYear + i);
        }

        month = new String[12];
        monthCH = new String[12];
        for (int i = 0; i < 12; i++) {
            month[i] = format2LenStr(i + 1);
            monthCH[i] = format2LenStr(i + 1) + "月";
        }

        // Pads to two digits: slot 9 is "09:00-10:00" and slot 23 "23:00-24:00"; time keeps only
        // the start, "09:00".
        DecimalFormat df = new DecimalFormat("#00");
        time = new String[24];
        hour = new String[24];

        for (int i = 0; i < 24; i++) {
            String start = String.format("%s:00", df.format(i));
            String end = String.format("-%s:00", df.format(i + 1));
            time[i] = start ;
            hour[i] = start + end;
        }

        //默认选中
        yearPos = calendar.get(Calendar.YEAR) - minYear;
        // Calendar.MONTH is 0-based and maps straight to a position; day of month is 1-based,
        // hence the minus 1.
        monthPos = calendar.get(Calendar.MONTH);
        dayPos = (calendar.get(Calendar.DAY_OF_MONTH)) - 1;
        hourPos = calendar.get(Calendar.HOUR_OF_DAY);
        nowYearPos = yearPos;
        nowMonthPos = monthPos;
        nowDayPos = dayPos;
        nowHourPos = hourPos;
        nowYear = minYear + yearPos;
    }

    private void initDayPickerView() {
        // Day is set to 1 before year and month, so a day such as 31 cannot roll into the next
        // month when the month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, minYear + yearPos);
        calendar.set(Calendar.MONTH, monthPos);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = new String[maxDay];
        dayCH = new String[maxDay];
        for (int i = 0; i < maxDay; i++) {
            day[i] = format2LenStr(i + 1);
            dayCH[i] = format2LenStr(i + 1) + "日";
        }
        // Clamps to the last day, e.g. position 30 (the 31st) becomes 29 when the month has 30
        // days.
        if (dayPos > maxDay - 1) {
            dayPos = maxDay - 1;
        }
        dayView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), dayCH));
        dayView.setCurrentItem(dayPos);
    }

    public static String format2LenStr(int num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvcancel:
                dismiss();
                break;
            case R.id.tvok:
                // Year and month come from the tracked positions, but day and hour are read
                // straight from the wheels.
                String y = year[yearPos];
                String mom = month[monthPos];
                //日最小取1号
                String d = day[dayView.getCurrentItem()];
                //时间拼接
                String h = hour[hourView.getCurrentItem()];

                String t = time[hourView.getCurrentItem()];
                //年月日时间拼接
                mPoptimeListener.times(y, mom, d, h,t);
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == monView) {
            monthPos = newValue;
            // Full comparison with the recorded moment: with month 5, day 10, hour 14, picking
            // month 3, or month 5 with day 10 and hour 13, gives next year; month 5, day 10, hour
            // 14 stays this year.
            if (monthPos < nowMonthPos || (monthPos == nowMonthPos && (dayPos < nowDayPos
                    || (dayPos == nowDayPos && hourPos < nowHourPos)))) {
                yearPos = nowYearPos + 1;
            } else {
                yearPos = nowYearPos;
            }
            // Days are rebuilt after every month change, since month length and year may both have
            // changed.
            initDayPickerView();
        } else if (wheel == dayView) {
            dayPos = newValue;
            // An earlier month means next year without rebuilding the days; a later month leaves
            // yearPos as it was.
            if (monthPos < nowMonthPos) {
                yearPos = nowYearPos + 1;
            } else if (monthPos == nowMonthPos) {
                if (dayPos < nowDayPos || (dayPos == nowDayPos && hourPos < nowHourPos)) {
                    yearPos = nowYearPos + 1;
                } else {
                    yearPos = nowYearPos;
                }
                // At the current month the day list is rebuilt only when the inferred year is not
                // the current one.
                if (yearPos + minYear != nowYear) {
                    initDayPickerView();
                }
            }
        } else if (wheel == hourView) {
            hourPos = newValue;
                    // Same scheme as the day branch, but the hour is compared only when both month
                    // and day equal the current ones.
                    if (monthPos < nowMonthPos) {
                yearPos = nowYearPos + 1;
            } else if (monthPos == nowMonthPos) {
                if (dayPos < nowDayPos) {
                    yearPos = nowYearPos + 1;
                } else if (dayPos == nowDayPos) {
                    if (hourPos < nowHourPos) {
                        yearPos = nowYearPos + 1;
                    } else {
                        yearPos = nowYearPos;
                    }
                    if (yearPos + minYear != nowYear) {
                        initDayPickerView();
                    }
                }
            }
        }
    }

    /**
     * 时间回调接口
     */
    public interface PoptimeListener {
        /**
         * @param year  年
         * @param month 月
         * @param day   日
         */
        //点击确定
        void times(String year, String month, String day, String time,String labeltime);


    }


}
