package unnamed

import unnamed.ObsaNoFamilyMallContentUiData as BannerData3

/**
 * contents stays null until assigned and can be replaced later.
 */
data class ObsaNoFamilyMallUiData(var contents: ArrayList<BannerData3>? = null)
