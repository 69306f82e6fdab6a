package unnamed;

import com.minolio.base.data.entity.ssgtalk.ContactData;

/**
 * A seller row of a talk list was tapped: the screen opens the seller's home.
 */
public interface SellerClickListener {
    void goSellerHome(ContactData contactData);
}
