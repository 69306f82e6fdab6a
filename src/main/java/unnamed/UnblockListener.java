package unnamed;

/**
 * Told when a block or unblock request of a talk list row has ended; isBlocked is the state the
 * row has now (on an error, the state that was asked for).
 */
public interface UnblockListener {
    void onUnblock(boolean isBlocked);
}
