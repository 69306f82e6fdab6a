package com.minolio.base.data.entity.varialbletemplate

/**
 * A brand banner of a variable template area: the page it links to (null or empty for none).
 */
data class BrandBanr(
    val lnkdUrl: String?
)
