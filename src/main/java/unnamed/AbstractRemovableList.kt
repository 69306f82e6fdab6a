/*
 * Declares a mutable list base on java.util.AbstractList whose subclasses must supply positional
 * add, removeAt, set and size.
 */
package unnamed

import java.util.AbstractList

abstract class AbstractRemovableList<E> : AbstractList<E>(),
    MutableList<E>
{
    abstract override fun add(
        index: Int,
        element: E
    )

    abstract override fun removeAt(index: Int): E

    abstract override fun set(index: Int, element: E): E

    abstract override val size: Int
}
