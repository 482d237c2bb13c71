package com.evneren.hcomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Five stars in half steps. It only shows a score until a star-change listener is set; then the
 * user can rate by touching the stars.
 */
public class CustomRatingBar extends RatingBar {

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    public void setStars(float stars) {
        setRating(stars);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        setIsIndicator(false);
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> listener.onStarChange(this, rating));
    }

    public interface OnStarChangeListener {
        void onStarChange(CustomRatingBar ratingBar, float stars);
    }
}
