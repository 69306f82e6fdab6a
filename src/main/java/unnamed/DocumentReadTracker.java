/*
 * Holds a public counter of document reads that goes up by one on each increment call.
 */
package unnamed;

public class DocumentReadTracker {
    public int documentReadCount = 0;

    public int getDocumentReadCount() {
        return documentReadCount;
    }

    public void incrementDocumentReadCount() {
        documentReadCount++;
    }
}
