/*
 * Picks a fragment from the intent's "flag" extra, passes the whole extras bundle to it as
 * arguments and loads it as the root fragment in R.id.lin. The newest instance is kept in the
 * static mActivityFragment from its onCreate until its onDestroy.
 */
package shifu.java.activity;

import android.os.Bundle;

import com.evneren.hcomm.base.BaseActivity;

import me.yokeyword.fragmentation.SupportFragment;
import obvalin.java.fabu.FragmentAllCategory;
import obvalin.java.home.FragmentCategory;
import obvalin.java.mine.FragmentShifuManage;
import obvalin.java.order.FragmentRefundMain;
import shifu.java.home.FragmentOfferIndex;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityFragmentBinding;

/**
 * Hosts the screen its "flag" extra names, with the other extras as that screen's arguments:
 * fabu and category_all → FragmentAllCategory, service_category → FragmentCategory,
 * shifu_manage → FragmentShifuManage, RefundMain → FragmentRefundMain, offer_index →
 * FragmentOfferIndex. Any other flag finishes it.
 */
public class ActivityFragment extends BaseActivity<ActivityFragmentBinding> {

    /**
     * Points at the most recently created instance. It becomes null once that instance is
     * destroyed, unless a newer one has replaced it.
     */
    public static ActivityFragment mActivityFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityFragment = this;
        // Missing extras become an empty bundle, whose flag defaults to "" and reaches the default
        // branch.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        SupportFragment fragment;
        switch (bundle.getString("flag", "")) {
            case "fabu":
            case "category_all":
                fragment = new FragmentAllCategory();
                break;
            case "service_category":
                fragment = new FragmentCategory();
                break;
            case "shifu_manage":
                fragment = new FragmentShifuManage();
                break;
            case "RefundMain":
                fragment = new FragmentRefundMain();
                break;
            case "offer_index":
                fragment = new FragmentOfferIndex();
                break;
            default:
                // Finishes before setArguments or any loading, so no fragment is shown.
                finish();
                return;
        }
        fragment.setArguments(bundle);
        // On re-creation the earlier fragment comes back from saved state, so no second copy is
        // loaded on top of it.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.lin, fragment);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears only while the field still points here, so an older instance being destroyed does
        // not wipe a newer one.
        if (mActivityFragment == this) {
            mActivityFragment = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    /**
     * Empty because all setup happens in onCreate.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
    }
}
