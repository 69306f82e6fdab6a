package unnamed;

import com.minolio.base.presentation.csbot.entity.CSEventItemData;

/**
 * The event page of the customer-service talk web view: the event the user chose.
 */
public interface EventItemsListener {

    void onClickEventItems(CSEventItemData data);
}
