// Stand-in for the Sendbird Chat SDK v3 (com.sendbird.sdk:sendbird-android-sdk), not served by any registry; only the members this app calls.
package com.sendbird.android;

/** A text message sent by a user. */
public class UserMessage extends BaseMessage {
    UserMessage(long createdAt) {
        super(createdAt);
    }
}
