/*
 * The crop window is kept in this view's coordinates and checked against the image bounds, which
 * getImagePoints derives from the child ImageView's image matrix and its offset in this layout. On
 * touch, ACTION_DOWN picks a handle, and each ACTION_MOVE then either shifts the window by the
 * finger's delta or moves the grabbed edges to the finger, clamped to the image and the minimum
 * size. dispatchDraw paints the dimmed surround, the border and the corner marks over the image. A
 * new bitmap clears the window, so setInitOverlayRect has to follow setImageBitmap, and it clamps
 * against the image bounds as they are at that moment.
 */
package com.minolio.feature.search.style.presentation.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Arrays;

import unnamed.Logger;

/**
 * Shows a bitmap fitted to the view with a crop window over it. The window is placed with
 * setInitOverlayRect, can be moved by dragging inside it and resized by dragging its edges or
 * corners, and always stays on the drawn image and at least the minimum window size. All rects
 * and points are in this view's coordinates.
 */
public class CropImageView extends FrameLayout {

    private static final String TAG = "CropImageView";

    /**
     * Handle values are bit flags so that a corner combines two edges, e.g. LEFT|TOP = 3; MOVE is
     * only used alone.
     */
    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_LEFT = 1;
    private static final int HANDLE_TOP = 1 << 1;
    private static final int HANDLE_RIGHT = 1 << 2;
    private static final int HANDLE_BOTTOM = 1 << 3;
    private static final int HANDLE_MOVE = 1 << 4;

    private final ImageView imageView;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Crop window; null until setInitOverlayRect places it. */
    private RectF cropWindowRect;

    /**
     * Minimum window size in pixels; 0 until setMinCropWindowSize is called, which allows a window
     * of zero size.
     */
    private float minCropWindowWidth;
    private float minCropWindowHeight;

    /**
     * Pixel values converted from dp once: the grab distance around each edge and the length of
     * each corner mark.
     */
    private final float touchRadius;
    private final float cornerLength;

    /**
     * The handle grabbed by the current gesture, and the previous touch point that move deltas are
     * taken from.
     */
    private int touchHandle = HANDLE_NONE;
    private float lastTouchX;
    private float lastTouchY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        touchRadius = dp(24);
        cornerLength = dp(16);

