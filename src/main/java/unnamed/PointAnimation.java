/*
 * Keyframe animation over PointF values that returns the installed callback's value when it gives
 * one, and otherwise a straight-line blend of the keyframe's start and end points.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointAnimation extends BaseKeyframeAnimation<PointF> {

  /**
   * Reused for every blended result, so a returned point changes on the next call and callers that
   * keep it must copy it.
   */
  public final PointF tempPoint = new PointF();

  public PointAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startPoint = keyframe.startValue;
    PointF endPoint = keyframe.endValue;
    
    if (valueCallback != null) {
      PointF value =
          valueCallback.getValueInternal(
              keyframe.startFrame,
              keyframe.endFrame,
              startPoint,
              endPoint,
              keyframeProgress,
              getLinearCurrentKeyframeProgress(),
              getProgress());

      if (value != null) {
        return value;
      }
    }

    // Example: start (0, 10), end (20, 30) and progress 0.25 give (5, 15); progress is not clamped
    // here.
    tempPoint.set(
        startPoint.x + (keyframeProgress * (endPoint.x - startPoint.x)),
        startPoint.y + (keyframeProgress * (endPoint.y - startPoint.y)));
    return tempPoint;
  }
}
