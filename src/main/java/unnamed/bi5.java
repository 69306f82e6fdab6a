/*
 * Callback with a single method, handle, which takes an ig5 event typed by T.
 */
package unnamed;

public interface bi5<T> {
    void handle(ig5<T> event);
}
