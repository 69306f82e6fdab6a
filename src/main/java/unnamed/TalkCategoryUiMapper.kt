/*
 * Turns a profile's talk categories into tab-list state. Each category becomes a tab holding its
 * id, its name and the category object. The state gets the primary background colour and rounded
 * buttons with a gray border and black icon tint. Null data, null categories or an empty list all
 * return null.
 */
package unnamed

import android.graphics.Color
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileInfoDiData
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.TalkCategoryDiData
import unnamed.ReactableTabItem as TabItem

/**
 * 토크 탭 버튼 리스트용 Model 변환
 */
fun getTalkCategoryUiData(data: MyProfileInfoDiData?): TabListState<TalkCategoryDiData>? {
    var categoryState: TabListState<TalkCategoryDiData>? = null

    data?.let {
        it.categories?.let { list ->
            list.takeIf { categories -> categories.isNotEmpty() }?.let { tags ->
                var itemList = arrayListOf<TabItem<TalkCategoryDiData>>()

                for (tag in tags) {
                    itemList.add(TabItem<TalkCategoryDiData>(tag.id, tag.name, tag))
                }

                // The styling is applied inside apply, so the state is fully set up before it is
                // assigned and returned.
                categoryState = TabListState<TalkCategoryDiData>(itemList).apply {
                    bgColor = ResourceUtil.getColor(R.color.ssgfood_primary)
                    buttonUiData = StoreTabButtonUiData(
                        isCornerRound = true,
                        borderColor = ResourceUtil.getColor(R.color.gray300),
                        iconTintColor = Color.BLACK,
                    )
                }
            }
        }
    }

    return categoryState
}
