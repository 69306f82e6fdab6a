/*
 * Holds the list of card banner UI data for one banner block.
 */
package unnamed

import java.util.ArrayList

data class TCardBanner02UiData(val bannerList: ArrayList<CardBannerUiData>)
