/*
 * Holds a title, help text and items; the help flag is declared outside the constructor, so equals
 * and copy leave it out.
 */
package unnamed

data class KeyInRecomWordUiData(
  val title: String?,
  val helpMsg: String?,
  val recomWordList: ArrayList<KeyInRecomWordItemUi>
) {
  var isShowingHelpMsg: Boolean = false

  fun toggleHelpMsg(): Boolean {
    isShowingHelpMsg = !isShowingHelpMsg
    return isShowingHelpMsg
  }
}
