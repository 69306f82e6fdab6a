/*
 * Converts a broadcast item into BroadcastUiData, returning null when brocOrgaId is null or empty.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.tvbroadcast.TTvBroadcastItemDiData

fun getTTvBroadcastUiData(tvBroadCastItem: TTvBroadcastItemDiData): BroadcastUiData? {
    if (tvBroadCastItem.brocOrgaId.isNullOrEmpty()) {
        return null
    }
    // Builds "start~end" only when the start is non-blank and the end is non-empty; otherwise time
    // is null.
    val time = if (tvBroadCastItem.brocStrtDts.orEmpty().isNotBlank() && tvBroadCastItem.brocEndDts.orEmpty()
            .isNotEmpty()
    ) "${tvBroadCastItem.brocStrtDts}~${tvBroadCastItem.brocEndDts}" else null
    return BroadcastUiData(
        broadcastTime = time,
        onAir = tvBroadCastItem.onairYn.isTrueY(),
        brocOrgaId = tvBroadCastItem.brocOrgaId.orEmpty()
    )
}
