package com.minolio.base.data.entity.template

import java.util.ArrayList

/**
 * One title area of the page option: its option type name and its option buttons. optnList may be
 * null as well as empty.
 */
data class TTitleButton(
    val optnTypeNm: String?,
    val optnList: ArrayList<TOptionItem>?
)
