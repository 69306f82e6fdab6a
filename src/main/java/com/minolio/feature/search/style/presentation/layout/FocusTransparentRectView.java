/*
 * Covers the view with bgColor except for a rectangular hole given by transparentRect. A white
 * bitmap the size of the rectangle is drawn with DST_OUT onto a full-size bitmap filled with
 * bgColor, at the rectangle's left and top, which clears that area. The result is then copied to
 * the screen canvas. transparentRect must be set before the first draw, because its width and
 * height size the mask bitmap.
 */
package com.minolio.feature.search.style.presentation.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class FocusTransparentRectView extends View {

    public Rect transparentRect;
    public int bgColor;

    public FocusTransparentRectView(Context context) {
        super(context);
        initView(context);
    }

    public FocusTransparentRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FocusTransparentRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initView(Context context) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewWidth = canvas.getWidth();
        int viewHeight = canvas.getHeight();

        Bitmap dstBmp = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        // The mask is only as large as the rectangle and is placed later by the drawBitmap offset.
        // For example, a rect of (50,100,150,200) gives a 100x100 bitmap drawn at (50,100). An
        // empty rectangle has zero width or height, which createBitmap rejects with an exception.
        Bitmap srcBmp = Bitmap.createBitmap(transparentRect.width(), transparentRect.height(), Bitmap.Config.ARGB_8888);

        Canvas srcCan = new Canvas(srcBmp);
        Paint srcPaint = new Paint();
        srcPaint.setAntiAlias(true);
        srcPaint.setARGB(0xff, 0xff, 0xff, 0xff);
        srcCan.drawRect(0, 0, transparentRect.width(), transparentRect.height(), srcPaint);

        Canvas dstCan = new Canvas(dstBmp);
        dstCan.drawColor(bgColor);

        Paint dstPaint = new Paint();

        dstPaint.setFilterBitmap(false);
        // With DST_OUT, the filled layer survives only where the opaque white mask is absent, so
        // the area under the rectangle becomes fully transparent.
        dstPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        dstCan.drawBitmap(srcBmp, transparentRect.left, transparentRect.top, dstPaint);
        dstPaint.setXfermode(null);

        // A null paint copies the layer unchanged, leaving the hole see-through to whatever is
        // behind this view.
        canvas.drawBitmap(dstBmp, 0, 0, null);
    }

    public void setTransParentRect(Rect rect) {
        transparentRect = rect;
    }

    public void setBgColor(int color) {
        bgColor = color;
    }
}
