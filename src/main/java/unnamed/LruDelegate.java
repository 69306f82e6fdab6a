/*
 * Contract for LRU-style cleanup: implementations walk targets and orphaned-document sequence
 * numbers, report counts and byte size, and remove entries up to an upperBound.
 */
package unnamed;

import android.util.SparseArray;

public interface LruDelegate {
    void forEachTarget(Consumer<TargetData> consumer);

    GarbageCollector getGarbageCollector();

    void forEachOrphanedDocumentSequenceNumber(
            Consumer<Long> consumer);

    long getSequenceNumberCount();

    long getByteSize();

    int removeOrphanedDocuments(long upperBound);

    int removeTargets(
            long upperBound, SparseArray<?> liveTargets);
}
