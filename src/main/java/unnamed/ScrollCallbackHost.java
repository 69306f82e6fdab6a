package unnamed;

/** A tab screen that passes the scrolling of its list on to the given {@link ScrollCallback}. */
public interface ScrollCallbackHost {
    void setScrollCallback(ScrollCallback callback);
}
