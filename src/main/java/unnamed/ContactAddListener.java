package unnamed;

import android.view.View;

import com.minolio.base.data.entity.ssgtalk.ContactData;

/**
 * Add-as-friend taps of a talk member list: by the member's talk id, or by a contact row.
 */
public interface ContactAddListener {
    void onAdd(View addButton, String talkId);

    void onAdd(View addButton, int position, ContactData contact);
}
