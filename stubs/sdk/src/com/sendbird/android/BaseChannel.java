// Stand-in for the Sendbird Chat SDK v3 (com.sendbird.sdk:sendbird-android-sdk), not served by any registry; only the members this app calls.
package com.sendbird.android;

import java.util.List;

/**
 * A chat channel. No Sendbird connection exists in this build, so every call that would reach
 * the service answers with a connection-required error.
 */
public abstract class BaseChannel {
    private final String url;

    protected BaseChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public enum MessageTypeFilter {
        ALL
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    public void getPreviousMessagesByTimestamp(long ts, boolean isInclusive, int prevResultSize, boolean reverse,
                                               MessageTypeFilter messageType, String customType, GetMessagesHandler handler) {
        handler.onResult(null, SendBirdException.connectionRequired());
    }

    public void getNextMessagesByTimestamp(long ts, boolean isInclusive, int nextResultSize, boolean reverse,
                                           MessageTypeFilter messageType, String customType, GetMessagesHandler handler) {
        handler.onResult(null, SendBirdException.connectionRequired());
    }

    /**
     * The message is not delivered: the handler gets the pending message (with what it was built
     * with, no sender since no user is connected) together with the error.
     */
    public UserMessage sendUserMessage(String message, String data, String customType, List<String> targetLanguages,
                                       SendUserMessageHandler handler) {
        UserMessage pending = new UserMessage(url, null, message, data, customType, System.currentTimeMillis());
        handler.onSent(pending, SendBirdException.connectionRequired());
        return pending;
    }
}
