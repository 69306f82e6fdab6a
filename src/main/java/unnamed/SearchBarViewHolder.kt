package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt

/**
 * The template search bar of the malls other than Emart and grocery (those use
 * SearchBarViewHolder2): a box showing the search keyword, outlined and tinted in the bar colour.
 * A tap opens the special-shop search or the module search home, as SearchBarViewHolder2 does.
 */
class SearchBarViewHolder(parent: ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder7<SearchBarBinding, SearchBarUiData>(
    SearchBarBinding.inflate(parent.inflater, parent, false),
    property
) {

    init {
        binding.clSearchBar.setOnClickListener { openSearchHome(it) }
    }

    override fun onDataChanged(data: SearchBarUiData, position: Int) {
        binding.run {
            tvSearchBar.text = data.searchKeyword
            AccessibilityUtils.setContentDescription(clSearchBar, "${data.searchKeyword}, 버튼")
            vMarginBottom.isVisible = data.useUiMargin

            // Without a bar colour the layout's own colours stay.
            val color = data.searchBarColor?.takeIf { it.isNotEmpty() }?.toColorIntSafe() ?: return@run
            bcSearch.imageTintList = ColorStateList.valueOf(color)
            (clSearchBar.background as? GradientDrawable)?.setStroke(1.toPx().roundToInt(), color)
        }
    }

    private fun openSearchHome(view: View) {
        // Taps before any data is bound are ignored.
        val unit = getItemData() ?: return
        sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "검색바")))

        if (unit.isSpcShopSearch) {
            UrlRouter.openSpcShopSearchHome(bridgeCallback, unit.spcshopId, unit.spcshopNm, unit.isBaroQuickMode)
        } else {
            openModuleSearchHome(
                displayMall,
                unit.redirectUrl,
                unit.key ?: "",
                unit,
                unit.modulePropId,
                unit.autocmpUrl
            )
        }
    }
}
