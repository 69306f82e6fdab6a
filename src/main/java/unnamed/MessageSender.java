/*
 * Contract for sending a MessageRequest together with a caller-supplied MessageCallback.
 */
package unnamed;

public interface MessageSender {
    void send(MessageRequest request, MessageCallback callback);
}
