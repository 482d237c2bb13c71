package module.appui.java.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Confirmation dialogs: a message (with an optional title) and 确定/取消, reported to the
 * listener set by the constructor or by setOnDialogClickListener (read when a button is tapped);
 * or a message with one button that only closes it.
 */
public class DialogTool {
    private Context mContext;
    private IDialogTool mDialogTool;
    private OnDialogClickListener mListener;

    public DialogTool(Context context) {
        mContext = context;
    }

    public DialogTool(Context context, IDialogTool dialogTool) {
        mContext = context;
        mDialogTool = dialogTool;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    public void dialogShow(String msg) {
        dialogShow(null, msg);
    }

    public void dialogShow(String title, String msg) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onDialogOkClick();
                    } else if (mDialogTool != null) {
                        mDialogTool.onDialogOkClick();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onDialogCancelClick();
                    } else if (mDialogTool != null) {
                        mDialogTool.onDialogCancelClick();
                    }
                })
                .show();
    }

    public void dialogSingleBtnShow(String msg, String btnText) {
        new AlertDialog.Builder(mContext).setMessage(msg).setPositiveButton(btnText, null).show();
    }

    public interface OnDialogClickListener {
        void onDialogOkClick();

        void onDialogCancelClick();
    }
}
