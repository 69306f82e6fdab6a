package unnamed;

import androidx.annotation.Nullable;

/**
 * An item or module that may stand on an ad: the advert ids it carries, for the page-view ad log
 * (AdTracker.getItem). Any id may be null when the unit is not an ad.
 */
public interface AdvertiseTarget {
    boolean isAdvertise();

    /** The unit kind as the ad log names it, for example "item". */
    String getAdUnitType();

    @Nullable
    String getItemId();

    @Nullable
    String getAdvertAcctId();

    @Nullable
    String getAdvertAcctClsId();

    @Nullable
    String getAdvertBidId();

    @Nullable
    String getAdvertKindCd();

    @Nullable
    String getAdvertBilngTypeCd();

    @Nullable
    String getAdvertExtensTeryDivCd();

    @Nullable
    String getPriorAdvertAcctGrpId();
}
