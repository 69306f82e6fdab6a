package unnamed;

import android.view.View;

import com.minolio.base.data.entity.ssgtalk.ContactData;

/**
 * The row actions of the talk seller management lists (blocked and hidden sellers): view is the
 * row's action button (an AddProgressView), contact the row's seller.
 */
public interface ContactActionListener {
    /** Block the seller. */
    void onBlock(View view, ContactData contact);

    /** Undo the list's state for the seller: unblock a blocked one, show a hidden one. */
    void onCancel(View view, ContactData contact);
}
