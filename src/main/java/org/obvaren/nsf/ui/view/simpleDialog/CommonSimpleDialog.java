/*
 * Shows a two-button dialog built from common_simple_dialog_layout. The nested Builder collects
 * the title, two messages, both button texts, the colors and a click listener into one
 * SimpleDialogParams. build() hands that to the package-private constructor, which applies it once
 * in setUpView. Values that are unset keep the layout's own text and colors, and empty messages
 * hide their views. A button click goes to the listener if one was set; otherwise the click just
 * dismisses the dialog.
 */
package org.obvaren.nsf.ui.view.simpleDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.obvaren.nsf.R;

public class CommonSimpleDialog extends Dialog {

    /**
     * Package-private, so code outside this package gets a dialog only through Builder.build().
     */
    CommonSimpleDialog(@NonNull Context context, SimpleDialogParams params) {
        super(context);
        setUpView(context, params);
    }

    private void setUpView(Context context, SimpleDialogParams params) {
        final View root = View.inflate(context, R.layout.common_simple_dialog_layout, null);
        // This must run before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        // The listener is captured here, so both click handlers use the value present at
        // construction.
        final SimpleDialogParams.OnClickListener listener = params.listener;

        TextView leftText = root.findViewById(R.id.tv_cancel);
        // A null text keeps whatever the layout declares for this button; the same rule applies to
        // the right button and the title.
        if (params.mLeftText != null) {
            leftText.setText(params.mLeftText);
        }
        // A color of 0 means "not set". A fully transparent 0x00000000 therefore can never be
        // applied, while something like 0xFFFF0000 is applied as given.
        if (params.mLeftTextColor != 0) {
            leftText.setTextColor(params.mLeftTextColor);
        }
        TextView rightText = root.findViewById(R.id.tv_sure);
        if (params.mRightText != null) {
            rightText.setText(params.mRightText);
        }
        if (params.mRightTextColor != 0) {
            rightText.setTextColor(params.mRightTextColor);
        }


        TextView title = root.findViewById(R.id.title);
        TextView msg = root.findViewById(R.id.content);
        TextView msg2 = root.findViewById(R.id.content2);
        if (params.mTitle != null) {
            title.setText(params.mTitle);
        }
        // TextUtils.isEmpty is true for both null and "", and GONE removes the line from the
        // layout so it takes no space.
        if (!TextUtils.isEmpty(params.mContent)) {
            msg.setVisibility(View.VISIBLE);
            msg.setText(params.mContent);
        } else {
            msg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(params.mContent2)) {
            msg2.setVisibility(View.VISIBLE);
            msg2.setText(params.mContent2);
        } else {
            msg2.setVisibility(View.GONE);
        }

        if (params.mTitleTextColor != 0) {
            title.setTextColor(params.mTitleTextColor);
        }
        // When a listener exists, the dialog is not dismissed automatically, so the listener must
        // call dismiss on the dialog it receives.
        rightText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(CommonSimpleDialog.this);
            } else {
                CommonSimpleDialog.this.dismiss();
            }
        });

        leftText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(CommonSimpleDialog.this);
            } else {
                CommonSimpleDialog.this.dismiss();
            }
        });
    }

    public static class Builder {

        private Context mContext;

        /**
         * Each setter writes into this one params object and returns the builder for chaining.
         * Calling build() twice creates two dialogs from the same values.
         */
        private SimpleDialogParams mParams;

        public Builder(Context context) {
            this.mContext = context;
            mParams = new SimpleDialogParams();
        }

        public Builder setTitle(String text) {
            mParams.mTitle = text;
            return this;
        }

        public Builder setMessage(String msg) {
            mParams.mContent = msg;
            return this;
        }

        public Builder setMessage2(String msg) {
            mParams.mContent2 = msg;
            return this;
        }

        public Builder setTitleColor(@ColorInt int color) {
            mParams.mTitleTextColor = color;
            return this;
        }

        public Builder setLeftText(String text) {
            mParams.mLeftText = text;
            return this;
        }

        public Builder setLeftTextColor(@ColorInt int color) {
            mParams.mLeftTextColor = color;
            return this;
        }

        public Builder setRightText(String text) {
            mParams.mRightText = text;
            return this;
        }

        public Builder setRightTextColor(@ColorInt int color) {
            mParams.mRightTextColor = color;
            return this;
        }

        public Builder setOnClickListener(SimpleDialogParams.OnClickListener listener) {
            mParams.listener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog but does not show it.
         */
        public CommonSimpleDialog build() {
            return new CommonSimpleDialog(mContext, mParams);
        }

    }
}
