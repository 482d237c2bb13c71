/*
 * Vertical layout built in code from two text views: the content, capped at FOLDED_LINES lines,
 * and a toggle below it. The toggle stays hidden until setText finds more lines than the cap.
 * Tapping it flips mOpen, which lifts or restores the cap and swaps the label.
 */
package module.appui.java.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A comment's text folded to a few lines, with a "全文" / "收起" switch under it when it is longer.
 */
public class ClickShowMoreLayout extends LinearLayout {
    private static final int FOLDED_LINES = 4;

    private TextView mContent;
    private TextView mMore;
    /**
     * False means folded. setText does not reset it, so a reused view keeps the open or folded
     * state of its previous text.
     */
    private boolean mOpen;

    public ClickShowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextSize(14);
        mContent.setTextColor(Color.parseColor("#333333"));
        mContent.setMaxLines(FOLDED_LINES);
        addView(mContent);
        mMore = new TextView(context);
        mMore.setTextSize(14);
        mMore.setTextColor(Color.parseColor("#2196F3"));
        mMore.setText("全文");
        mMore.setVisibility(GONE);
        mMore.setOnClickListener(v -> {
            mOpen = !mOpen;
            mContent.setMaxLines(mOpen ? Integer.MAX_VALUE : FOLDED_LINES);
            mMore.setText(mOpen ? "收起" : "全文");
        });
        addView(mMore);
    }

    public void setText(String text) {
        mContent.setText(text);
        // The line count is only known after layout, so the check is posted to run once the view
        // has been laid out. A count of 5 shows the toggle; 4 keeps it hidden.
        mContent.post(() -> mMore.setVisibility(mContent.getLineCount() > FOLDED_LINES ? VISIBLE : GONE));
    }

    /**
     * Shows a grey background under the text while it is pressed.
     */
    public void setmClickTextBackgroundColor() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#DDDDDD")));
        // The empty state set matches every state, so it must come after the pressed entry; added
        // first, it would always win.
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        mContent.setBackground(background);
    }
}
