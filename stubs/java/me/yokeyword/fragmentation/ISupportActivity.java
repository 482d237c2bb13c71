package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's activity contract (Fragmentation is not served): the back press
 * that is left when no fragment took it, and the animator the activity chooses.
 */
public interface ISupportActivity {

    void onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();
}
