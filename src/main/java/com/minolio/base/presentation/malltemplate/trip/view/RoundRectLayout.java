/*
 * Layout that clips everything its children draw to a rectangle with rounded corners. The radius
 * and which corners are rounded are read once at construction into cornerRadii. dispatchDraw
 * rebuilds the clip path from the current size on every draw.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.minolio.R;

@Deprecated
public class RoundRectLayout extends ConstraintLayout {

    public final int defaultRadius = 10;
    public float cornerRadius;
    public int cornerType = 0;    // 1:top corner, 2:bottom corner, else:all corner

    /**
     * Holds eight values, an x and y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left as Path.addRoundRect expects. Corners that are not selected stay 0
     * and are drawn square.
     */
    public float cornerRadii[] = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};

    public Path clipPath;
    public RectF clipRect;

    public RoundRectLayout(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public RoundRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        if (attrs == null) {
            // Without attributes the default is converted from dp to pixels, e.g. 10 dp at density
            // 2.0 gives 20 px.
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultRadius, metrics);
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerLayout);
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerLayout_round, defaultRadius);
            // cornerType 1 rounds only the top corners and 2 only the bottom. Any other value,
            // including the default 0, rounds all four.
            cornerType = typedArray.getInt(R.styleable.RoundCornerLayout_cornerType, 0);
            typedArray.recycle();
        }

        if (cornerType == 1) {  // TopCorner Radius
            cornerRadii[0] = cornerRadius;             // top left
            cornerRadii[1] = cornerRadius;
            cornerRadii[2] = cornerRadius;             // top right
            cornerRadii[3] = cornerRadius;
        } else if (cornerType == 2) { // BottomCorner Radius
            cornerRadii[4] = cornerRadius;             // bottom right
            cornerRadii[5] = cornerRadius;
            cornerRadii[6] = cornerRadius;             // bottom left
            cornerRadii[7] = cornerRadius;
        } else {
            cornerRadii[0] = cornerRadius;          // top left
            cornerRadii[1] = cornerRadius;
            cornerRadii[2] = cornerRadius;          // top right
            cornerRadii[3] = cornerRadius;
            cornerRadii[4] = cornerRadius;          // bottom right
            cornerRadii[5] = cornerRadius;
            cornerRadii[6] = cornerRadius;          // bottom left
            cornerRadii[7] = cornerRadius;
        }

        // Software rendering is used for this view, under which canvas.clipPath is honoured on
        // every API level.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        clipPath = new Path();
        clipRect = new RectF();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The path is reset and rebuilt on each draw so the clip follows size changes. Clipping
        // before the superclass call confines only the children, since the layout's own background
        // is drawn before dispatchDraw.
        clipPath.reset();
        clipRect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);//라운드 사각형 경로 생성
        canvas.clipPath(clipPath);//라운드 모양에 컨텐츠레이아웃 클리핑

        // 클리핑된 영역에 하위 뷰 그리기
        super.dispatchDraw(canvas);
    }
}
