// Stand-in for the Sendbird Chat SDK v3 (com.sendbird.sdk:sendbird-android-sdk), not served by any registry; only the members this app calls.
package com.sendbird.android;

/** A text message sent by a user; it keeps the channel, sender, text, data and custom type it was built with. */
public class UserMessage extends BaseMessage {
    private final String channelUrl;
    private final User sender;
    private final String message;
    private final String data;
    private final String customType;

    UserMessage(String channelUrl, User sender, String message, String data, String customType, long createdAt) {
        super(createdAt);
        this.channelUrl = channelUrl;
        this.sender = sender;
        this.message = message;
        this.data = data;
        this.customType = customType;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    /** Who sent the message; null for a message that never reached the service. */
    public User getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }

    /** The message's extra data, as sent (the app puts JSON here). */
    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }
}
