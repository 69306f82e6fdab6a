package unnamed

import com.api.banner.data.entity.BannerList

/**
 * One banner of the live dual unit: its video, its display order, the view count (kept only once
 * the broadcast has ended) and whether the broadcast is running now.
 */
data class LiveDualUiData(
    val videoData: VideoData,
    val dispUiData: RankingDao,
    val nowCount: String?,
    val validity: Boolean,
    val raw: BannerList,
)
