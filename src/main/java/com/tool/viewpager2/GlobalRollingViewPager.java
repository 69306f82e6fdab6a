package com.tool.viewpager2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

import unnamed.PageChangeDispatcher;
import unnamed.RollingViewPagerAdapter;
import unnamed.ScreenContext;

/**
 * Banner pager that turns its pages by itself (rolling) every {@link #setRollingInterval interval}
 * while its screen is resumed. It wraps a {@link ViewPager2} whose adapter is a
 * {@link RollingViewPagerAdapter}; with infinite scroll the adapter repeats its items and the pager
 * starts in the middle, and listeners always get real (item) positions.
 * <p>
 * Rolling pauses while the pager is scrolled, detached or paused, and resumes after; a stop from
 * the user ({@link #onClickStopRolling()}) lasts until {@link #onClickStartRolling()}.
 */
public class GlobalRollingViewPager extends FrameLayout {

    /** Told when rolling starts and stops, e.g. to switch a play/pause icon. */
    public interface RollingStatusChangeListener {
        void onStartRolling();

        void onStopRolling();
    }

    /** A control view that follows the pager's rolling state. */
    public interface RollingListener extends RollingStatusChangeListener {
    }

    /** Listener base for anonymous listeners. */
    public abstract static class RollingStatusListener implements RollingStatusChangeListener {
    }

    private enum RollingState {
        PLAY,
        PAUSE,
        STOP
    }

    public static final int ROLLING_NONE = 0;
    /** Turns toward the last page. */
    public static final int ROLLING_AUTO = 1;
    /** Turns toward the first page. */
    public static final int ROLLING_REVERSE = 2;
    public static final int DEFAULT_ROLL_INTERVAL = 3000;

    private static final int MSG_SLIDE = 0;

    private final ViewPager2 viewPager;
    private final PageChangeDispatcher pageChangeDispatcher = new PageChangeDispatcher();
    private final RollingHandler handler = new RollingHandler(this);
    @Nullable
    private RollingStatusChangeListener rollingStatusChangeListener;
    @Nullable
    private WeakReference<ScreenContext> screenRef;
    private RollingState rollingState = RollingState.PLAY;
    private int rollingMode;
    private int rollingInterval = DEFAULT_ROLL_INTERVAL;
    private int rollingDuration = 0;
    private ValueAnimator fakeDragAnimator;
    private boolean useInfiniteScroll = false;
    private float cornerRadius = 0f;

    public GlobalRollingViewPager(@NonNull Context context) {
        this(context, null);
    }

