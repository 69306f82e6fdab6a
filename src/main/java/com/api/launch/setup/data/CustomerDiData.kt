package com.api.launch.setup.data

import androidx.annotation.Keep

/**
 * [Response-공통 - 고객센터 정보]
 */
@Keep
data class CustomerDiData(

    /**
     * 링크URL
     */
    var lnkdUrl: String? = null,

    /**
     * 메뉴ID
     */
    var menuId: String? = null,

    /**
     * 제목
     */
    var title: String? = null

)
