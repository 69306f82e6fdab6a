package com.minolio.base.data.entity.ssgtalk

import java.io.Serializable

/**
 * The banner shown on top of the talk chat list. Only a banner with an image file name is shown.
 */
class Banner : Serializable {
    var imgFileNm: String? = null
}
