/*
 * Holds a plain info section with just the title and item list that IPrdInfoRoot requires, both
 * nullable.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import java.util.ArrayList

data class PrdInfoRoot(
    /** 정보제목 */
    override val infoTitle: String?,
    /** 정보아이템 리스트 */
    override val infoList: ArrayList<PrdInfoItem>?
) : IPrdInfoRoot
