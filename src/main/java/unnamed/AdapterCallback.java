package unnamed;

import android.view.View;

import com.minolio.base.data.entity.ssgtalk.ContactData;

/**
 * Row events of a talk contact list: taps and long presses (as in the other talk lists) and the
 * add button of a row, for a contact row or for a seller known by its affiliate number.
 */
public interface AdapterCallback extends ListEvents.ItemEventListener {
    void onAdd(View view, int position, ContactData contactData);

    void onAdd(View view, String affiliateNo);
}
