package unnamed

import java.util.AbstractCollection

/**
 * Redeclaring add abstract makes subclasses implement it instead of inheriting
 * AbstractCollection's throwing default.
 */
abstract class ObservableCollectionBase<E : Any> :
    AbstractCollection<E>(), Collection<E> {
    public abstract override val size: Int

    public abstract override fun add(element: E): Boolean	// не бред. этот метод нужно переопределять
}
