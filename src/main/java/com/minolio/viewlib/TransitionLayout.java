package com.minolio.viewlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An overlay that flies a picture of one view onto another: the target stays hidden while the
 * picture, enlarged by the extra scale, moves from the source's place to the target's and shrinks
 * back; the target's right edge is kept within the max X (window coordinates).
 */
public class TransitionLayout extends FrameLayout {

    /** Told when a flight starts and when it has landed. */
    public interface TransitionListener {
        void onTransitionStart();

        void onTransitionFinish();
    }

    private static final long DURATION_MS = 300L;

    private TransitionListener transitionListener;
    private float extraScale;
    private int toMaxX = Integer.MAX_VALUE;
    private ImageView movingView;
    private View targetView;

    public TransitionLayout(Context context) {
        super(context);
    }

    public TransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionListener(TransitionListener transitionListener) {
        this.transitionListener = transitionListener;
    }

    public void setExtraScale(float extraScale) {
        this.extraScale = extraScale;
    }

    public void setToMaxX(int toMaxX) {
        this.toMaxX = toMaxX;
    }

    /** Flies a picture of {@code from} onto {@code to} once {@code to} is laid out. */
    public void transition(final View from, final View to) {
        cancel();
        if (from.getWidth() == 0 || from.getHeight() == 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(from.getWidth(), from.getHeight(), Bitmap.Config.ARGB_8888);
        from.draw(new Canvas(picture));
        final int[] origin = new int[2];
        getLocationInWindow(origin);
        int[] start = new int[2];
        from.getLocationInWindow(start);

        movingView = new ImageView(getContext());
        movingView.setImageBitmap(picture);
        addView(movingView, new LayoutParams(from.getWidth(), from.getHeight()));
        movingView.setX(start[0] - origin[0]);
        movingView.setY(start[1] - origin[1]);
        movingView.setScaleX(1f + extraScale);
        movingView.setScaleY(1f + extraScale);
        targetView = to;
        to.setVisibility(View.INVISIBLE);
        if (transitionListener != null) {
            transitionListener.onTransitionStart();
        }

        final ImageView flying = movingView;
        to.post(new Runnable() {
            @Override
            public void run() {
                if (flying != movingView) {
                    return;
                }
                int[] end = new int[2];
                to.getLocationInWindow(end);
                int endX = Math.min(end[0], toMaxX - to.getWidth());
                flying.animate()
                        .x(endX - origin[0])
                        .y(end[1] - origin[1])
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(DURATION_MS)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (flying != movingView) {
                                    return;
                                }
                                land();
                                if (transitionListener != null) {
                                    transitionListener.onTransitionFinish();
                                }
                            }
                        });
            }
        });
    }

    /** Ends a running flight at once: the picture goes and the target shows. */
    public void cancel() {
        if (movingView != null) {
            movingView.animate().cancel();
            land();
        }
    }

    private void land() {
        removeView(movingView);
        movingView = null;
        if (targetView != null) {
            targetView.setVisibility(View.VISIBLE);
            targetView = null;
        }
    }
}
