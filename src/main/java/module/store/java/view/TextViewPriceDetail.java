/*
 * A compound view that inflates a price layout and shows a price string as an integer part and a
 * fractional part in two TextViews. setmPrice takes either a single price or two comma-separated
 * prices. The fraction view is hidden whenever the displayed part has no decimal point.
 */
package module.store.java.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class TextViewPriceDetail extends LinearLayout {
    private TextView mtvPrice;
    private TextView mIntegerView;
    private TextView mFractionView;

    public TextViewPriceDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvpricedetail, this);
        mtvPrice = findViewById(R.id.tvPrice);
        mIntegerView = findViewById(R.id.tvPrice1);
        mFractionView = findViewById(R.id.tvPrice2);

    }


    public void setmPrice(String price) {
        mtvPrice.setVisibility(VISIBLE);
        mFractionView.setVisibility(VISIBLE);
        // Example: "12.50,3.00" splits into "12.50" and "3.00". The integer view shows "12" and
        // the fraction view shows ".50", taken from the part before the comma.
        if (price.contains(",")) {
            String[] s = price.split(",");
            String price1 = s[0];//供佣
            String price2 = s[1];//加价
            if (price1.contains(".")) {
                // The dot is escaped because split takes a regular expression. The value needs
                // digits after the dot: "5." splits into one element, so reading index 1 would
                // throw.
                String[] priceGy = price1.split("\\.");
                mIntegerView.setText(priceGy[0]);
                mFractionView.setText("." + priceGy[1]);
            } else {
                // With no decimal point the fraction view is set to GONE; it is made visible
                // again at the start of the next call.
                mFractionView.setVisibility(GONE);
                mIntegerView.setText(price1);
            }
            if (price2.contains(".")) {
                String[] priceJj = price2.split("\\.");
            }
        } else if (price.contains(".")) {
            // Without a comma the whole string is one price, so "8.9" shows "8" and ".9".
            String[] priceGy = price.split("\\.");
            mIntegerView.setText(priceGy[0]);
            mFractionView.setText("." + priceGy[1]);
        } else {
            // For example, "15" is shown as "15" with the fraction view hidden.
            mFractionView.setVisibility(GONE);
            mIntegerView.setText(price);
        }
    }
}
