// Stand-in for the Sendbird Chat SDK v3 (com.sendbird.sdk:sendbird-android-sdk), not served by any registry; only the members this app calls.
package com.sendbird.android;

public class SendBirdException extends Exception {
    /** The code Sendbird gives a call made while no connection is open. */
    static final int ERR_CONNECTION_REQUIRED = 800101;

    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    static SendBirdException connectionRequired() {
        return new SendBirdException("Connection must be made before this call.", ERR_CONNECTION_REQUIRED);
    }
}
