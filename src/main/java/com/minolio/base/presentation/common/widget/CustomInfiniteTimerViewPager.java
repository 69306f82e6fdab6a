/*
 * Auto-advances a looping pager on a timer and pauses it on touch. Each step is an animated fake
 * drag of one page width. startTimer schedules a java.util.Timer whose task posts to the UI thread
 * and calls startRolling. startRolling opens a fake drag and runs a ValueAnimator whose update
 * listener feeds the difference between successive values into fakeDragBy; the animator's end or
 * cancel closes the drag. stopTimer cancels the timer and ends any roll in progress. Touch events
 * go to an OnInterceptWhenFreezeListener, or, when none is set, stop the timer on press and
 * restart it on release.
 */
package com.minolio.base.presentation.common.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.environs.SsgApplication;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccessibilityChecker;
import unnamed.DefaultCountPagerAdapter;
import unnamed.KeyboardUtils;
import unnamed.RealCountPagerAdapter;
import unnamed.CommonUtils2;
import unnamed.VideoData;
import unnamed.VideoPagerHelper;

public class CustomInfiniteTimerViewPager extends CustomInfiniteViewPager {
    /**
     * Length in milliseconds of one roll animation, read each time an animator is built.
     */
    public long rollingDuration = 800L;
    /**
     * Delay before the first roll and between later rolls. It is read only when the Timer is
     * created, so a change takes effect after stopTimer and startTimer.
     */
    public long intervalTime = 3000L;
    /**
     * "FORWARD" rolls forward; any other string rolls backward.
     */
    public String rollingMode = "FORWARD";
    public Timer timer;
    public Animator rollingAnimator;
    public OnInterceptWhenFreezeListener interceptWhenFreezeListener;
    @Nullable
    public StatusChangeListener statusChangeListener;
    /**
     * The press position, paired with currentX and currentY to measure the drag angle.
     */
    public float startX;
    public float startY;
    public float currentX;
    public float currentY;
    /**
     * True while a second pointer is down; it suspends the angle check until a release or cancel.
     */
    public boolean pointerDown;
    /**
     * Previous animator value, so each update drags only by the difference from it.
     */
    public int lastDragOffset = 0;
    public boolean dragOffsetHalf = false;
    /**
     * When false, touches neither stop the timer nor reach the listener.
     */
    public boolean freezeOnTouch = true;
    /**
     * When true, onInterceptTouchEvent releases the ancestors and never intercepts.
     */
    public Boolean isParentInterceptTouch = false;

    public CustomInfiniteTimerViewPager(Context context) {
        super(context);
    }

    public CustomInfiniteTimerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts real items for the wrapping adapter types and the raw count otherwise, so a single
     * real item is not rolled. A null adapter gives false.
     */
    public final boolean hasMultiplePages() {
        PagerAdapter adapter = this.getAdapter();
        if (adapter != null) {
            if (adapter instanceof RealCountPagerAdapter) {
                return ((RealCountPagerAdapter) adapter).getRealCount() > 1;
            } else if (adapter instanceof DefaultCountPagerAdapter) {
                return ((DefaultCountPagerAdapter) adapter).getRealCount() > 1;
            } else {
                return this.getAdapter().getCount() > 1;
            }
        } else {
            return false;
        }
    }

