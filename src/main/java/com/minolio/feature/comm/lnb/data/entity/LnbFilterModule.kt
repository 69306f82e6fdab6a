/*
 * Generic response payload with an optional item list, react info and brand URL, all defaulting to
 * null.
 */
package com.minolio.feature.comm.lnb.data.entity

import com.minolio.feature.comm.data.entity.RootReactInfo

class LnbFilterModule<T>(
    val dataList: ArrayList<T>? = null,
    val react: RootReactInfo? = null,
    val brandUrl: String? = null

)
