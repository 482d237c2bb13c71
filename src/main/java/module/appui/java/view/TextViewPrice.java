package module.appui.java.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a price with its integer digits large and the "￥" sign and the fraction small.
 */
public class TextViewPrice extends TextView {

    private static final int BIG_SP = 18;
    private static final int SMALL_SP = 12;

    public TextViewPrice(Context context) {
        super(context);
    }

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * "12.50" shows "￥" and ".50" small and "12" large.
     */
    public void setmPrice(String price) {
        setmPrice(price, BIG_SP, SMALL_SP, true);
    }

    /**
     * @param bigSize   text size in sp of the integer digits
     * @param smallSize text size in sp of the sign and the fraction
     * @param showSign  whether the "￥" sign comes first
     */
    public void setmPrice(String price, int bigSize, int smallSize, boolean showSign) {
        String value = price == null ? "" : price;
        String sign = showSign ? "￥" : "";
        int dot = value.indexOf('.');
        int intEnd = sign.length() + (dot < 0 ? value.length() : dot);
        SpannableString text = new SpannableString(sign + value);
        text.setSpan(new AbsoluteSizeSpan(smallSize, true), 0, sign.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(bigSize, true), sign.length(), intEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(smallSize, true), intEnd, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
