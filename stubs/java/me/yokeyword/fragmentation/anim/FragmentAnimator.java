package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's FragmentAnimator (not served): the enter, exit, pop-enter and
 * pop-exit animations an activity chooses for its fragment transitions. The stand-in fragment
 * stack keeps its transitions immediate, so these are only recorded.
 */
public class FragmentAnimator {

    protected int mEnter;
    protected int mExit;
    protected int mPopEnter;
    protected int mPopExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        mEnter = enter;
        mExit = exit;
        mPopEnter = popEnter;
        mPopExit = popExit;
    }
}
