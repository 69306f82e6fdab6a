package unnamed;

import android.content.Context;

import com.minolio.base.data.entity.ssgtalk.ContactData;

import java.util.List;

/**
 * The hidden sellers list: rows as in the blocked list, with a block button next to the cancel
 * button that shows the seller again.
 */
public class HiddenContactAdapter extends ContactListAdapter {

    public HiddenContactAdapter(Context context, List<ContactData> contacts, ContactActionListener listener) {
        super(context, contacts, listener);
    }

    @Override
    protected boolean hasBlockButton() {
        return true;
    }
}
