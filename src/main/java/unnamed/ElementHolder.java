/*
 * Serializable mutable box for one int, whose string form is its decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class ElementHolder implements Serializable {
	public int element;

	@Override
	public String toString() {
		return String.valueOf(element);
	}
}
