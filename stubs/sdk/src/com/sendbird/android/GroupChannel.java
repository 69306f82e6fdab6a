// Stand-in for the Sendbird Chat SDK v3 (com.sendbird.sdk:sendbird-android-sdk), not served by any registry; only the members this app calls.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannel extends BaseChannel {
    private final String customType;
    private final List<User> members;

    GroupChannel(String url, String customType, List<User> members) {
        super(url);
        this.customType = customType;
        this.members = new ArrayList<>(members);
    }

    public interface GroupChannelLeaveHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    public String getCustomType() {
        return customType;
    }

    public int getMemberCount() {
        return members.size();
    }

    public List<User> getMembers() {
        return new ArrayList<>(members);
    }

    public void refresh(GroupChannelRefreshHandler handler) {
        handler.onResult(SendBirdException.connectionRequired());
    }

    public void leave(GroupChannelLeaveHandler handler) {
        handler.onResult(SendBirdException.connectionRequired());
    }

    /** Nothing to mark: no message reaches this device without a connection. */
    public void markAsRead() {
    }
}
