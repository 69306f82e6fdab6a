/*
 * Pages DispCtgList items, and all three fields default to null, allowing a no-argument
 * constructor.
 */
package com.minolio.base.data.entity.common.magazine

import com.minolio.base.data.entity.DispCtgList
import java.util.ArrayList

data class MagazineCategoryDiData (

	val pageSize: String? = null,

	val hasNext: String? = null,

	val dispCtgList: ArrayList<DispCtgList>? = null
)
