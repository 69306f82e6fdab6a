/*
 * Merges a stream of document changes into at most one net change per document key, kept in key
 * order in a TreeMap. addChange combines each new change with the stored one by a fixed table of
 * type pairs, and any pair outside that table throws. getChanges returns the merged changes in key
 * order as a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.DocumentChange.ChangeType;

public class DocumentChangeSet {
    public final TreeMap<DocumentKey, DocumentChange> changes = new TreeMap<>();

    public List<DocumentChange> getChanges() {
        // Returns a copy, so adding to or removing from the list leaves the map unchanged.
        return new ArrayList<>(changes.values());
    }

    public void addChange(DocumentChange change) {
        DocumentKey key = change.getDocument().getKey();
        DocumentChange existingChange = changes.get(key);

        // The first change seen for a key is stored unchanged.
        if (existingChange == null) {
            changes.put(key, change);
            return;
        }

        ChangeType existingType = existingChange.getType();
        ChangeType newType = change.getType();
        ChangeType added = ChangeType.ADDED;
        ChangeType metaData = ChangeType.METADATA;
        ChangeType removed = ChangeType.REMOVED;
        ChangeType modified = ChangeType.MODIFIED;

        // A stored METADATA change gives way to any later change except ADDED; for example,
        // METADATA then MODIFIED leaves MODIFIED.
        if (newType != added &&
                existingType == metaData) {
            changes.put(key, change);

        } else if (newType == metaData &&
                existingType != removed) {
            DocumentChange newChange = DocumentChange.create(existingType, change.getDocument());
            changes.put(key, newChange);

        } else if (newType == modified &&
                existingType == modified) {
            DocumentChange newChange = DocumentChange.create(ChangeType.MODIFIED, change.getDocument());
            changes.put(key, newChange);

        } else if (newType == modified && existingType == added) {
            DocumentChange newChange = DocumentChange.create(ChangeType.ADDED, change.getDocument());
            changes.put(key, newChange);

        } else if (newType == ChangeType.REMOVED && existingType == added) {
            changes.remove(key);

        } else if (newType == ChangeType.REMOVED && existingType == ChangeType.MODIFIED) {
            DocumentChange newChange = DocumentChange.create(ChangeType.REMOVED, existingChange.getDocument());
            changes.put(key, newChange);

        } else if (newType == ChangeType.ADDED && existingType == ChangeType.REMOVED) {
            DocumentChange newChange = DocumentChange.create(ChangeType.MODIFIED, change.getDocument());
            changes.put(key, newChange);

        } else {
            throw Assert.fail(
                    "Unsupported combination of changes %s after %s", newType, existingType);

        }
    }
}
