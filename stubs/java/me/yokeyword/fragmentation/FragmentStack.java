package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Part of the Fragmentation stand-in (not served): the fragment stack on a FragmentManager.
 * Every started fragment is added over the one it hides and goes on the back stack; a root is
 * added without a back-stack entry. Transactions are executed at once, so the fragments are
 * there when the call returns (multiple roots excepted, see loadMultipleRoot).
 */
final class FragmentStack {

    private FragmentStack() {
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        commit(fm, fm.beginTransaction().add(containerId, fragment, fragment.getClass().getName()));
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition,
                                 ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment fragment = (Fragment) tos[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        // Left to the looper: called from the parent's own creation, an executed hide would reach
        // children that have not been created yet.
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds to into the container of from and hides from.
     */
    static void start(Fragment from, ISupportFragment to) {
        FragmentManager fm = from.getFragmentManager();
        Fragment fragment = (Fragment) to;
        String tag = fragment.getClass().getName();
        commit(fm, fm.beginTransaction()
                .add(from.getId(), fragment, tag)
                .hide(from)
                .addToBackStack(tag));
    }

    /**
     * Starts to over the visible fragment of fm, reporting to the installed handler when there is
     * none.
     */
    static void startOnTop(FragmentManager fm, ISupportFragment to) {
        Fragment top = getTop(fm);
        if (top == null) {
            IllegalStateException e = new IllegalStateException("No fragment to start "
                    + to.getClass().getName() + " from");
            if (Fragmentation.getDefault().getHandler() == null) {
                throw e;
            }
            Fragmentation.getDefault().getHandler().onException(e);
            return;
        }
        start(top, to);
    }

    /**
     * Starts to in place of from: from is popped (or removed, when it is a root) and to goes over
     * whatever is visible then.
     */
    static void startWithPop(Fragment from, ISupportFragment to) {
        FragmentManager fm = from.getFragmentManager();
        if (fm.getBackStackEntryCount() > 0 && getTop(fm) == from) {
            pop(fm);
            startOnTop(fm, to);
        } else {
            Fragment fragment = (Fragment) to;
            commit(fm, fm.beginTransaction()
                    .remove(from)
                    .add(from.getId(), fragment, fragment.getClass().getName()));
        }
    }

    /**
     * Pops the top back-stack entry of fm and hands the popped fragment's result to the fragment
     * that started it for one.
     */
    static void pop(FragmentManager fm) {
        if (fm == null || fm.getBackStackEntryCount() == 0) {
            return;
        }
        Fragment top = getTop(fm);
        fm.popBackStackImmediate();
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).deliverResult();
        }
    }

    /**
     * The last added fragment of the stack that is not hidden.
     */
    static Fragment getTop(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment f : fm.getFragments()) {
            if (f != null && f.getClass() == fragmentClass) {
                return (T) f;
            }
        }
        return null;
    }

    /**
     * Offers a back press to the visible child first, then pops the child stack, then asks the
     * fragment itself. Returns whether the press was taken.
     */
    static boolean dispatchBack(Fragment fragment) {
        FragmentManager child = fragment.getChildFragmentManager();
        Fragment top = getTop(child);
        if (top != null && dispatchBack(top)) {
            return true;
        }
        if (child.getBackStackEntryCount() > 0) {
            pop(child);
            return true;
        }
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // Called while this manager runs its own transactions (from a lifecycle callback of
            // one of its fragments): the commit stays queued and runs right after.
        }
    }
}
