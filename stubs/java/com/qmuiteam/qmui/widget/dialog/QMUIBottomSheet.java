package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI 1.x's QMUIBottomSheet (not served): a dialog at the bottom of the screen. Its
 * grid builder lays out the added items (icon over text, tagged with their tag) in lines, and a
 * tap on an item goes to the sheet's item click listener.
 */
public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
    }

    public static class BottomGridSheetBuilder {

        public static final int FIRST_LINE = 0;

        private final Context mContext;
        private final List<View> mFirstLine = new ArrayList<>();
        private final List<View> mSecondLine = new ArrayList<>();
        private OnSheetItemClickListener mListener;
        private QMUIBottomSheet mDialog;

        public BottomGridSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomGridSheetBuilder addItem(int imageRes, CharSequence text, Object tag, int style) {
            LinearLayout item = new LinearLayout(mContext);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setTag(tag);
            ImageView icon = new ImageView(mContext);
            icon.setImageResource(imageRes);
            item.addView(icon);
            TextView label = new TextView(mContext);
            label.setText(text);
            label.setGravity(Gravity.CENTER);
            item.addView(label);
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(mDialog, v);
                }
            });
            (style == FIRST_LINE ? mFirstLine : mSecondLine).add(item);
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            mDialog = new QMUIBottomSheet(mContext);
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackground(new ColorDrawable(Color.WHITE));
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            content.setPadding(0, padding, 0, padding);
            for (List<View> line : new List[]{mFirstLine, mSecondLine}) {
                if (line.isEmpty()) {
                    continue;
                }
                LinearLayout row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (View item : line) {
                    row.addView(item, new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                content.addView(row);
            }
            // The sheet just appears with the dialog window's default animation here, whereas
            // QMUI's sheet slides its content up on show and down on dismiss.
            mDialog.setContentView(content);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return mDialog;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView);
        }
    }
}
