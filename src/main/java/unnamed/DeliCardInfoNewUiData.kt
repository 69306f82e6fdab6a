/*
 * Holds the display data for one delivery option card.
 */
package unnamed

data class DeliCardInfoNewUiData(
    val deliveryType: String,
    val deliveryEmblem: DrawableSpec,
    val infoUrl: String,
    val deliInfoText1: PrdInfoUiData?,
    val deliInfoText2: PrdInfoUiData?,
    val infoList: ArrayList<PrdInfoUiData>?,
    val packageInfo: Pair<String, String>?,
    val isSelected: Boolean
) {


    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isRadioBtnVisible: Boolean = true
}
