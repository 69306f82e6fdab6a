/*
 * Holds one menu entry's id, key, category, view type and UI data, plus mutable state data that
 * may be null.
 */
package unnamed

data class MenuItem2(val id: Int,
                      val key: String,
                      val categoryKey: String,
                      val viewType: ViewType2,
                      val uiData: UiData,
                      var stateData: StateData? = null) {
    /**
     * The output is labelled AdminMenuItem, not the class name.
     */
    override fun toString(): String {
        return "AdminMenuItem(id=" + id + ", key=" + key + ", categoryKey=" + categoryKey + ", viewType=" + viewType +
                ", uiData=" + uiData + ", stateData=" + stateData + ")"
    }
}
