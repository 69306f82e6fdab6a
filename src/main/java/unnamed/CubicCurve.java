/*
 * Holds the three points of one cubic Bézier segment: two control points and the end vertex. The
 * no-argument constructor allocates fresh points, while the three-argument one keeps the given
 * PointF references, so the setters then write into those caller-owned objects in place.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CubicCurve {

    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public CubicCurve() {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    public CubicCurve(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    public PointF getControlPoint1() {
        return this.controlPoint1;
    }

    public PointF getControlPoint2() {
        return this.controlPoint2;
    }

    public PointF getVertex() {
        return this.vertex;
    }

    /**
     * Mutates the existing point rather than replacing it, so anyone holding the reference from
     * getControlPoint1 sees the new coordinates.
     */
    public void setControlPoint1(float x, float y) {
        this.controlPoint1.set(x, y);
    }

    public void setControlPoint2(float x, float y) {
        this.controlPoint2.set(x, y);
    }

    public void setVertex(float x, float y) {
        this.vertex.set(x, y);
    }
}
