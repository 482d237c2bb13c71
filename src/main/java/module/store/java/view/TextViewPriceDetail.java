package module.store.java.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.nsf.R;

/**
 * Shows a price in two parts: the integer digits in one TextView and the "." fraction in another.
 */
public class TextViewPriceDetail extends LinearLayout {
    private TextView mtvPrice;
    private TextView mPrice1;
    private TextView mPrice2;

    public TextViewPriceDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvpricedetail, this);
        mtvPrice = findViewById(R.id.tvPrice);
        mPrice1 = findViewById(R.id.tvPrice1);
        mPrice2 = findViewById(R.id.tvPrice2);

    }


    /**
     * Accepts either "a,b" or a single price, and only the first part before a comma is displayed.
     * For example, "12.50" shows "12" and ".50", while "12" shows "12" and hides the fraction
     * view.
     */
    public void setmPrice(String mPrice) {
        mtvPrice.setVisibility(VISIBLE);
        mPrice2.setVisibility(VISIBLE);
        if (mPrice.contains(",")) {
            String[] s = mPrice.split(",");
            String price1 = s[0];//供佣
            String price2 = s[1];//加价
            if (price1.contains(".")) {
                String[] priceGy = price1.split("\\.");
                mPrice1.setText(priceGy[0]);
                mPrice2.setText("." + priceGy[1]);
            } else {
                // With no decimal point the fraction view is set to GONE; it is made visible
                // again at the start of the next call.
                mPrice2.setVisibility(GONE);
                mPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] priceJj = price2.split("\\.");
            }
        } else if (mPrice.contains(".")) {
            String[] priceGy = mPrice.split("\\.");
            mPrice1.setText(priceGy[0]);
            mPrice2.setText("." + priceGy[1]);
        } else {
            mPrice2.setVisibility(GONE);
            mPrice1.setText(mPrice);
        }
    }
}
