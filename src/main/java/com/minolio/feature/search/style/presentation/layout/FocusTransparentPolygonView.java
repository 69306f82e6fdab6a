/*
 * Covers the whole view with bgColor except inside a polygon, which is left see-through, and then
 * outlines that polygon in lineColor. Each draw allocates two bitmaps the size of the canvas. One
 * receives the polygon in opaque white as a mask. The other is filled with bgColor and has the
 * mask cut out of it with DST_OUT, and the result is copied to the screen canvas. With no points
 * the mask stays empty, so bgColor covers everything and no outline is drawn.
 */
package com.minolio.feature.search.style.presentation.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.environs.SsgApplication;

import java.util.ArrayList;

import unnamed.ViewUtils;

public class FocusTransparentPolygonView extends View {
    public Path path;
    public ArrayList<Point> polygonPoints;
    public int bgColor;
    public int lineColor;
    public FocusTransparentPolygonView(Context context) {
        super(context);
        initPath(context);
    }

    public FocusTransparentPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath(context);
    }

    public FocusTransparentPolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath(context);
    }

    public final void initPath(Context context) {
        if(path == null) {
            path = new Path();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        int viewWidth = canvas.getWidth();
        int viewHeight = canvas.getHeight();

        // Both bitmaps match the canvas size, so the mask and the background line up pixel for
        // pixel when the mask is drawn at offset 0,0. Despite its name, dstBmp holds the mask and
        // srcBmp holds the background.
        Bitmap dstBmp = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Bitmap srcBmp = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

        path.reset();

        // The null and empty checks let the view draw before any points are set. In that case the
        // path stays empty after the reset.
        if(polygonPoints != null && polygonPoints.size() > 0) {
            Point firstPoint = polygonPoints.get(0);
            path.moveTo(firstPoint.x, firstPoint.y);
            for (int i = 1; i < polygonPoints.size(); i++) {
                Point point = polygonPoints.get(i);
                path.lineTo(point.x, point.y);
            }
            firstPoint = polygonPoints.get(0);
            path.lineTo(firstPoint.x, firstPoint.y);
            path.close();
        }


        if(polygonPoints != null && polygonPoints.size() > 0) {
            Canvas srcCan = new Canvas(dstBmp);
            Paint srcPaint = new Paint();
            srcPaint.setAntiAlias(true);
            // DST_OUT only reads the mask's alpha. Full alpha removes the background completely
            // inside the polygon, and anti-aliasing leaves the edge pixels partly dim.
            srcPaint.setARGB(0xff, 0xff, 0xff, 0xff);
            srcCan.drawPath(path, srcPaint);
        }

        Canvas dstCan = new Canvas(srcBmp);
        dstCan.drawColor(bgColor);
        Paint dstPaint = new Paint();

        dstPaint.setFilterBitmap(false);
        // DST_OUT keeps the bgColor layer only where the mask is transparent, so every pixel under
        // the white polygon becomes fully clear.
        dstPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        dstCan.drawBitmap(dstBmp, 0, 0, dstPaint);
        dstPaint.setXfermode(null);


        // A null paint copies the composited layer unchanged, so whatever lies behind this view
        // shows through the cut-out.
        canvas.drawBitmap(srcBmp, 0, 0, null);

        if(polygonPoints != null && polygonPoints.size() > 0) {
            Paint paint = new Paint();
            paint.setColor(lineColor);
            paint.setStyle(Paint.Style.STROKE);
            // The 1 dp stroke width is converted to pixels through the application context, so the
            // outline keeps the same physical thickness on any screen density.
            paint.setStrokeWidth(ViewUtils.dpToPx(SsgApplication.getContext(), 1));
            canvas.drawPath(path, paint);
        }

    }

    public void setBgColor(int color) {
        bgColor = color;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }
    public void setPolygonPoints(ArrayList<Point> points) {
        polygonPoints = points;
    }
}
