package unnamed;

import android.view.View;

import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.sendbird.android.User;

/**
 * Block and unblock taps of a chat's member list (block true blocks, false unblocks); item is the
 * row's button.
 */
public interface BlockActions {
    /** A member known as a talk contact. */
    void blockFriendByUserId(View item, ContactData contact, boolean isBlock);

    /** The seller of a seller channel (its bot). */
    void blockSeller(View item, ContactData contact, boolean isBlock);

    /** A member known only by the chat's user; contact may be null. */
    void blockFriendByTalkId(View item, ContactData contact, User member, boolean isBlock);
}
