/*
 * An item in the variable area that exposes two separate, optional filter data lists.
 */
package com.minolio.base.data.entity.varialbletemplate

import java.util.ArrayList

interface ITFilter : ITVariableAreaItem {
    val filterList: ArrayList<FilterData>?
    val filterList2: ArrayList<FilterData>?
}
