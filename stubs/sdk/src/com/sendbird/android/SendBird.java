// Stand-in for the Sendbird Chat SDK v3 (com.sendbird.sdk:sendbird-android-sdk), not served by any registry; only the members this app calls.
package com.sendbird.android;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the registered channel handlers; no connection to the Sendbird service is ever opened. */
public final class SendBird {
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();

    private SendBird() {
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onReadReceiptUpdated(GroupChannel channel) {
        }

        public void onTypingStatusUpdated(GroupChannel channel) {
        }
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public static synchronized void addChannelHandler(String identifier, ChannelHandler handler) {
        if (identifier == null || identifier.isEmpty() || handler == null) {
            return;
        }
        channelHandlers.put(identifier, handler);
    }

    public static synchronized ChannelHandler removeChannelHandler(String identifier) {
        return channelHandlers.remove(identifier);
    }

    /** Already disconnected: the handler is told so at once. */
    public static void disconnect(DisconnectHandler handler) {
        if (handler != null) {
            handler.onDisconnected();
        }
    }
}
