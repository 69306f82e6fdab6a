/*
 * Draws a closed polygon from a list of points supplied by the caller. It first fills the polygon
 * with dimColor and then strokes its outline in lineColor, one density-independent pixel wide.
 * Callers set the points and both colours through the setters before the view draws, and onDraw
 * rebuilds the shared Path from the current list on every draw.
 */
package com.minolio.feature.search.style.presentation.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.environs.SsgApplication;

import java.util.ArrayList;

import unnamed.ViewUtils;

public class DimedPolygonView extends View {
    public Path path;
    public ArrayList<Point> polygonPoints;
    public int dimColor;
    public int lineColor;

    public DimedPolygonView(Context context) {
        super(context);
        initPath(context);
    }

    public DimedPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath(context);
    }

    public DimedPolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath(context);
    }

    /**
     * The Path is created once and reused by every draw, and the null check keeps a repeated call
     * from replacing it.
     */
    public final void initPath(Context context) {
        if(path == null) {
            path = new Path();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Reset clears the previous outline before it is rebuilt. polygonPoints must hold at least
        // one point before the first draw, because index 0 is read without a check.
        path.reset();
        Point firstPoint = polygonPoints.get(0);
        path.moveTo(firstPoint.x, firstPoint.y);
        for (int i = 1; i < polygonPoints.size(); i++) {
            Point point = polygonPoints.get(i);
            path.lineTo(point.x, point.y);
        }
        // Drawing back to the first point and closing makes the outline end where it began, so the
        // points (0,0), (10,0) and (10,10) trace a triangle with three edges.
        firstPoint = polygonPoints.get(0);
        path.lineTo(firstPoint.x, firstPoint.y);
        path.close();


        // A new Paint defaults to FILL style, so this pass fills the interior. The stroke pass
        // comes after it so the outline is drawn on top of the fill.
        Paint paint = new Paint();
        paint.setColor(dimColor);
        canvas.drawPath(path, paint);


        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ViewUtils.dpToPx(SsgApplication.getContext(), 1));
        canvas.drawPath(path, paint);
    }

    public void setDimColor(int color) {
        dimColor = color;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setPolygonPoints(ArrayList<Point> points) {
        polygonPoints = points;
    }

}
