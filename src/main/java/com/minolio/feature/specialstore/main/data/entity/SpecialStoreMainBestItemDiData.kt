/*
 * Holds one display category's id, name and link along with its item list. hasNext, pageSize and
 * sort are kept as nullable strings, so any numeric or flag use must parse them.
 */
package com.minolio.feature.specialstore.main.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

data class SpecialStoreMainBestItemDiData(val dispCtgId: String?,
                                          val dispCtgNm:String?,
                                          val dispCtgLinkUrl:String?,
                                          val hasNext:String?,
                                          val pageSize:String?,
                                          val sort:String?,
                                          val ctgItemList: ArrayList<ItemUnit>?)
