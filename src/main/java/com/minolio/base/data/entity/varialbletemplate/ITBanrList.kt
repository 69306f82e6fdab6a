/*
 * An item in the variable area that holds an optional list of banner lists.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.BannerList

import java.util.ArrayList

interface ITBanrList : ITVariableAreaItem {
    val banrList: ArrayList<BannerList>?
}
