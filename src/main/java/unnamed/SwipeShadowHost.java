package unnamed;

import com.minolio.viewlib.swipecontainer.SwipeContainer;

/**
 * A screen inside a SwipeContainer that decides how the container's dim shadow is shown.
 */
public interface SwipeShadowHost {
    void isSwipeShadowBackground(SwipeContainer container);
}
