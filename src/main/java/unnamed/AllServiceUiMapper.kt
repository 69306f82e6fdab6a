package unnamed

import com.api.banner.data.entity.BannerList

/**
 * Maps the all-service banners of the menu to service shortcut items.
 */
object AllServiceUiMapper {

    /**
     * Null input and a list with no entries both return null, so the caller adds no title or
     * spacer for an empty section.
     */
    fun getMenuAllServiceUiData(data: ArrayList<BannerList>?): ArrayList<MenuServiceUiData>? {
        val result = arrayListOf<MenuServiceUiData>()
        data?.forEach {
            val imageUiData = ImageUiData.createBuilder(it.imgFileNm)
                .setReplaceText(it.getBannerReplaceText())
                .build()
            result.add(
                MenuServiceUiData(
                    serviceName = it.svcNm,
                    showNewLabel = it.newYn.isTrueY(),
                    imageData = imageUiData,
                    linkUrl = it.lnkdUrl,
                    id = it.id
                )
            )
        }
        return result.ifEmpty { null }
    }
}
