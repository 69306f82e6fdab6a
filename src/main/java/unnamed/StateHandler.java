/*
 * One state for a DmrCheckinRecord.Kind, notified on enter, keep and leave, and asked to persist.
 */
package unnamed;

public interface StateHandler {
    DmrCheckinRecord.Kind getType();
    void onEnter(DmrCheckinRecord.Kind lastKind);
    void onKeep();
    void onLeave(DmrCheckinRecord.Kind nextKind);
    void writePersistent();
}
