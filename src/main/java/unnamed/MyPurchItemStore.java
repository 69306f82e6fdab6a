package unnamed;

import com.minolio.base.data.entity.MyPurchItem;

/**
 * Holds the last purchased-item reply for the session; null when the last request failed or
 * returned no data.
 */
public final class MyPurchItemStore {

    private static volatile MyPurchItem myPurchItem;

    private MyPurchItemStore() {
    }

    public static void setMyPurchItem(MyPurchItem item) {
        myPurchItem = item;
    }
}
