package unnamed

import android.graphics.Color
import com.api.banner.data.entity.BannerList
import unnamed.TMiniItemListUiData as MiniItemListUiData

/**
 * textColor is declared in the body, so equals, hashCode and copy ignore it. Copies start white
 * again.
 */
data class TTogetherItem04UiData(
    val imgData: ImageUiData,
    val mainTitle01: String,
    val mainTitle02: String,
    val subTitle01: String,
    val subTitle02: String,
    val innerItemList: ArrayList<MiniItemListUiData>,
    // S-Core 폰트 반영 여부
    val useSCoreFont: Boolean,
    // 미니 아이템 리스트 사용 여부
    val useItemListView: Boolean,
    val origin: BannerList,
) {

    // 텍스트 컬러 (default : white)
    var textColor: Int = Color.parseColor("#ffffff")
}
