package unnamed;

/**
 * Receives notifications about document references, limbo documents and target removal, plus
 * transaction start and commit calls.
 */
public interface ReferenceDelegate {

    /** Notifies the delegate that a new transaction has started. */
    void onTransactionStarted();

    /**
     * Notifies the delegate that the current transaction has been committed.
     */
    void onTransactionCommitted();

    /** Adds a reference to the given document key. */
    void addReference(DocumentKey key);

    /** Removes a reference to the given document key. */
    void removeReference(DocumentKey key);

    /** Removes a mutation's reference to the given document key. */
    void removeMutationReference(DocumentKey key);

    /** Updates the given limbo document. */
    void updateLimboDocument(DocumentKey key);

    /** Handles removal of a target. */
    void removeTarget(TargetData targetData);

    /** Returns the current sequence number. */
    long getCurrentSequenceNumber();

    /** Sets the object that reports in-memory pinned objects. */
     void setInMemoryPins(InMemoryPins inMemoryPins);
}
