package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-Free 큐는 동시 읽기/쓰기 시 발생하는 오버헤드를 줄여. 아래는 Lock-Free 큐를 간단히 구현한 예시
 * @Volatile: volatile 키워드는 Java에서 자바 컴파일러 또는 런타임이 중간 캐시를 생략하게 된다.
 */
internal open class LockFreeQueue<E>(singleConsumer: Boolean) {
    /**
     * The current node is replaced only by CAS through curUpdater. The field name must match the
     * string passed to newUpdater.
     */
    @Volatile
    private var `_cur$volatile`: Any

    init {
        // The first node is created with capacity 8.
        `_cur$volatile` = LockFreeQueueNode<E>(8, singleConsumer)
    }

    companion object {
        private val curUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur\$volatile")
    }

    fun getSize() = cur.getSize()

    val isClosed: Boolean
        get() = cur.isClosed

    val isEmpty: Boolean
        get() = cur.isEmpty

    fun <R> map(transform: (E) -> R): List<R> = cur.map(transform)

    fun addLast(element: E): Boolean {
        while (true) { // Try to add element to the tail node in the queue
            val curTail = cur
            // 0: 추가 성공, 2: 닫힘, 1: 노드 동결
            when (curTail.addLast(element)) {
                0 ->
                    return true
                2 ->
                    return false
                // The node is frozen, so cur is moved to the next node. A failed CAS means another
                // thread already moved it, and the loop retries.
                1 ->
                    // move to next
                    curUpdater.compareAndSet(this, curTail, curTail.next())
            }
        }
    }

    fun close() {
        while (true) {
            val curTail = cur
            if (curTail.close()) return
            // Keeps moving to the next node until one of them accepts close.
            curUpdater.compareAndSet(this, curTail, curTail.next())
        }
    }

    fun removeFirstOrNull(): E? {
        while (true) { // try remove first element from the head node in the queue
            val curHead = cur
            val result = curHead.removeFirstOrNull()
            // The sentinel is compared by identity. Any other result, including null for an empty
            // queue, is returned.
            if (result !== LockFreeQueueNode.REMOVE_FROZEN)
                return result as? E?
            // otherwise frozen -- move to next node
            curUpdater.compareAndSet(this, curHead, curHead.next())
        }
    }

    private val cur: LockFreeQueueNode<E>
        get() = `_cur$volatile` as LockFreeQueueNode<E>
}
