package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Session cache of user data fetched at start-up: the ids of the items the user requested an
 * encore funding for.
 */
public final class CacheStore {

    private static final List<String> fundingList = new ArrayList<>();

    private CacheStore() {
    }

    /** Replaces the cached ids; null clears them. */
    public static synchronized void setFundingList(List<String> itemIds) {
        fundingList.clear();
        if (itemIds != null) {
            fundingList.addAll(itemIds);
        }
    }

    /** Adds one item after a successful encore request; an id already cached is not added twice. */
    public static synchronized void addFundingItem(String itemId) {
        if (itemId != null && !fundingList.contains(itemId)) {
            fundingList.add(itemId);
        }
    }

    /** Whether an encore was asked for the item in this session. */
    public static synchronized boolean isFundingItem(String itemId) {
        return fundingList.contains(itemId);
    }
}
