package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

val CLOSED_MARKER : Symbol = Symbol( "CLOSED")

/**
 * Walks to the tail and marks it closed. Returns the node that is closed, whether it was closed
 * here or earlier.
 */
fun <N : Node<N>> close(node : N): N {
    var cur = node
    while (true) {
        val next = cur.getNext()
        if (next === CLOSED_MARKER) return cur
        if (next == null) {
            // A failed mark means a next node was appended meanwhile, so the loop re-reads next
            // and keeps walking.
            if (cur.markAsClosed()) return cur
        } else {
            cur = next as N
        }
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <S : Segment<S>> findSegmentAndMoveForwardAtomicfu(
    o : Any,
    updater: AtomicReferenceFieldUpdater<Any, Any?>,
    id : Long,
    startFrom : S, createNewSegment : BinaryFunction<Long, S, S>
): Any? {
    var csimp: S
    var cseg: S

    while (true) {

        // Find the requested segment, creating new ones if required.
        val found = findSegmentInternal(startFrom, id, createNewSegment)

        // Do not try to update the pointer if a closed
        // segment has been found, just return it.
        if (SegmentOrClosed.isClosed_impl(found)) return found

        // Move the pointer to the found segment.
        // Note, that segment pointers can only be updated to
        // segments with greater ids.
        csimp = SegmentOrClosed.getSegment_impl(found)
        while (true) {
            cseg = updater.get(o) as S
            // The pointer only moves forward. If another thread moved it to this id or past it,
            // nothing is left to do.
            if (cseg.id >= csimp.id) return found // the pointer is already there or further
            // A removed segment cannot take a pointer. The search then restarts and skips removed
            // segments.
            if (!csimp.tryIncPointers()) break // this segment is removed, a new attempt is needed
            // Try to update the pointer,
            // decrementing the previous pointer on success.
            if (updater.compareAndSet(o, cseg, csimp)) {
                // The old segment has lost this pointer and is removed when decPointers reports
                // so.
                if (cseg.decPointers()) cseg.remove()
                return found
            }
            // The previous segment has not been updated, decrement
            // the number of pointers back and restart.
            if (csimp.decPointers()) {
                // Undoes the increment taken before the failed CAS, so the count reflects only
                // pointers actually held.
                csimp.remove()
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <S : Segment<S>> findSegmentAndMoveForwardAtomicfuArray(
    array: AtomicReferenceArray<Any?>,
    arrIdx: Int,
    id : Long,
    startFrom : S, createNewSegment : BinaryFunction<Long, S, S>
): Any? {
    var csimp: S
    var cseg: S

    while (true) {

        // Find the requested segment, creating new ones if required.
        val found = findSegmentInternal(startFrom, id, createNewSegment)

        // Do not try to update the pointer if a closed
        // segment has been found, just return it.
        if (SegmentOrClosed.isClosed_impl(found)) return found

        // Move the pointer to the found segment.
        // Note, that segment pointers can only be updated to
        // segments with greater ids.
        csimp = SegmentOrClosed.getSegment_impl(found)
        while (true) {
            cseg = array.get(arrIdx) as S
            // Same rule as the field version, applied to one array slot.
            if (cseg.id >= csimp.id) return found // the pointer is already there or further
            if (!csimp.tryIncPointers()) break // this segment is removed, a new attempt is needed
            // Try to update the pointer,
            // decrementing the previous pointer on success.
            if (array.compareAndSet(arrIdx, cseg, csimp)) {
                if (cseg.decPointers()) cseg.remove()
                return found
            }
            // The previous segment has not been updated, decrement
            // the number of pointers back and restart.
            if (csimp.decPointers()) {
                csimp.remove()
            }
        }
    }
}

/**
 * Tries to find a segment with the specified [id], starting from [thisSegment].
 */
@Suppress("UNCHECKED_CAST")
inline fun <S : Segment<S>> findSegmentInternal(
    thisSegment: S,
    id: Long,
    createNewSegment : BinaryFunction<Long, S, S>,
): Any {
    var cur = thisSegment
    // Removed segments are skipped even when their id matches. Asking for id 5 while 5 is removed
    // yields 6 or later.
    while (cur.id < id || cur.isRemoved()) {
        val n: Any? = cur.getNext()
        // The list is closed, return the corresponding token.
        if (n === CLOSED_MARKER)
            return SegmentOrClosed.constructor_impl(CLOSED_MARKER)
        // Is there next segment?
        var nv: S? = (n as S?)
        if (nv == null) {
            // No, `next` is `null`.
            // Try to create a new segment and move
            // to it if CAS of the `next` pointer passes,
            // otherwise read `next` again.
            val newTail: S = createNewSegment.invoke(cur.id + 1, cur as S)
            // Another thread set next first. The unused newTail is dropped, and the loop re-reads
            // next.
            if (!cur.trySetNext(newTail)) continue
            // Remove the current segment if it has been removed meanwhile.
            if (cur.isRemoved()) cur.remove()
            nv = newTail
        }
        cur = nv
    }
    return SegmentOrClosed.constructor_impl(cur)
}

/**
 * Moves the pointer held by [updater] forward to [segm].
 * Returns `false` if the pointers of [segm] cannot be incremented.
 */
@Suppress("UNCHECKED_CAST")
inline fun <S : Segment<S>> moveForwardAtomicfu(o : Any, updater: AtomicReferenceFieldUpdater<Any, Any?>,
                                         segm: S
): Boolean {
    while (true) {
        val cseg = updater.get(o) as S
        if (cseg.id >= segm.id) return true
        // Fails only for a removed segment. The caller must then search again.
        if (!segm.tryIncPointers()) return false
        if (updater.compareAndSet(o, cseg, segm)) {
            if (cseg.decPointers()) cseg.remove()
            return true
        }
        // Decrement the number of pointers back
        // and restart the operation after that.
        if (segm.decPointers()) segm.remove()
    }
}

/**
 * Moves the pointer held at [arrIdx] of [array] forward to [segment].
 * Returns `false` if the pointers of [segment] cannot be incremented.
 */
@Suppress("UNCHECKED_CAST")
inline fun <S : Segment<S>> moveForwardAtomicfuArray(
    array: AtomicReferenceArray<Any?>,
    arrIdx : Int,
                                                segment: S
): Boolean {
    while (true) {
        var cseg = array.get(arrIdx) as S
        if (cseg.id >= segment.id) return true
        if (!segment.tryIncPointers()) return false
        if (array.compareAndSet(arrIdx, cseg, segment)) {
            if (cseg.decPointers()) cseg.remove()
            return true
        }
        // Decrement the number of pointers back
        // and restart the operation after that.
        if (segment.decPointers()) segment.remove()
    }
}
