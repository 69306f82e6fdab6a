package unnamed;

/**
 * How a touch on an observable scrolling view ended (STOP, UP, DOWN: the content last moved up,
 * down or not at all), or what a screen asks its scroll helpers to do: FORCE_TOP shows the bars
 * as at the top of the list, HIDE_VIEW hides them.
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN,
    FORCE_TOP,
    HIDE_VIEW
}
