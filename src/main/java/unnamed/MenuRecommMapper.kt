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
                            .setReplaceText(getBannerReplaceText(data))
                            .build(),
                        landingUrl = data.lnkdUrl.orEmpty(),
                        itemId = data.itemId.orEmpty(),
                    )
                )
            }
        }
    }?.let {
        // A null or empty banner list yields null, so callers never receive an empty image list.
        if(it.isNotEmpty()) {
            MenuRecommServiceUiData(imgList = it)
        } else {
            null
        }
    }
}
