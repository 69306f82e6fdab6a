/*
 * Display data for a delivery title block. Constructor values hold the title, store, delivery info
 * texts and a mutable location-consent flag. Body properties are set after construction.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

import com.talmetec.reacting.dao.ReactingLogData

data class TDeliveryQuickTitleUiData(
    val isButtonUi: Boolean,
    val shppType: String,
    val title: String,
    val landingUrl: String,
    val tooltipTxt: String,
    val storeName: String,
    val isChangeStore: Boolean,
    val changeStoreUrl: String,
    val description: String,
    val deliveryInfoType: String,
    val deliveryInfoDesc1: String,
    val deliveryInfoDesc2: String,
    var isLocInfoAgree: Boolean,
) {
    /**
     * Body properties are left out of the data class's equals, hashCode and copy.
     */
    var logData: ReactingLogData? = null
    var locInfoPopupMainTitle1: String? = null
    var locInfoPopupMainTitle2: String? = null
    var locInfoPopupCntt: String? = null
    var locInfoPopupLinkText: String? = null
    var locInfoPopupLinkUrl: String? = null
    var locInfoPopupCancelTxt: String? = null
    var locInfoPopupAgreeTxt: String? = null
    var useRounded: Boolean = true

    var deliveryInfoDesc: AnnotatedString = AnnotatedString("")
}
