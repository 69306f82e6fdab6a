package unnamed

/**
 * Map 의 entry set 을 위한 기본 클래스
 * 하위 클래스는 [containsEntry] 만 구현하면 됨
 */
abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : CountedSet<E>() {

    /**
     * Final, so every membership check goes through containsEntry and subclasses cannot bypass it.
     */
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    override fun remove(entry: E): Boolean {
        return super.remove(entry)
    }

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
