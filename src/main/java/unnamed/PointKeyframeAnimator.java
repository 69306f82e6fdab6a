/*
 * Holds a list of point keyframes and, on request, builds a new PointAnimation over those same
 * keyframes.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimator extends KeyframeValues<PointF, PointF> {
    public PointKeyframeAnimator(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<PointF, PointF> createAnimation() {
        return new PointAnimation(this.keyframes);
    }
}