    public GlobalRollingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** A pager from a layout rolls by default; one built in code rolls once given a mode. */
    public GlobalRollingViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rollingMode = attrs != null ? ROLLING_AUTO : ROLLING_NONE;
        viewPager = new ViewPager2(context);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Every settled scroll, by the user or by rolling, arms the next turn.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startRolling();
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    clearRollingMessages();
                }
                pageChangeDispatcher.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageChangeDispatcher.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                pageChangeDispatcher.onPageSelected(getRealPosition(position));
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Holds the pager weakly, so a pending turn never keeps a detached pager alive. */
    private static class RollingHandler extends Handler {
        private final WeakReference<GlobalRollingViewPager> pagerRef;

        RollingHandler(GlobalRollingViewPager pager) {
            super(Looper.getMainLooper());
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            GlobalRollingViewPager pager = pagerRef.get();
            if (pager != null) {
                pager.viewPager.post(pager::onClickNext);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // adapter and position
    // ---------------------------------------------------------------------------------------------

    /** Attaches the adapter and shows its first item; the screen decides when rolling may run. */
    public void setAdapter(@Nullable RollingViewPagerAdapter<?, ?> adapter, @Nullable ScreenContext bridgeCallback) {
        screenRef = bridgeCallback != null ? new WeakReference<>(bridgeCallback) : null;
        if (adapter != null) {
            adapter.setReference(this);
            viewPager.setAdapter(adapter);
            setCurrentItem(0, false);
        } else {
            viewPager.setAdapter(null);
        }
    }

    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        return viewPager.getAdapter();
    }

    @NonNull
    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    /**
     * Moves to the item at [position]; with infinite scroll it is counted from the middle of the
     * repeated range. Rolling restarts from there once the pager is laid out.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        pauseRolling();
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (useInfiniteScroll && adapter instanceof RollingViewPagerAdapter) {
            int realCount = ((RollingViewPagerAdapter<?, ?>) adapter).getRealItemCount();
            int middle = adapter.getItemCount() / 2;
            // The start is a multiple of the item count, so the middle page shows item [position].
            int start = realCount > 0 ? middle - middle % realCount : 0;
            viewPager.setCurrentItem(start + position, smoothScroll);
        } else {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested()) {
            startRollingAndNotify();
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    startRollingAndNotify();
                }
            });
        }
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public int getRealCurrentItem() {
        return getRealPosition(viewPager.getCurrentItem());
    }

    /** The item position for a page position; the same position without infinite scroll. */
    public int getRealPosition(int position) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter instanceof RollingViewPagerAdapter) {
            return ((RollingViewPagerAdapter<?, ?>) adapter).getRealPosition(position);
        }
        return position;
    }

    @Nullable
    public RecyclerView.ViewHolder getCurrentHolder() {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            return ((RecyclerView) child).findViewHolderForAdapterPosition(viewPager.getCurrentItem());
        }
        return null;
    }

    public boolean getUseInfiniteScroll() {
        return useInfiniteScroll;
    }

    public boolean isUseInfiniteScroll() {
        return useInfiniteScroll;
    }

    /** Takes effect with the next {@link #setCurrentItem} or {@link #updateState}. */
    public void setUseInfiniteScroll(boolean useInfiniteScroll) {
        this.useInfiniteScroll = useInfiniteScroll;
    }

    /**
     * Re-lays the pages after the data or the infinite-scroll setting changed, back on the first
     * item, then plays ([play] true) or stops rolling.
     */
    public void updateState(boolean play) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        rollingState = play ? RollingState.PLAY : RollingState.STOP;
        setCurrentItem(0, false);
        if (!play && rollingStatusChangeListener != null) {
            rollingStatusChangeListener.onStopRolling();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // rolling
    // ---------------------------------------------------------------------------------------------

    public int getRollingMode() {
        return rollingMode;
    }

    /** {@link #ROLLING_NONE} stops rolling for good, until another mode is set. */
    public void setRollingMode(int rollingMode) {
        this.rollingMode = rollingMode;
        if (rollingMode == ROLLING_NONE) {
            pauseRolling();
        } else {
            startRollingAndNotify();
        }
    }

    public int getRollingInterval() {
        return rollingInterval;
    }

    /** Applies from the next turn; a turn already waiting keeps its delay. */
    public void setRollingInterval(int interval) {
        rollingInterval = interval;
    }

    public int getRollingDuration() {
        return rollingDuration;
    }

    /** How long one animated turn takes; 0 turns with ViewPager2's own smooth scroll. */
    public void setRollingDuration(int duration) {
        rollingDuration = duration;
    }

    public void setRollingStatusChangeListener(@Nullable RollingStatusChangeListener listener) {
        rollingStatusChangeListener = listener;
    }

    public boolean isPlaying() {
        return rollingState == RollingState.PLAY;
    }

    public boolean startRolling() {
        return startRolling(rollingInterval);
    }

    /** Arms the next turn after [delay] ms when rolling may run; returns whether it was armed. */
    public boolean startRolling(long delay) {
        pauseRolling();
        if (rollingMode != ROLLING_NONE && rollingState != RollingState.STOP && isScreenResumed() && canRoll()) {
            handler.sendEmptyMessageDelayed(MSG_SLIDE, delay);
            rollingState = RollingState.PLAY;
            return true;
        }
        return false;
    }

    public void clearRollingMessages() {
        handler.removeMessages(MSG_SLIDE);
    }

    public void onClickNext() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (rollingMode == ROLLING_REVERSE) {
            if (viewPager.getCurrentItem() > 0) {
                pauseRolling();
                rollOnce(true);
            }
        } else if (adapter != null && viewPager.getCurrentItem() < adapter.getItemCount() - 1) {
            pauseRolling();
            rollOnce(false);
        }
    }

    public void onClickPrev() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (rollingMode == ROLLING_REVERSE) {
            if (adapter != null && viewPager.getCurrentItem() < adapter.getItemCount() - 1) {
                pauseRolling();
                rollOnce(false);
            }
        } else if (viewPager.getCurrentItem() > 0) {
            pauseRolling();
            rollOnce(true);
        }
    }

    public void onClickStartRolling() {
        // PLAY first, or an earlier stop would keep startRolling from arming.
        rollingState = RollingState.PLAY;
        startRollingAndNotify();
    }

    public void onClickStopRolling() {
        rollingState = RollingState.STOP;
        pauseRolling();
        if (rollingStatusChangeListener != null) {
            rollingStatusChangeListener.onStopRolling();
        }
    }

    /** The holder went off screen: rolling pauses, and resumes with {@link #onResumeView()}. */
    public void onPauseView() {
        pauseRolling();
        if (rollingStatusChangeListener != null) {
            rollingStatusChangeListener.onStopRolling();
        }
    }

    public void onResumeView() {
        startRollingAndNotify();
    }

    private void startRollingAndNotify() {
        if (startRolling() && rollingStatusChangeListener != null) {
            rollingStatusChangeListener.onStartRolling();
        }
    }

    /** A user stop is kept; anything else becomes a pause. */
    private void pauseRolling() {
        if (rollingState != RollingState.STOP) {
            rollingState = RollingState.PAUSE;
        }
        handler.removeMessages(MSG_SLIDE);
        if (viewPager.isFakeDragging()) {
            viewPager.endFakeDrag();
        }
    }

    private boolean canRoll() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter == null) return false;
        if (rollingMode == ROLLING_REVERSE) {
            return viewPager.getCurrentItem() > 0;
        }
        return viewPager.getCurrentItem() < adapter.getItemCount() - 1;
    }

    /** Without a screen the pager rolls while attached; with one, only while it is resumed. */
    private boolean isScreenResumed() {
        ScreenContext screen = screenRef != null ? screenRef.get() : null;
        if (screen == null) {
            return isAttachedToWindow();
        }
        return screen.getScreen().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    private void rollOnce(boolean backward) {
        if (rollingDuration > 0) {
            animateFakeDrag(backward);
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + (backward ? -1 : 1));
        }
    }

    /** Drags the pager by one page over {@link #getRollingDuration()} ms. */
    private void animateFakeDrag(boolean backward) {
        int pageSize = viewPager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL
                ? viewPager.getHeight()
                : viewPager.getWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (fakeDragAnimator != null) fakeDragAnimator.cancel();
        ValueAnimator animator = ValueAnimator.ofInt(0, pageSize);
        final int[] previous = {0};
        animator.addUpdateListener(animation -> {
            int current = (int) animation.getAnimatedValue();
            float delta = current - previous[0];
            // A negative drag moves forward.
            viewPager.fakeDragBy(backward ? delta : -delta);
            previous[0] = current;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewPager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) viewPager.endFakeDrag();
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(rollingDuration);
        fakeDragAnimator = animator;
        animator.start();
    }

    // ---------------------------------------------------------------------------------------------
    // view pager settings
    // ---------------------------------------------------------------------------------------------

    public void registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        pageChangeDispatcher.addCallback(callback);
    }

    public void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        viewPager.setPageTransformer(transformer);
    }

    public int getOffscreenPageLimit() {
        return viewPager.getOffscreenPageLimit();
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public boolean isUserInputEnabled() {
        return viewPager.isUserInputEnabled();
    }

    public void setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
    }

    /** Insets the pages by [margin] px on the left and right. */
    public void setBannerMargin(int margin) {
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        if (params.leftMargin == margin && params.rightMargin == margin) return;
        params.leftMargin = margin;
        params.rightMargin = margin;
        viewPager.setLayoutParams(params);
    }

    /**
     * Leaves [offsetDp] dp free at the right of the current page, so the start of the next page
     * shows there.
     */
    public void setPaddingRightOffset(int offsetDp) {
        int offsetPx = Math.round(offsetDp * getResources().getDisplayMetrics().density);
        View inner = viewPager.getChildAt(0);
        if (inner instanceof RecyclerView) {
            inner.setPadding(inner.getPaddingLeft(), inner.getPaddingTop(), offsetPx, inner.getPaddingBottom());
            ((RecyclerView) inner).setClipToPadding(false);
        }
    }

    /** Clips the pages to rounded corners of [radius] px; 0 removes the rounding. */
    public void setRoundCorner(float radius) {
        cornerRadius = radius;
        if (radius <= 0f) {
            viewPager.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            viewPager.setClipToOutline(false);
            return;
        }
        viewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        viewPager.setClipToOutline(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A turn already waiting keeps its delay.
        if (!handler.hasMessages(MSG_SLIDE)) {
            startRolling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseRolling();
        super.onDetachedFromWindow();
    }
}
