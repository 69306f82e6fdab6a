/*
 * Bundles a map of documents by key with a set of remote keys so both travel together; the
 * references are final and exposed both as fields and through getters.
 */
package unnamed;

public class DocumentsAndRemoteKeys {
    public final DocumentMap<DocumentKey, Document> documents;
    public final KeySet<DocumentKey> remoteKeys;

    public DocumentsAndRemoteKeys(DocumentMap<DocumentKey, Document> documents, KeySet<DocumentKey> remoteKeys) {
        this.documents = documents;
        this.remoteKeys = remoteKeys;
    }

    public DocumentMap<DocumentKey, Document> getDocuments() {
        return this.documents;
    }

    public KeySet<DocumentKey> getRemoteKeys() {
        return this.remoteKeys;
    }
}
