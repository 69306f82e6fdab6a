package unnamed;

import java.util.List;

/**
 * Float value whose animation is built from its keyframes.
 */
public class FloatKeyframeAnimation extends KeyframeValues<Float, Float> {

    public FloatKeyframeAnimation() {
        // Starts from a single fixed value of 0f instead of a keyframe list.
        super(0f);
    }

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Float, Float> createAnimation() {
        return new SingleKeyframeAnimation(keyframes);
    }
}
