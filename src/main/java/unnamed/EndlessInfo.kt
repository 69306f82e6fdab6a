/*
 * Holds click state with tab and tag; toString lists all three fields explicitly.
 */
package unnamed

data class EndlessInfo(
    val isClicked: Boolean,
    val tabInfo: EndlessTabInfo,
    val endlessTag: EndlessTag,
) {
    override fun toString(): String {
        return "EndlessInfo(isClicked=$isClicked, tabInfo=$tabInfo, endlessTag=$endlessTag)"
    }
}
