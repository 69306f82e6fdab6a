/*
 * Holds two nullable strings, liveCnttTop and liveCnttMiddle, as one value with data-class
 * equality.
 */
package unnamed

data class LiveMsgUiData(
    val liveCnttTop : String?,
    val liveCnttMiddle : String?,
)
