/*
 * Hosts a single fragment chosen by the flag extra: shifu_detail shows FragmentShifuDetail and
 * shifu_guyong shows FragmentEmploy, each fed its own subset of the incoming extras. Any other
 * flag, or no extras at all, closes the activity at once. A static field exposes the live instance
 * to other code.
 */
package shifu.java.activity;

import android.os.Bundle;

import com.evneren.hcomm.base.BaseActivity;

import obvalin.java.shifu.FragmentEmploy;
import obvalin.java.shifu.FragmentShifuDetail;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityFragmentBinding;

public class ActivityShiFuMode extends BaseActivity<ActivityFragmentBinding> {

    /**
     * Cleared in onDestroy only while it still points to this instance, so a newer instance stored
     * meanwhile is kept.
     */
    public static ActivityShiFuMode mActivityFragment;

    String flag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag", "");
        }
        mActivityFragment = this;
        // On recreation the earlier fragment comes back with the saved state, so no new root
        // fragment is loaded.
        if (savedInstanceState != null) {
            return;
        }
        if (flag.equals("shifu_detail")) {
            FragmentShifuDetail fragment = new FragmentShifuDetail();

            Bundle args = new Bundle();
            // Missing detail extras default to empty strings, whereas the employ branch below
            // passes null for missing ones.
            args.putString("id", bundle.getString("id", ""));
            args.putString("cid", bundle.getString("cid", ""));
            args.putString("target", bundle.getString("target", ""));
            args.putString("offer_id", bundle.getString("offer_id", ""));
            args.putString("offer_price", bundle.getString("offer_price", ""));
            fragment.setArguments(args);
            loadRootFragment(R.id.lin, fragment);
        } else if (flag.equals("shifu_guyong")) {
            FragmentEmploy commonWebFragment = new FragmentEmploy();
            Bundle args = new Bundle();
            args.putString("offer_uid", bundle.getString("offer_uid"));
            args.putString("cid", bundle.getString("cid"));
            args.putString("cname", bundle.getString("cname"));
            commonWebFragment.setArguments(args);
            loadRootFragment(R.id.lin, commonWebFragment);
        } else {
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        if (mActivityFragment == this) {
            mActivityFragment = null;
        }
        super.onDestroy();
    }
}