    /**
     * Animates from width*index to width*(index+1), using one pixel less than the view width. For
     * example, a width of 1081 and index 2 give 2160 to 3240. Only differences between values
     * reach fakeDragBy, so the start index shifts the values without changing the drag distance.
     */
    public final Animator createRollingAnimator(final boolean toForward, int fromPageIndex) {
        final int pageDisplayWidth = getWidth() - 1;
        ValueAnimator rollingAnimator = ValueAnimator.ofInt(this.lastDragOffset = pageDisplayWidth * fromPageIndex, pageDisplayWidth * (fromPageIndex + 1));
        rollingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // endFakeDrag hands the position back to ViewPager, which settles it onto a page.
                if (isFakeDragging()) {
                    try {
                        endFakeDrag();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled roll also closes the drag, so the pager is not left mid-drag.
                if (isFakeDragging()) {
                    try {
                        endFakeDrag();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rollingAnimator.setInterpolator(new AccelerateInterpolator());
        rollingAnimator.addUpdateListener(valueAnimator -> onRollingUpdate(toForward, valueAnimator));
        rollingAnimator.setDuration(this.rollingDuration);

        return rollingAnimator;
    }

    /**
     * Turns each animated value into a drag step. With dragOffsetHalf set, a step of 40 becomes
     * 40/2+5 = 25. The step is negated for forward, because a negative fakeDragBy pulls content
     * left toward the next page.
     */
    private void onRollingUpdate(boolean toForward, ValueAnimator valueAnimator) {
        int currentOffset = (Integer) valueAnimator.getAnimatedValue();
        int deltaOffset = currentOffset - lastDragOffset;
        if (dragOffsetHalf) {
            deltaOffset = deltaOffset / 2 + 5;
        }
        lastDragOffset = currentOffset;
        // fakeDragBy is only valid between beginFakeDrag and endFakeDrag, so late updates after
        // the drag has ended are skipped.
        if (isFakeDragging()) {
            try {
                fakeDragBy((float) (toForward ? deltaOffset * -1 : deltaOffset));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stops any earlier roll first, so only one animator drives the drag at a time. A roll starts
     * only when AccessibilityChecker.checkAccessibilityPermissions returns false.
     */
    public final void startRolling(String rollingMode) {
        stopRolling();

        boolean isAccessibilityEnabled = AccessibilityChecker.checkAccessibilityPermissions(getContext());
        if (!isAccessibilityEnabled) {
            this.rollingAnimator = createRollingAnimator(rollingMode.equals("FORWARD"), getCurrentItem());
            // beginFakeDrag returns false while the user is dragging; then the animator is built
            // but never started.
            if (beginFakeDrag()) {
                this.rollingAnimator.start();
            }
        }
    }

    public final void stopRolling() {
        // end() jumps to the final value, so the last update still drags the rest of the way and
        // onAnimationEnd closes the drag.
        if (rollingAnimator != null && rollingAnimator.isRunning()) {
            rollingAnimator.end();
        }

        // Covers a drag that is still open without a running animator.
        if (isFakeDragging()) {
            try {
                endFakeDrag();
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Passes the flag to the parent, grandparent and great-grandparent, stopping at the first null
     * level.
     */
    private void setParentInterceptTouch(boolean isTouch) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(isTouch);
            if (getParent().getParent() != null) {
                getParent().getParent().requestDisallowInterceptTouchEvent(isTouch);
                if (getParent().getParent().getParent() != null) {
                    getParent().getParent().getParent().requestDisallowInterceptTouchEvent(isTouch);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While this flag is set, the ancestors are released and every event passes through
        // untouched.
        if (isParentInterceptTouch) {
            setParentInterceptTouch(false);
            return false;
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                pointerDown = false;

                if (freezeOnTouch) {
                    if (interceptWhenFreezeListener != null) {
                        interceptWhenFreezeListener.onTouchEventWhenFreeze(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pointerDown) {
                    currentX = ev.getX();
                    currentY = ev.getY();
                    // The angle is taken from the press point to the current point.
                    double angle = CommonUtils2.getAngle(startX, startY, currentX, currentY);
                    // An angle strictly between 55 and 140, or between -140 and -55, asks the
                    // ancestors not to intercept; any other angle lets them intercept again.
                    if ((55.0 < angle && 140.0 > angle) || (-55.0 > angle && -140.0 < angle)) {
                        setParentInterceptTouch(true);
                    } else {
                        setParentInterceptTouch(false);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any release or cancel clears the multi-pointer state and releases the ancestors.
                pointerDown = false;
                setParentInterceptTouch(false);

                if (freezeOnTouch) {
                    if (interceptWhenFreezeListener != null) {
                        interceptWhenFreezeListener.onTouchEventWhenFreeze(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerDown = true;
                break;
        }
        // The base class returns false here while paging is disabled; an IllegalArgumentException
        // from ViewPager is printed and treated as no intercept.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // The keyboard is hidden on every touch event, not only on press.
        KeyboardUtils.hide(SsgApplication.sActivityContext);

        // The action is compared unmasked, so pointer-indexed actions match none of these
        // branches.
        if (action == MotionEvent.ACTION_DOWN) {
            if (freezeOnTouch) {
                if (interceptWhenFreezeListener != null) {
                    interceptWhenFreezeListener.onTouchEventWhenFreeze(ev);
                } else {
                    stopTimer();
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (freezeOnTouch) {
                if (interceptWhenFreezeListener != null) {
                    interceptWhenFreezeListener.onTouchEventWhenFreeze(ev);
                } else {
                    startTimer();
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (freezeOnTouch) {
                if (interceptWhenFreezeListener != null) {
                    interceptWhenFreezeListener.onTouchEventWhenFreeze(ev);
                }
            }
        }

        return super.onTouchEvent(ev);
    }

    /**
     * With one real page or fewer, paging is disabled and stopTimer runs, so the listener hears
     * false rather than true.
     */
    public void startTimer() {
        if (!hasMultiplePages()) {
            setPagingDisabled();
            stopTimer();
            return;
        }

        // A timer that already exists is kept, so repeated calls neither reschedule nor reset the
        // interval.
        if (this.timer == null) {
            this.timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread; post moves the roll onto the UI
                    // thread that owns the view.
                    post(this::rollToNextPage);
                }

                private void rollToNextPage() {
                    // The page count is checked again on each tick, since the adapter may have
                    // changed since scheduling.
                    if (hasMultiplePages()) {
                        setPagingEnabled();
                        CustomInfiniteTimerViewPager.this.startRolling(CustomInfiniteTimerViewPager.this.rollingMode);
                    } else {
                        setPagingDisabled();
                        stopTimer();
                    }
                }
            };
            // With the default 3000 ms, the first roll starts after 3 s and then every 3 s, each
            // roll lasting rollingDuration.
            this.timer.schedule(task, this.intervalTime, this.intervalTime);
        }
        // Reports true even when a running timer was kept.
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged(true);
        }
    }

    public void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            // A cancelled Timer accepts no new tasks, so clearing the field makes the next
            // startTimer build a new one.
            this.timer = null;
        }
        stopRolling();
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged(false);
        }
    }

    public void setOnInterceptWhenFreezeListener(OnInterceptWhenFreezeListener interceptWhenFreezeListener) {
        this.interceptWhenFreezeListener = interceptWhenFreezeListener;
    }

    public void setRollingDuration(long duration) {
        this.rollingDuration = duration;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setRollingMode(String rollingMode) {
        this.rollingMode = rollingMode;
    }

    public interface OnInterceptWhenFreezeListener {
        void onTouchEventWhenFreeze(MotionEvent event);
    }

    /**
     * Rolls in the configured direction, while onClickPrev rolls the opposite way.
     */
    public void onClickNext() {
        startRolling(this.rollingMode.equals("FORWARD") ? "FORWARD" : "BACKWARD");
    }

    public void onClickPrev() {
        startRolling(this.rollingMode.equals("FORWARD") ? "BACKWARD" : "FORWARD");
    }

    public void setDragOffsetHalf(boolean half) {
        this.dragOffsetHalf = half;
    }

    public void setFreezeOnTouch(boolean freezeOnTouch) {
        this.freezeOnTouch = freezeOnTouch;
    }

    public void setStatusChangeListener(StatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    @Override
    public void onVideoCompleted(VideoData video) {
        VideoPagerHelper.onVideoCompleted(this, video);
    }


    public interface StatusChangeListener {
        void onStatusChanged(boolean isVisible);
    }
}
