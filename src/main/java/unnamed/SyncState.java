/*
 * Immutable sync metadata for one namespace and tag: timestamps, a revision, optional sync ids and
 * an optional dirty flag. The main constructor validates and assigns every field. Each with method
 * copies all fields, swaps in only its own arguments and goes back through that constructor, so
 * the checks run again on every copy.
 */
package unnamed;

public final class SyncState {
    public final String namespace;
    public final String tag;
    public final long createdAt;
    public final long updatedAt;
    public final long expiresAt;
    public final long lastAccessAt;
    public final long revision;
    public final Long lastSyncId;
    public final Long nextSyncId;
    public final Long pendingId;
    public final Boolean isDirty;

    public SyncState(String namespace, String tag, long createdAt, long updatedAt, long expiresAt, long lastAccessAt, long revision, Long lastSyncId, Long nextSyncId, Long pendingId, Boolean isDirty) {
        // Only namespace, tag, createdAt, updatedAt, expiresAt and revision are checked;
        // lastAccessAt and the nullable ids and flag are stored unchecked.
        ArgumentChecks.checkNotEmpty(namespace);
        ArgumentChecks.checkNotEmpty(tag);
        ArgumentChecks.checkArgument(createdAt >= 0);
        ArgumentChecks.checkArgument(updatedAt >= 0);
        ArgumentChecks.checkArgument(expiresAt >= 0);
        ArgumentChecks.checkArgument(revision >= 0);

        this.namespace = namespace;
        this.tag = tag;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.expiresAt = expiresAt;
        this.lastAccessAt = lastAccessAt;
        this.revision = revision;
        this.lastSyncId = lastSyncId;
        this.nextSyncId = nextSyncId;
        this.pendingId = pendingId;
        this.isDirty = isDirty;
    }

    // Keeps only the namespace, tag and the fifth argument as last access time; all else starts at its default.
    public SyncState(String namespace, String tag, long createdAt, long updatedAt, long lastAccessAt, long expiresAt, Long lastSyncId, Long nextSyncId, Long pendingId, Boolean isDirty) {
        // Example: arguments (ns, tag, 5, 6, 7, 8, ...) give lastAccessAt 7, createdAt, updatedAt,
        // expiresAt and revision 0, and null ids and flag.
        this(namespace, tag, 0L, 0L, 0L, lastAccessAt, 0L, null, null, null, null);
    }

    public final SyncState withLastAccessAt(long lastAccessAt) {
        return new SyncState(
                this.namespace,
                this.tag,
                this.createdAt,
                this.updatedAt,
                this.expiresAt,
                lastAccessAt,
                this.revision,
                this.lastSyncId,
                this.nextSyncId,
                this.pendingId,
                this.isDirty
        );
    }

    /**
     * syncId is boxed into lastSyncId; the new revision must still pass the revision >= 0 check.
     */
    public final SyncState withRevisionAndSyncId(long revision, long syncId) {
        return new SyncState(
                this.namespace,
                this.tag,
                this.createdAt,
                this.updatedAt,
                this.expiresAt,
                this.lastAccessAt,
                revision,
                syncId,
                this.nextSyncId,
                this.pendingId,
                this.isDirty
        );
    }

    public final SyncState withPendingIdsAndDirty(Long nextSyncId, Long pendingId, Boolean isDirty) {
        // A false flag is stored as null, so passing Boolean.FALSE gives isDirty null; after this
        // method isDirty is either null or true.
        if (isDirty != null && !isDirty) {
            isDirty = null;
        }
        return new SyncState(
                this.namespace,
                this.tag,
                this.createdAt,
                this.updatedAt,
                this.expiresAt,
                this.lastAccessAt,
                this.revision,
                this.lastSyncId,
                nextSyncId,
                pendingId,
                isDirty
        );
    }
}
