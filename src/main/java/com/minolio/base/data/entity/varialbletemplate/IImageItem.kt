/*
 * An item in the variable area that carries an optional list of deal units.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit

import java.util.ArrayList

/**
 * 이미지 리스트형.
 */
interface IImageItem : ITVariableAreaItem {
    val itemList: ArrayList<DealItemUnit>?
}
