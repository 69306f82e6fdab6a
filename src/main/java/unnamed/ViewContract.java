/*
 * Contract for an object that exposes its ContextProvider view and is told when that view attaches
 * and detaches.
 */
package unnamed;

public interface ViewContract<V extends ContextProvider> {

    V getView();
    void onAttachView();
    void onDettachView();
}
