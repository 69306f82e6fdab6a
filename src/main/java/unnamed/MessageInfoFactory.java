/*
 * Lookup that says whether a class is supported and returns the MessageInfo for a class.
 */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    MessageInfo messageInfoFor(Class<?> cls);
}
