/*
 * Every row is bound into the same kind of holder, and the binder is picked by the class of the
 * row's data rather than by its view type. Each binder adds images and texts to the row in a fixed
 * order and wires the taps. Taps on channels, broadcasts and the live title send the unit's click
 * log first. Links open through openLink. Channel, live category and more taps go to the contract,
 * which is fetched only at tap time. The view type constants are the ones SsgTvRowMapper tags its
 * rows with.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ssgtv.unit.title.SsgTvTitleInnerDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData
import kr.co.minolio.R

/**
 * Rows of SSG TV (see [SsgTvRowMapper]): the title, the channel sub tabs, the broadcasts, the
 * SSG LIVE row and the campaign banners. The rows' views are built in code; links open in the web
 * view. Choosing a channel, another live category or the live row's category goes to the view
 * model, asked for through [contract] when it is needed: the view model is built after this
 * adapter, which is its list model.
 */
class SsgTvAdapter(
    displayMall: DisplayMall,
    private val contract: () -> SsgTvContract,
    videoManager: VideoAutoPlayManager,
    screenContext: ScreenContext
) : RecyclerAdapter() {

    /**
     * One holder kind serves all view types, so what a row shows is decided only at bind time.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CodeRowHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // Each binder below only adds views and listeners to the row that clearRow returns.
        val row = (holder as CodeRowHolder).clearRow()
        // Data of any other class binds nothing, and the row stays as clearRow returned it.
        when (val data = item.item) {
            is SsgTvTitleInnerDiData -> bindTitle(row, data)
            is SubTabUiData -> bindSubTab(row, data, position)
            is TSsgTvSwipeInnerDiData -> bindVod(row, data)
            is SsgTvLiveUiData -> bindLive(row, data, position)
            is BannerList -> bindBanner(row, data)
        }
    }

    private fun bindTitle(row: LinearLayout, data: SsgTvTitleInnerDiData) {
        image(row, data.imgFileNm, data.rplcTextNm, TITLE_RATIO)
        row.addView(rowText(row, data.maiTitleNm1, 18f, bold = true))
        row.addView(rowText(row, data.maiTitleNm2, 18f, bold = true))
        row.addView(rowText(row, data.chnlTitleNm, 13f, bold = false))
    }

    private fun bindSubTab(row: LinearLayout, data: SubTabUiData, position: Int) {
        val tabs = LinearLayout(row.context).apply { orientation = LinearLayout.HORIZONTAL }
        // A null subTabList leaves an empty strip. Tabs whose item is not a SubTabChannelItem are
        // skipped but still use up their index, so index keeps matching selectedPos; for example,
        // selectedPos 2 marks the third entry of the list.
        data.subTabList?.forEachIndexed { index, tab ->
            val channel = (tab.item as? SubTabChannelItem)?.origin ?: return@forEachIndexed
            val selected = index == data.selectedPos
            // The tab shows dispNm, or dispVodcNm when dispNm is null.
            tabs.addView(rowText(row, channel.dispNm ?: channel.dispVodcNm, 15f, bold = selected).apply {
                setPadding(0, 0, dp(row, 16), 0)
                setTextColor(if (selected) SELECTED_COLOR else SUB_TEXT_COLOR)
                // Red wins over the selected colour: a selected red tab is drawn red and bold.
                if (channel.redYn.isTrueY()) setTextColor(RED_COLOR)
                setOnClickListener {
                    sendLog(channel.tareaCd)
                    // A landing tab opens its URL and leaves the selection as it is. Tapping the
                    // tab that is already selected does nothing beyond the log.
                    if (channel.isUrlLanding.isTrueY() && channel.tabUrl.isValid()) {
                        openLink(channel.tabUrl)
                    } else if (!selected) {
                        // The selection is stored in the row data before the redraw, so the rebind
                        // marks the new tab.
                        data.selectedPos = index
                        // position is a data position and needs the header offset; for example,
                        // data position 1 becomes adapter position 2 when there is a header. The
                        // contract is given the data position.
                        notifyItemChanged(adapterPosition(position))
                        contract().onSubTabSelected(position, channel)
                    }
                }
            })
        }
        row.addView(rowScroll(row, tabs))
    }

    private fun bindVod(row: LinearLayout, data: TSsgTvSwipeInnerDiData) {
        image(row, data.thmnlImgFileUrl, data.dpvdRplcTextNm, VOD_RATIO)
        row.addView(rowText(row, data.maiTitleNm, 15f, bold = true))
        row.addView(rowText(row, data.dispVodcCntt, 13f, bold = false).apply { setTextColor(SUB_TEXT_COLOR) })
        // The alarm label shows only for broadcasts whose id LivePushStore holds.
        if (LivePushStore.contains(data.dispVodcId)) {
            row.addView(rowText(row, row.context.getString(R.string.optionbar_btn_alarm), 12f, bold = true).apply { setTextColor(RED_COLOR) })
        }
        row.setOnClickListener {
            sendLog(data.tareaCd)
            // ssgliveUrl is opened when it passes isValid; otherwise dispVodcUrl is opened.
            openLink(data.ssgliveUrl.takeIf { it.isValid() } ?: data.dispVodcUrl)
        }
    }

    private fun bindLive(row: LinearLayout, data: SsgTvLiveUiData, position: Int) {
        val unit = data.liveUnit
        image(row, unit.liveThemeBgImg, unit.liveThemeBgImgRplcTextNm, VOD_RATIO)
        row.addView(rowText(row, unit.liveThemeMainTitle, 18f, bold = true).apply {
            setOnClickListener {
                sendLog(unit.tareaCd)
                // getOnCategoryClicked returns a function, which is called at once with the
                // category built from excludebrocDispCtgId and the title, plus the data position
                // without the header offset.
                contract().getOnCategoryClicked()(CategoryData(unit.excludebrocDispCtgId, unit.liveThemeMainTitle), position)
            }
        })
        row.addView(rowText(row, unit.liveThemeSubTitle, 13f, bold = false).apply { setTextColor(SUB_TEXT_COLOR) })
        val buttons = LinearLayout(row.context).apply { orientation = LinearLayout.HORIZONTAL }
        // Each button is added only when its URL passes isValid. With neither URL valid, an empty
        // button strip is still added.
        if (unit.otherContentUrl.isValid()) {
            buttons.addView(rowText(row, row.context.getString(R.string.more), 13f, bold = true).apply {
                setPadding(0, dp(row, 4), dp(row, 16), 0)
                // The whole row data is handed over, so the contract can replace its liveUnit.
                setOnClickListener { contract().onOtherContents(data) }
            })
        }
        if (unit.ssgLiveAllUrl.isValid()) {
            buttons.addView(rowText(row, row.context.getString(R.string.all_view), 13f, bold = true).apply {
                setOnClickListener { openLink(unit.ssgLiveAllUrl) }
            })
        }
        row.addView(buttons)
    }

    private fun bindBanner(row: LinearLayout, banner: BannerList) {
        // A banner row clears its padding so the image spans the full row.
        row.setPadding(0, 0, 0, 0)
        image(row, banner.imgFileNm, banner.banrRplcTextNm, BANNER_RATIO)
        row.setOnClickListener { openLink(banner.linkUrl) }
    }

    private fun image(row: LinearLayout, url: String?, description: String?, ratio: Float) {
        // A null or empty URL adds no image, and the texts then start at the top of the row.
        if (url.isNullOrEmpty()) return
        row.addView(SimpleDraweeView(row.context).apply {
            // The ratio is width over height; on a 360 px row a title image is 120 px high, a
            // broadcast about 202 px and a banner 90 px.
            setAspectRatio(ratio)
            setImageURI(url)
            contentDescription = description
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Sends the click log of a unit with tracking area code tareaCd (none without one). */
    private fun sendLog(tareaCd: String?) {
        // A null or empty code sends nothing.
        if (tareaCd.isNullOrEmpty()) return
        ReactingLogger.sendReacting(tareaCd, null)
    }

    /**
     * With a header, data position 0 maps to adapter position 1.
     */
    private fun adapterPosition(dataPosition: Int): Int = dataPosition + if (hasHeader()) 1 else 0

    companion object {
        const val VIEW_TYPE_TITLE = 1
        const val VIEW_TYPE_SUB_TAB = 2
        const val VIEW_TYPE_VOD = 3
        const val VIEW_TYPE_LIVE = 4
        const val VIEW_TYPE_BANNER = 5

        private const val TITLE_RATIO = 3f
        private const val VOD_RATIO = 16f / 9f
        private const val BANNER_RATIO = 4f
        /**
         * Gray is for secondary texts and unselected tabs, black marks the selected tab, and red
         * marks red tabs and the alarm label.
         */
        private val SUB_TEXT_COLOR = Color.parseColor("#777777")
        private val SELECTED_COLOR = Color.BLACK
        private val RED_COLOR = Color.parseColor("#ff5b59")
    }
}
