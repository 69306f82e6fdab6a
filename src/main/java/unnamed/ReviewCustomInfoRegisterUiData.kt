package unnamed

/**
 * Register-button row of the custom-info section: the server's register URL, button label and
 * guide text. The holder reads them as registerUrl, btnText and guideText.
 */
data class ReviewCustomInfoRegisterUiData(
    val custFitInfoRegUrl: String,
    val custFitInfoRegNm: String,
    val custFitInfoRegCntt: String? = null
) {
    val registerUrl: String
        get() = custFitInfoRegUrl

    val btnText: String
        get() = custFitInfoRegNm

    val guideText: String?
        get() = custFitInfoRegCntt
}
