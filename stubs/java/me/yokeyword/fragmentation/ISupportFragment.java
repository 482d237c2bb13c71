package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * Stand-in for Fragmentation's fragment contract (Fragmentation is not served): what the fragment
 * stack asks of each fragment it holds.
 */
public interface ISupportFragment {

    /** The result code of a fragment that finished with a result (as Activity.RESULT_OK). */
    int RESULT_OK = -1;

    boolean onBackPressedSupport();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void setFragmentResult(int resultCode, Bundle bundle);
}
