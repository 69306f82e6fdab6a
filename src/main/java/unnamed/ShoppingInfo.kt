package unnamed

/**
 * The delivery-location block of the delivery card: a text line ([textInfo]) and a button
 * ([buttonInfo]). [LoginRequired] is shown to a customer with no delivery address to show; its
 * button opens the login screen. [Named] shows the address name ([name], when there is one) above
 * the text; its button opens [ButtonInfo.linkUrl] in a layer web view.
 */
sealed class ShoppingInfo(val textInfo: TextInfo, val buttonInfo: ButtonInfo) {

    class LoginRequired(textInfo: TextInfo, buttonInfo: ButtonInfo) : ShoppingInfo(textInfo, buttonInfo)

    class Named(val name: TextInfo?, textInfo: TextInfo, buttonInfo: ButtonInfo) : ShoppingInfo(textInfo, buttonInfo)
}