        dimPaint.setColor(Color.argb(0x99, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(dp(1));
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(dp(3));

        // ViewGroups set willNotDraw by default; clearing it lets the view take the full draw pass
        // with the overlay.
        setWillNotDraw(false);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        // The old window's coordinates belong to the previous image's placement, so it is dropped
        // rather than kept.
        cropWindowRect = null;
        invalidate();
    }

    /**
     * Corners of the drawn image in view coordinates: left-top (0,1), right-top (2,3),
     * right-bottom (4,5) and left-bottom (6,7). All zero while there is no image.
     */
    public float[] getImagePoints() {
        float[] points = new float[8];
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return points;
        }

        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        points[0] = 0;
        points[1] = 0;
        points[2] = w;
        points[3] = 0;
        points[4] = w;
        points[5] = h;
        points[6] = 0;
        points[7] = h;

        // The image matrix maps drawable pixels to the ImageView's content area; the extra
        // translation adds the child's position and padding so the points land in this view's
        // coordinates. mapPoints overwrites the array in place.
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        matrix.postTranslate(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        matrix.mapPoints(points);
        return points;
    }

    /** Logs the drawn image's corners (see getImagePoints). */
    public void showImagePoints() {
        Logger.d(TAG, "imagePoints: " + Arrays.toString(getImagePoints()));
    }

    public void setMinCropWindowSize(int minWidth, int minHeight) {
        // Negative sizes are raised to 0. The new minimum is applied only by the next fit or
        // resize, not to a window already placed.
        minCropWindowWidth = Math.max(0, minWidth);
        minCropWindowHeight = Math.max(0, minHeight);
    }

    /** Places the crop window at rect, kept on the drawn image. */
    public void setInitOverlayRect(RectF rect) {
        if (rect == null) {
            cropWindowRect = null;
        } else {
            cropWindowRect = new RectF(rect);
            fitWindowToImage(cropWindowRect);
        }
        invalidate();
    }

    /** A copy of the crop window, or null while none is placed. */
    public RectF getCropWindowRect() {
        return cropWindowRect == null ? null : new RectF(cropWindowRect);
    }

    private RectF getImageRect() {
        float[] p = getImagePoints();
        // Uses the opposite corners (0,1) and (4,5), taking min and max so the rect is valid
        // whichever way the matrix maps them. With no image, every point is zero and the rect is
        // empty.
        return new RectF(Math.min(p[0], p[4]), Math.min(p[1], p[5]), Math.max(p[0], p[4]), Math.max(p[1], p[5]));
    }

    private void fitWindowToImage(RectF window) {
        RectF bounds = getImageRect();
        // With no image bounds yet, the window is left as given.
        if (bounds.isEmpty()) {
            return;
        }
        // Each edge is clamped into the bounds on its own. A window lying wholly outside, e.g.
        // left=right=1200 with bounds 0..1000, collapses onto the boundary at 1000 and is then
        // widened by the minimum-size step below.
        window.left = Math.min(Math.max(window.left, bounds.left), bounds.right);
        window.top = Math.min(Math.max(window.top, bounds.top), bounds.bottom);
        window.right = Math.max(Math.min(window.right, bounds.right), bounds.left);
        window.bottom = Math.max(Math.min(window.bottom, bounds.bottom), bounds.top);
        // The minimum is capped at the image size so that it can always fit.
        float minW = Math.min(minCropWindowWidth, bounds.width());
        float minH = Math.min(minCropWindowHeight, bounds.height());
        if (window.width() < minW) {
            // Keeps the left edge where it was if there is room, otherwise pulls it back. For
            // example, with bounds 0..1000, minW 100 and left 950, left becomes min(950, 900) =
            // 900 and right becomes 1000.
            window.left = Math.max(bounds.left, Math.min(window.left, bounds.right - minW));
            window.right = window.left + minW;
        }
        if (window.height() < minH) {
            window.top = Math.max(bounds.top, Math.min(window.top, bounds.bottom - minH));
            window.bottom = window.top + minH;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The child image is drawn first, so the overlay lies on top of it.
        super.dispatchDraw(canvas);

        RectF window = cropWindowRect;
        if (window == null) {
            return;
        }

        float w = getWidth();
        float h = getHeight();
        // Four bands dim everything outside the window: full-width strips above and below, then
        // the left and right parts of the window's rows, so no area is dimmed twice.
        canvas.drawRect(0, 0, w, window.top, dimPaint);
        canvas.drawRect(0, window.bottom, w, h, dimPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, w, window.bottom, dimPaint);

        canvas.drawRect(window, borderPaint);

        // A corner mark is at most half the shorter side, so marks never cross. For example, a 20
        // px-wide window gives len = min(cornerLength, 10) = 10.
        float len = Math.min(cornerLength, Math.min(window.width(), window.height()) / 2);
        canvas.drawLine(window.left, window.top, window.left + len, window.top, cornerPaint);
        canvas.drawLine(window.left, window.top, window.left, window.top + len, cornerPaint);
        canvas.drawLine(window.right, window.top, window.right - len, window.top, cornerPaint);
        canvas.drawLine(window.right, window.top, window.right, window.top + len, cornerPaint);
        canvas.drawLine(window.left, window.bottom, window.left + len, window.bottom, cornerPaint);
        canvas.drawLine(window.left, window.bottom, window.left, window.bottom - len, cornerPaint);
        canvas.drawLine(window.right, window.bottom, window.right - len, window.bottom, cornerPaint);
        canvas.drawLine(window.right, window.bottom, window.right, window.bottom - len, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || cropWindowRect == null) {
            // While disabled or with no window placed, touches are handled as by a plain
            // FrameLayout.
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchHandle = findHandle(x, y);
                lastTouchX = x;
                lastTouchY = y;
                if (touchHandle != HANDLE_NONE) {
                    // Keeps a scrolling parent from taking over the drag once a handle is grabbed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                // Returning false on DOWN means this gesture's later events are not delivered
                // here.
                return false;

            case MotionEvent.ACTION_MOVE:
                if (touchHandle == HANDLE_NONE) {
                    return false;
                }
                if (touchHandle == HANDLE_MOVE) {
                    // Moving works from the change since the last event, while resizing sets the
                    // grabbed edges to the finger's position directly.
                    moveWindow(x - lastTouchX, y - lastTouchY);
                } else {
                    resizeWindow(touchHandle, x, y);
                }
                lastTouchX = x;
                lastTouchY = y;
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports whether a drag was in progress, and always releases the parent's
                // intercept lock.
                boolean handled = touchHandle != HANDLE_NONE;
                touchHandle = HANDLE_NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                return handled;
        }
        return super.onTouchEvent(event);
    }

    private int findHandle(float x, float y) {
        RectF window = cropWindowRect;
        // Touches more than touchRadius outside the window on either axis grab nothing.
        boolean inX = x >= window.left - touchRadius && x <= window.right + touchRadius;
        boolean inY = y >= window.top - touchRadius && y <= window.bottom + touchRadius;
        if (!inX || !inY) {
            return HANDLE_NONE;
        }

        int handle = HANDLE_NONE;
        // Left is tested before right and top before bottom, so in a window narrower than 2 ×
        // touchRadius a touch near both edges grabs the left one.
        if (Math.abs(x - window.left) <= touchRadius) {
            handle |= HANDLE_LEFT;
        } else if (Math.abs(x - window.right) <= touchRadius) {
            handle |= HANDLE_RIGHT;
        }
        if (Math.abs(y - window.top) <= touchRadius) {
            handle |= HANDLE_TOP;
        } else if (Math.abs(y - window.bottom) <= touchRadius) {
            handle |= HANDLE_BOTTOM;
        }

        // Moving applies only when no edge is near, so the inner band of width touchRadius along
        // each edge resizes instead.
        if (handle == HANDLE_NONE && window.contains(x, y)) {
            handle = HANDLE_MOVE;
        }
        return handle;
    }

    private void moveWindow(float dx, float dy) {
        RectF window = cropWindowRect;
        RectF bounds = getImageRect();
        // The delta is cut so the window stops flush against the image bounds and keeps its size.
        // For example, with left 10, bounds.left 0 and dx -30, dx becomes -10.
        if (window.left + dx < bounds.left) dx = bounds.left - window.left;
        if (window.right + dx > bounds.right) dx = bounds.right - window.right;
        if (window.top + dy < bounds.top) dy = bounds.top - window.top;
        if (window.bottom + dy > bounds.bottom) dy = bounds.bottom - window.bottom;
        window.offset(dx, dy);
    }

    private void resizeWindow(int handle, float x, float y) {
        RectF window = cropWindowRect;
        RectF bounds = getImageRect();
        float minW = Math.min(minCropWindowWidth, bounds.width());
        float minH = Math.min(minCropWindowHeight, bounds.height());

        if ((handle & HANDLE_LEFT) != 0) {
            // The edge follows the finger but stays at least minW from the opposite edge and
            // inside the image. For example, with bounds 0..1000, minW 100, right 500 and x 450,
            // left becomes max(0, min(450, 400)) = 400.
            window.left = Math.max(bounds.left, Math.min(x, window.right - minW));
        }
        if ((handle & HANDLE_RIGHT) != 0) {
            window.right = Math.min(bounds.right, Math.max(x, window.left + minW));
        }
        if ((handle & HANDLE_TOP) != 0) {
            window.top = Math.max(bounds.top, Math.min(y, window.bottom - minH));
        }
        if ((handle & HANDLE_BOTTOM) != 0) {
            window.bottom = Math.min(bounds.bottom, Math.max(y, window.top + minH));
        }
    }
}
