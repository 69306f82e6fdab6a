/*
 * Abstract set base that leaves size and add to each subclass.
 */
package unnamed

import java.util.AbstractSet

abstract class CountedSet<E> : AbstractSet<E>() {
	
	abstract override val size: Int
	
	abstract override fun add(element: E): Boolean
}
