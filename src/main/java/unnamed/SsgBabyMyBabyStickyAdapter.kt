package unnamed

import com.melvetix.data.DisplayMall

/**
 * Sticky tabs of the SSG baby "my baby" list, shown on the white swipe tab strip of
 * SsgBabyMyBabyFragment.
 */
class SsgBabyMyBabyStickyAdapter(
    listener: GiftListener,
    displayMall: DisplayMall,
) : ListTabFactory(false, listener, displayMall)
