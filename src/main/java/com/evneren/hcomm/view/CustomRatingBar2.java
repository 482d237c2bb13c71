/*
 * Shows a row of one to five star images by hiding the unused ones. The constructor inflates the
 * star layout into this view and keeps the five images, and setStars later switches each image
 * between VISIBLE and GONE to match the count.
 */
package com.evneren.hcomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evneren.hcomm.R;
import com.evneren.hcomm.utils.Loger;

public class CustomRatingBar2 extends LinearLayout {
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;

    public CustomRatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the star layout's children directly to this
        // LinearLayout. That is why findViewById on the next lines can find iv1 to iv5.
        LayoutInflater.from(context).inflate(R.layout.item_star, this);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv4 = (ImageView) findViewById(R.id.iv4);
        iv5 = (ImageView) findViewById(R.id.iv5);

    }

    /**
     * Only the exact values 1, 2, 3, 4 and 5 match a branch. Any other value, such as 0, 3.5 or 6,
     * changes nothing, so the stars shown earlier stay as they were.
     */
    public void setStars(float stars) {
        // Hidden stars use GONE rather than INVISIBLE, so a rating of 2 leaves a row only two
        // stars wide.
        if (stars == 1) {
            Loger.e("aaa CustomRatingBar2 setStars line:35  ");
            iv1.setVisibility(VISIBLE);
            iv2.setVisibility(GONE);
            iv3.setVisibility(GONE);
            iv4.setVisibility(GONE);
            iv5.setVisibility(GONE);
        }
        if (stars == 2) {
            Loger.e("aaa CustomRatingBar2 setStars line:45  ");
            iv1.setVisibility(VISIBLE);
            iv2.setVisibility(VISIBLE);
            iv3.setVisibility(GONE);
            iv4.setVisibility(GONE);
            iv5.setVisibility(GONE);
        }
        if (stars == 3) {
            Loger.e("aaa CustomRatingBar2 setStars line:53  ");
            iv1.setVisibility(VISIBLE);
            iv2.setVisibility(VISIBLE);
            iv3.setVisibility(VISIBLE);
            iv4.setVisibility(GONE);
            iv5.setVisibility(GONE);
        }
        if (stars == 4) {
            Loger.e("aaa CustomRatingBar2 setStars line:61  ");
            iv1.setVisibility(VISIBLE);
            iv2.setVisibility(VISIBLE);
            iv3.setVisibility(VISIBLE);
            iv4.setVisibility(VISIBLE);
            iv5.setVisibility(GONE);
        }
        if (stars == 5) {
            Loger.e("aaa CustomRatingBar2 setStars line:69  ");
            iv1.setVisibility(VISIBLE);
            iv2.setVisibility(VISIBLE);
            iv3.setVisibility(VISIBLE);
            iv4.setVisibility(VISIBLE);
            iv5.setVisibility(VISIBLE);
        }
    }

}
