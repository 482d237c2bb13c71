/*
 * Fragment that inflates fragment_offer_index and does nothing in init, so the layout shows with
 * no data or listeners attached.
 */
package obvalin.java.home;

import android.os.Bundle;

import com.evneren.hcomm.base.BaseFragment;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentOfferIndexBinding;

public class FragmentEmpty extends BaseFragment<FragmentOfferIndexBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offer_index;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
