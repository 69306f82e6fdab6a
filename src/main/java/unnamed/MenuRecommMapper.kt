/*
 * Maps banner entities to menu recommendation UI items, turning null text fields into empty
 * strings and building each image with the banner's replace text.
 */
package unnamed

import com.api.banner.data.entity.BannerList

fun getMenuRecommServiceUiData(data: ArrayList<BannerList>?): MenuRecommServiceUiData? {
    return data?.let { dataList ->
        ArrayList<MenuRecommendUiData>().also { listItems ->
            dataList.forEach { data ->
                listItems.add(
                    MenuRecommendUiData(
                        mainTitle = data.maiTitleNm1.orEmpty(),
                        subTitle = data.subtitlNm1.orEmpty(),
                        imageData = ImageUiData.createBuilder(data.imgFileNm)
                            .setReplaceText(data.getBannerReplaceText())
                            .build(),
                        linkUrl = data.lnkdUrl.orEmpty(),
                        id = data.itemId.orEmpty(),
                    )
                )
            }
        }
    }?.let {
        // Null input and an empty list both give null, so a MenuRecommServiceUiData exists only
        // when it holds at least one item.
        if(it.isNotEmpty()) {
            MenuRecommServiceUiData(dataList = it)
        } else {
            null
        }
    }
}
