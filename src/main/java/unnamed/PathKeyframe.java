/*
 * Wraps a PointF keyframe, copying its start and end values, interpolator and frame range. It
 * builds a Path between the start and end points using the source keyframe's two control points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> sourceKeyframe;

    @Nullable
    public Path path;

    public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(
                composition,
                keyframe.startValue,
                keyframe.endValue,
                keyframe.interpolator,
                keyframe.startFrame,
                keyframe.endFrame);

        sourceKeyframe = keyframe;
        // Runs after sourceKeyframe is assigned, because createPath reads the control points from
        // it.
        createPath();
    }

    @Nullable
    public Path getPath() {
        return path;
    }

    @SuppressWarnings("ConstantConditions")
    public void createPath() {
        boolean pointsEqual = endValue != null && startValue != null
                && startValue.equals(endValue.x, endValue.y);
        // When endValue is null or equals startValue, path is not assigned. In those cases getPath
        // returns null after construction.
        if (endValue != null && !pointsEqual) {
            path = Utils.createPath(
                    startValue, endValue, sourceKeyframe.pathCp1, sourceKeyframe.pathCp2);
        }
    }
}
