package obvalin.java.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.evneren.hcomm.wheelview.library.wheelview.OnWheelChangedListener;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;
import com.evneren.hcomm.wheelview.library.wheelview.adapter.ArrayWheelAdapter;

import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Single-wheel picker over the caller's strings. OK returns the chosen text and its index.
 */
public class FabuAreaPopup extends BasePopupWindow implements View.OnClickListener, OnWheelChangedListener {

    private View popupView;
    private WheelView yearView;
    /**
     * Follows the wheel through onChanged and starts at the first entry.
     */
    private int yearPos = 0;
    PopAreaListener mPoptimeListener;
    Context mContext;
    private String[] year;

    /**
     * y must have at least one entry, since OK reads year[yearPos].
     */
    public FabuAreaPopup(Context context, String[] y, final PopAreaListener listener) {
        super(context);
        this.year = y;
        this.mPoptimeListener = listener;
        mContext = context;
        bindEvent();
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

        return createPopupById(R.layout.pop_area);
    }


    private void bindEvent() {

        findViewById(R.id.tvcancel).setOnClickListener(this);
        findViewById(R.id.tvok).setOnClickListener(this);
        yearView = (WheelView) findViewById(R.id.id_year);
        yearView.addChangingListener(this);
        yearView.setVisibleItems(3);
        yearView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), year));
        yearView.setCurrentItem(yearPos);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvcancel:
                dismiss();
                break;
            case R.id.tvok:
                String y = year[yearPos];
                // The text comes from yearPos and the index from the wheel; onChanged keeps the
                // two equal.
                mPoptimeListener.Area(y, yearView.getCurrentItem());
                dismiss();
                break;
            // Any other click closes without reporting.
            default:
                dismiss();
                break;
        }
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == yearView) {
            yearPos = newValue;
        }
    }

    /**
     * 地区回调接口
     */
    public interface PopAreaListener {
        /**
         * 点击确定
         * @param area  选中的地区
         * @param cur   选中的位置
         */
        void Area(String area, int cur);


    }
}
