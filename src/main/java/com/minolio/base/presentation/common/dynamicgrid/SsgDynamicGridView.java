package com.minolio.base.presentation.common.dynamicgrid;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A GridView whose cells can be reordered by dragging. In edit mode (startEditMode) the cells may
 * wobble; startEditMode(position) also lifts the cell at position: a copy of it follows the
 * finger, and each time the finger comes over another cell that the adapter lets move, the
 * adapter moves the dragged item there. Lifting the finger drops it. The adapter must implement
 * DynamicGridAdapter.
 */
public class SsgDynamicGridView extends GridView {

    /** Hears the lifted cell's moves. */
    public interface DragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    /** Hears the drop of the lifted cell. */
    public interface DropListener {
        void onActionDrop();
    }

    /** What the grid asks of its adapter to reorder the items. */
    public interface DynamicGridAdapter {
        /** Whether the item at position may take part in a reordering (be dragged or be passed). */
        boolean canReorder(int position);

        /** Moves the item at originalPosition to newPosition, shifting those between, and redraws. */
        void reorderItems(int originalPosition, int newPosition);
    }

    private static final float WOBBLE_DEGREES = 2f;
    private static final long WOBBLE_DURATION = 180;

    private boolean wobbleInEditMode;
    private boolean editMode;

    private int dragPosition = INVALID_POSITION;
    @Nullable
    private BitmapDrawable hoverCell;
    private final Rect hoverBounds = new Rect();
    private int touchOffsetX;
    private int touchOffsetY;
    private int lastTouchX;
    private int lastTouchY;

    @Nullable
    private DragListener dragListener;
    @Nullable
    private DropListener dropListener;

    private final Map<View, ObjectAnimator> wobbleAnimators = new IdentityHashMap<>();

    public SsgDynamicGridView(Context context) {
        super(context);
    }

    public SsgDynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SsgDynamicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWobbleInEditMode(boolean wobbleInEditMode) {
        this.wobbleInEditMode = wobbleInEditMode;
    }

    public void setOnDragListener(@Nullable DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setOnDropListener(@Nullable DropListener dropListener) {
        this.dropListener = dropListener;
    }

    /** Enters edit mode without lifting a cell. */
    public void startEditMode() {
        startEditMode(INVALID_POSITION);
    }

    /** Enters edit mode and lifts the cell at position (when it is shown and may move). */
    public void startEditMode(int position) {
        editMode = true;
        if (wobbleInEditMode) {
            startWobble();
        }
        if (position != INVALID_POSITION) {
            startDrag(position);
        }
    }

    /** Leaves edit mode: a lifted cell is dropped and the cells stop wobbling. */
    public void stopEditMode() {
        if (dragPosition != INVALID_POSITION) {
            endDrag();
        }
        editMode = false;
        stopWobble();
    }

    private boolean canReorder(int position) {
        ListAdapter adapter = getAdapter();
        return adapter instanceof DynamicGridAdapter && position != INVALID_POSITION
                && position < adapter.getCount() && ((DynamicGridAdapter) adapter).canReorder(position);
    }

    private void startDrag(int position) {
        if (!canReorder(position)) return;
        View cell = getChildAt(position - getFirstVisiblePosition());
        if (cell == null || cell.getWidth() <= 0 || cell.getHeight() <= 0) return;

        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        hoverCell = new BitmapDrawable(getResources(), bitmap);
        hoverBounds.set(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom());
        hoverCell.setBounds(hoverBounds);
        touchOffsetX = lastTouchX - cell.getLeft();
        touchOffsetY = lastTouchY - cell.getTop();

        dragPosition = position;
        cell.setVisibility(INVISIBLE);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (dragListener != null) {
            dragListener.onDragStarted(position);
        }
        invalidate();
    }

    private void moveDrag(int x, int y) {
        hoverBounds.offsetTo(x - touchOffsetX, y - touchOffsetY);
        if (hoverCell != null) {
            hoverCell.setBounds(hoverBounds);
        }
        int target = pointToPosition(x, y);
        if (target != INVALID_POSITION && target != dragPosition && canReorder(target)) {
            int from = dragPosition;
            dragPosition = target;
            ((DynamicGridAdapter) getAdapter()).reorderItems(from, target);
            if (dragListener != null) {
                dragListener.onDragPositionsChanged(from, target);
            }
        }
        invalidate();
    }

    private void endDrag() {
        dragPosition = INVALID_POSITION;
        hoverCell = null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        if (dropListener != null) {
            dropListener.onActionDrop();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                lastTouchX = x;
                lastTouchY = y;
                if (dragPosition != INVALID_POSITION) {
                    moveDrag(x, y);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragPosition != INVALID_POSITION) {
                    endDrag();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Cells are rebound after every reordering: the one holding the dragged item stays hidden
        // under its lifted copy, and new cells join the wobble.
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(first + i == dragPosition ? INVISIBLE : VISIBLE);
        }
        if (editMode && wobbleInEditMode) {
            startWobble();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hoverCell != null) {
            hoverCell.draw(canvas);
        }
    }

    private void startWobble() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (wobbleAnimators.containsKey(child)) continue;
            ObjectAnimator animator = ObjectAnimator.ofFloat(child, View.ROTATION, -WOBBLE_DEGREES, WOBBLE_DEGREES);
            animator.setDuration(WOBBLE_DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            wobbleAnimators.put(child, animator);
        }
    }

    private void stopWobble() {
        for (Map.Entry<View, ObjectAnimator> entry : wobbleAnimators.entrySet()) {
            entry.getValue().cancel();
            entry.getKey().setRotation(0f);
        }
        wobbleAnimators.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopWobble();
        super.onDetachedFromWindow();
    }
}
