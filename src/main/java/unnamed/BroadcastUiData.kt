/*
 * Holds a broadcast's time, on-air flag and id. toString prints the name TTvBroadcastItemUiData.
 */
package unnamed

data class BroadcastUiData(
    val broadcastTime: String?,
    val onAir: Boolean,
    val brocOrgaId: String
) {
    override fun toString(): String {
        return "TTvBroadcastItemUiData(broadcastTime=$broadcastTime, onAir=$onAir, brocOrgaId=$brocOrgaId)"
    }
}
