/*
 * Shows a popup with one wheel over the caller's area strings, with three rows visible, starting
 * at the first entry. onChanged copies each new wheel position into areaPos. OK reports the text
 * at areaPos with the wheel's current index to PopAreaListener and then dismisses, while cancel or
 * any other click only dismisses.
 */
package obvalin.java.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.evneren.hcomm.wheelview.library.wheelview.OnWheelChangedListener;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;
import com.evneren.hcomm.wheelview.library.wheelview.adapter.ArrayWheelAdapter;

import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

public class FabuAreaPopup extends BasePopupWindow implements View.OnClickListener, OnWheelChangedListener {

    private View popupView;
    private WheelView areaView;
    /**
     * Wheel index last reported by onChanged; 0 until the wheel first moves.
     */
    private int areaPos = 0;
    PopAreaListener mAreaListener;
    Context mContext;
    private String[] areas;

    /**
     * areas must have at least one entry, since OK reads areas[areaPos].
     */
    public FabuAreaPopup(Context context, String[] areas, final PopAreaListener listener) {
        super(context);
        this.areas = areas;
        this.mAreaListener = listener;
        mContext = context;
        // Runs after areas is assigned, because bindEvent builds the wheel adapter from that
        // array.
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

        // tvcancel and tvok both route to onClick, which switches on the view id.
        findViewById(R.id.tvcancel).setOnClickListener(this);
        findViewById(R.id.tvok).setOnClickListener(this);
        areaView = (WheelView) findViewById(R.id.id_year);
        areaView.addChangingListener(this);
        areaView.setVisibleItems(3);
        // Each row shows one areas entry, in array order.
        areaView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), areas));
        // Selects index 0 at start, matching areaPos.
        areaView.setCurrentItem(areaPos);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvcancel:
                dismiss();
                break;
            case R.id.tvok:
                String area = areas[areaPos];
                // The text comes from areaPos and the index from the wheel; onChanged keeps the
                // two equal.
                mAreaListener.Area(area, areaView.getCurrentItem());
                // The listener runs before the popup is dismissed.
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only this popup's wheel updates areaPos.
        if (wheel == areaView) {
            areaPos = newValue;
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
