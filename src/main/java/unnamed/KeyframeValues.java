/*
 * Stores an animatable value as a list of keyframes, built either from a single fixed value or
 * from a list the caller gives. Building the animation itself is left to subclasses.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class KeyframeValues<V, O> implements PositionAnimation<V, O> {
  public final List<Keyframe<V>> keyframes;

  public KeyframeValues(V pointValue) {
    this(Collections.singletonList(new Keyframe<>(pointValue)));
  }

  public KeyframeValues(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // Static for an empty list or for exactly one keyframe that is itself static. Two or more
    // keyframes always count as animated.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override public abstract FilterWatchMetadataManager createAnimation();

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    if (!keyframes.isEmpty()) {
      sb.append("values=");
      sb.append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
