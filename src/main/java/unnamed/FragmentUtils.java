package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.minolio.base.presentation.BaseFragment;
import com.taltarex.SettingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen stack operations of {@link FragmentStackManager2}, plus lookups between views,
 * fragments and their child fragments.
 */
public class FragmentUtils extends FragmentStackManager2 {

    /** Opens the settings screen on top of the stack. */
    public static void showSettingScreen(@Nullable FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        addScreen(activity, SettingFragment.newInstance());
    }

    /** Share of the maximum heap in use above which screens drop their images from memory. */
    private static final float IMAGE_CACHE_CLEAR_HEAP_RATIO = 0.75f;

    /**
     * True when the app uses more than three quarters of its maximum heap, so screens free the
     * decoded images in memory as they resume or lose their views; below that the caches are kept
     * for fast redisplay.
     */
    public static boolean isClearImageMemoryCaches() {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        return used > runtime.maxMemory() * IMAGE_CACHE_CLEAR_HEAP_RATIO;
    }

    /**
     * The nearest BaseFragment whose view contains the given view, or null when the view belongs to
     * no fragment (e.g. it is attached straight to an activity or not attached at all).
     */
    @Nullable
    public static BaseFragment findFragment(@Nullable View view) {
        if (view == null) return null;
        Fragment fragment;
        try {
            fragment = FragmentManager.findFragment(view);
        } catch (IllegalStateException notInFragment) {
            return null;
        }
        while (fragment != null && !(fragment instanceof BaseFragment)) {
            fragment = fragment.getParentFragment();
        }
        return (BaseFragment) fragment;
    }

    /**
     * Follows the last added visible child fragment down from the given fragment and returns the
     * deepest one; the fragment itself when it shows no child.
     */
    @Nullable
    public static Fragment findTopMostFragment(@Nullable Fragment fragment) {
        Fragment current = fragment;
        while (current != null && current.isAdded()) {
            Fragment top = null;
            List<Fragment> children = current.getChildFragmentManager().getFragments();
            for (int i = children.size() - 1; i >= 0; i--) {
                Fragment child = children.get(i);
                if (child != null && child.isAdded() && child.isVisible()) {
                    top = child;
                    break;
                }
            }
            if (top == null) break;
            current = top;
        }
        return current;
    }

    /**
     * Removes the fragment from the fragment manager that holds it (its parent's child manager, or
     * the activity's); a fragment that is not added is left alone.
     */
    public static void removeFromParent(@Nullable Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) return;
        FragmentManager manager = fragment.getParentFragmentManager();
        if (manager.isDestroyed()) return;
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Removes every child fragment of the given fragment.
     */
    public static void removeAllChildFragments(@NonNull Fragment parent) {
        if (!parent.isAdded()) return;
        FragmentManager manager = parent.getChildFragmentManager();
        if (manager.isDestroyed()) return;
        List<Fragment> children = new ArrayList<>(manager.getFragments());
        if (children.isEmpty()) return;
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment child : children) {
            if (child != null) transaction.remove(child);
        }
        transaction.commitAllowingStateLoss();
    }
}
