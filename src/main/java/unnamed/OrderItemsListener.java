package unnamed;

import com.minolio.base.presentation.csbot.entity.CSOrderProductItemData;

/**
 * The order product page of the customer-service talk web view: the products the user chose,
 * and the page asking to close the chat screen.
 */
public interface OrderItemsListener {

    void onClickOrderItems(CSOrderProductItemData data);

    void onPageClose();
}
