/*
 * Holds nullable text, image and link fields.
 */
package com.minolio.feature.product.detail.data.entity.cmm

class CmmInfoList(val type: String?,
                  val infoTxt:String?,
                  val imgUrl:String?,
                  val imgAlt: String?,
                  val linkUrl: String?,
                  val useYn: String?) {

    /**
     * Only "Y" in any case gives true; null or other values give false.
     */
    val isUseYn : Boolean
        get() = useYn?.equals("Y", true) ?: false

}
