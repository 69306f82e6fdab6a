package unnamed;

import androidx.annotation.Nullable;

/**
 * Names of the delivery services by the site number of the mall that delivers, as the shipping
 * bar logs them.
 */
public final class DeliveryUtils {

    private DeliveryUtils() {
    }

    /**
     * The delivery service of the site: 쓱배송 for the e-mart sites, 새벽배송 for the early morning
     * site, 트레이더스 배송 for Traders; any other site gives its mall name.
     */
    public static String getDeliveryString(@Nullable String siteNo) {
        if (siteNo != null) {
            switch (siteNo) {
                case MallManager.EMALL_OLD:
                case MallManager.EMALL:
                    return "쓱배송";
                case MallManager.EMORNING:
                    return "새벽배송";
                case MallManager.TRADERS:
                    return "트레이더스 배송";
            }
        }
        return MallManager.getMallName(siteNo);
    }
}
