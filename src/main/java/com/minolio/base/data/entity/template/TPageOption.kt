/*
 * Groups four nullable title and navigation button settings for a page.
 */
package com.minolio.base.data.entity.template

data class TPageOption(
    val titleBtn: TTitleButton?,
    val titleLeft: TTitleButton?,
    val titlebar: TTitleButton?,
    val gnbArea: TTitleButton?
) {

}
