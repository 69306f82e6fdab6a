package unnamed;

import com.minolio.base.data.entity.openmarket.StoreInfo;
import com.minolio.base.data.entity.ssgtalk.ContactData;

import data.entity.SellerHome;

/**
 * A tap on a store in the talk screens: by seller-home id, by the store info of a seller home,
 * by seller home or by contact.
 */
public interface TalkNavigationListener {

    void onStoreClick(String sellerHomeId);

    void onStoreClick(StoreInfo storeInfo);

    void onStoreClick(SellerHome sellerHome);

    void onStoreClick(ContactData contactData);
}
