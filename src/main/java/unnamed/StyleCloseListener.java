package unnamed;

/**
 * Told once the style search screen has closed itself, so the next screen opens only after it.
 */
public interface StyleCloseListener {
    void onStyleClose();
}
