/*
 * Base for company fragments. It paints each view's background with the colour int stored under
 * ARG_COLOR in the arguments and keeps the attaching activity as a BaseActivity for building
 * intents. It also builds a loading dialog on attach. Subclasses must supply the scroll-delegate
 * and fling callbacks declared by the implemented interfaces. The helpers start activities with
 * optional extras and request codes, or set a result on the host activity.
 */
package module.appui.java.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.base.BaseFragment;

import org.obvaren.nsf.R;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

public abstract class BaseCompanyFragment<DB extends ViewDataBinding> extends BaseFragment<DB>
        implements CanScrollVerticallyDelegate, OnFlingOverListener {

    static final String ARG_COLOR = "arg.Color";

    protected BaseActivity context;
    private Dialog dialog;

    protected int getColor() {
        // Needs non-null arguments; a missing key yields 0, which as an ARGB colour is fully
        // transparent.
        return this.getArguments().getInt(ARG_COLOR);
    }

    @Override
    public void onViewCreated(View view, Bundle sis) {
        super.onViewCreated(view, sis);
        view.setBackgroundColor(getColor());
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Every host activity must extend BaseActivity, or attaching throws ClassCastException.
        this.context = (BaseActivity) context;
        initDialog();
    }

    private void initDialog() {
        // The dialog is rebuilt with the dialog_load style on every attach, and touching outside
        // it does not cancel it.
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    protected void StartActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    protected void StartActivityForResult(Class<?> cls, int i) {
        Intent intent = new Intent(context, cls);
        startActivityForResult(intent, i);
    }

    protected void StartActivityForResult(Class<?> cls, Bundle bundle, int i) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, i);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Only sets the host activity's result code and extras; the activity still has to finish for
     * the caller to receive them.
     */
    protected void SetResult(int i, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        context.setResult(i, intent);
    }
}
