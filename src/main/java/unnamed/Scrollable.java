package unnamed;

/** A scrolling view that tells {@link ScrollCallback}s of its scrolling. */
public interface Scrollable {
    void addScrollViewCallbacks(ScrollCallback callbacks);
}
