package unnamed;

/**
 * A chat screen's member actions that end the chat: the chat and its settings close.
 */
public interface MemberActionListener {
    void closeRoomAndOut();
}
