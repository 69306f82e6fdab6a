/*
 * Casts the source to l57 and returns its newMutableInstance result; a source of another type
 * throws ClassCastException.
 */
package unnamed;

public final class MutableInstanceFactory implements d7c {
    @Override
    public Object newInstance(Object source) {
        l57 message = (l57) source;
        return message.newMutableInstance();
    }
}
