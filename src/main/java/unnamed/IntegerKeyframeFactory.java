/*
 * Holds a list of integer keyframes and builds a new IntegerKeyframeAnimation over that same list
 * on each createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeFactory extends KeyframeValues<Integer, Integer> {
    public IntegerKeyframeFactory(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }
}
