/*
 * Wraps the mall menu's nullable category list in one holder.
 */
package com.minolio.base.domain.entity

import java.util.ArrayList

data class MallMenuCtgList(
    val ctgList : ArrayList<CtgList>?,
)
