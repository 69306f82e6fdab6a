/*
 * Binds a search-bar unit: it shows the second subtitle, tints the icon and the box stroke with
 * the data's stroke color, and opens a search screen when the box is tapped. A tap first logs a
 * reacting event. It then routes either to the special-shop search or to the module search built
 * from the unit's link, key and option data.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt

class SearchBarViewHolder2(parent: ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder7<SearchBarUnitBinding, TSearchBarUiData>(
    SearchBarUnitBinding.inflate(parent.inflater, parent, false),
    property
) {


    init {
        binding.lySearchBox.setOnClickListener {
            openSearchHome(this, it)
        }
    }

    override fun onDataChanged(data: TSearchBarUiData, position: Int) {
        binding.run{
            tvSubTitle02.text = data.origin.subtitlNm2
            AccessibilityUtils.setContentDescription(binding.lySearchBox, "${data.origin.subtitlNm2 ?: ""}, 버튼")
            ivSearch.imageTintList = ColorStateList.valueOf(data.strokeColor)

            // If the box background is not a GradientDrawable, the stroke is skipped, while text,
            // description and tint are already set.
            val drawable = lySearchBox.background as? GradientDrawable ?: return@run
            drawable.setStroke(1.toPx().roundToInt() ,data.strokeColor)
        }

    }

    companion object {
        private fun openSearchHome(holder: SearchBarViewHolder2, view: View) {
            // A tap before any data is bound does nothing, not even the log.
            val unit = holder.boundData ?: return
            holder.sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "검색바")))

            if (unit.isSpcShopSearch) {
                UrlRouter.openSpcShopSearchHome(holder.bridgeCallback, unit.origin.spcshopId, unit.origin.spcshopNm)
            } else {


                // Takes optnVal4 of the first option whose optnId is BTN_SEARCH, or null when any
                // link in the chain or the match is missing.
                val dtoFindWord = unit.pageOptn?.titleBtn?.optnList
                    ?.filter { it?.optnId == "BTN_SEARCH" }
                    ?.safeGet(0)?.optnVal4

                // 상품 목록 검색으로 이동되는 경우 (url 기준 검색)
                openModuleSearchHome(
                    holder.displayMall,
                    unit.origin.linkUrl ?: "",
                    unit.origin.key ?: "",
                    unit.origin,
                    unit.origin.modulePropId ?: "",
                    unit.origin.autocmpUrl ?: "",
                    dtoFindWord
                )
            }
        }
    }

}
