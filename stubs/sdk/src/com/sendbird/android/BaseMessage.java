// Stand-in for the Sendbird Chat SDK v3 (com.sendbird.sdk:sendbird-android-sdk), not served by any registry; only the members this app calls.
package com.sendbird.android;

public abstract class BaseMessage {
    private final long createdAt;

    protected BaseMessage(long createdAt) {
        this.createdAt = createdAt;
    }

    /** When the message was created, in epoch milliseconds. */
    public long getCreatedAt() {
        return createdAt;
    }
}
