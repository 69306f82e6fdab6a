package unnamed

/**
 * Sends the click logs of the option boxes and layers of an option bar.
 */
interface TextBoxHelper {
    /**
     * Sends the reacting log [tareaDtlCd] of page [pageId] for a click on a unit of [unitType]
     * ([unitId] when known), with the text [unitTextKey] = [unitTextValue]; [clickText] names the
     * click itself.
     */
    fun sendReacting(
        tareaDtlCd: String,
        pageId: String,
        unitType: String,
        unitId: String?,
        unitTextKey: String,
        unitTextValue: String?,
        unitExtraText: String?,
        clickText: String?
    )
}
