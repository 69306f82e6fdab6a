/*
 * Mutable, serializable holder for one long; toString prints just the number.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableLong implements Serializable {
    public long element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
