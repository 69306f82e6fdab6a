/*
 * Wraps a list of menu template items, which defaults to empty.
 */
package com.minolio.base.data.entity.varialbletemplate

import java.util.ArrayList

data class MenuTemplateData(
    val menuData: ArrayList<MenuTemplateItem> = arrayListOf()
)
