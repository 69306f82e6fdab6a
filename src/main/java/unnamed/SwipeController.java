package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.minolio.viewlib.swipecontainer.SwipeBackLayout;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import kr.co.minolio.R;

/**
 * Swipe-to-close for a talk screen: the screen's layout sits in a SwipeContainer over a dim layer.
 * Dragging the body down fades the dim and tells the callback when a swipe starts and ends; a
 * drag past the anchor, a tap on the dim or close() removes the screen. While a list inside is not
 * at its top, a downward drag is left to the list.
 */
public class SwipeController implements SwipeBackLayout.OnSwipeBackListener {

    public interface Callback {
        void onStartSwipe();

        void onEndSwipe();

        /** Shows the screen's dim layer fully again, e.g. when the screen above it closed. */
        void setDimLayoutVisibleFullDim();
    }

    /* SwipeBackLayout use type for screens whose content is a list. */
    private static final int USE_TYPE_LIST = 100;

    private final Fragment fragment;
    private final Callback callback;
    private final int layoutResId;

    private SwipeContainer swipeContainer;
    private View bodyLayout;
    private boolean swiping = false;

    public SwipeController(Fragment fragment, Callback callback, int layoutResId) {
        this.fragment = fragment;
        this.callback = callback;
        this.layoutResId = layoutResId;
    }

    /** Builds the container with the screen's layout as its body. */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        swipeContainer = new SwipeContainer(inflater.getContext());
        if (layoutResId != 0) {
            swipeContainer.setId(layoutResId);
            bodyLayout = inflater.inflate(layoutResId, swipeContainer, false);
            swipeContainer.addChild(bodyLayout);
        }
        swipeContainer.setUseType(USE_TYPE_LIST);
        swipeContainer.setDragDirection(SwipeBackLayout.DragDirection.TOP);
        swipeContainer.setOnSwipeBackListener(this);

        View dimLayout = swipeContainer.getShadowLayout();
        dimLayout.setBackgroundResource(R.color.black_alpha70);
        dimLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        dimLayout.setOnClickListener(v -> close());
        return swipeContainer;
    }

    @Nullable
    public View getBodyLayout() {
        return bodyLayout;
    }

    @Nullable
    public View getDimLayout() {
        return swipeContainer == null ? null : swipeContainer.getShadowLayout();
    }

    public void setDimLayoutVisibleFullDim() {
        if (swipeContainer != null) {
            swipeContainer.setShadowVisible(true);
            swipeContainer.setShadowAlpha(1f);
        }
    }

    /** The list's top edge inside the body: its top plus the tops of its parents up to the body. */
    public int getListViewTop(View listView) {
        int top = 0;
        View view = listView;
        while (view != null && view != bodyLayout) {
            top += view.getTop();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return top;
    }

    /**
     * Whether the list is scrolled to its top; a downward drag then swipes the screen instead of
     * scrolling the list. Returns that state.
     */
    public boolean setListViewIsTop(View listView) {
        boolean isTop = listView == null || isScrolledToTop(listView);
        setListViewIsTop(isTop);
        return isTop;
    }

    public void setListViewIsTop(boolean isTop) {
        if (swipeContainer != null) {
            // The container takes "the list is scrolled", the opposite of being at the top.
            swipeContainer.setListViewIsTop(!isTop);
        }
    }

    private static boolean isScrolledToTop(View listView) {
        if (listView instanceof AbsListView) {
            AbsListView list = (AbsListView) listView;
            return list.getChildCount() == 0
                    || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        return !listView.canScrollVertically(-1);
    }

    /** Removes the screen; its exit animation runs on the body and dim views. */
    public void close() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentStack.remove(activity, fragment.getTag());
        }
    }

    /**
     * Called while the screen is destroyed: the talk screen now on top gets its dim back in
     * full, since this screen's swipe may have faded it.
     */
    public void checkHeaderFullDim(Fragment destroyed) {
        FragmentActivity activity = destroyed.getActivity();
        if (activity == null) {
            return;
        }
        Fragment top = FragmentStack.getTopFragment(activity);
        if (top != destroyed && top instanceof Callback) {
            ((Callback) top).setDimLayoutVisibleFullDim();
        }
    }

    @Override
    public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
        if (swipeContainer != null) {
            swipeContainer.setShadowAlpha(1 - fractionScreen);
        }
        if (fractionScreen > 0f && !swiping) {
            swiping = true;
            callback.onStartSwipe();
        } else if (fractionScreen == 0f && swiping) {
            swiping = false;
            callback.onEndSwipe();
        }
    }

    @Override
    public void onFinish() {
        if (swiping) {
            swiping = false;
            callback.onEndSwipe();
        }
        close();
    }
}
