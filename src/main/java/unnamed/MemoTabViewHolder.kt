/*
 * Binds a memo header with a title, two tabs and a sticker image. Tapping an unselected tab asks
 * memoListener to switch mode and sends a click log. Which tab looks selected comes only from the
 * bound data's memoMode through updateTabSelection, not from the tap. A tap shows a change only
 * once new data arrives, through onDataChanged or onDataDuplicated.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.nontemplate.memo.viewmodel.MemoTab

class MemoTabViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseMemoViewHolder<MemoTabBinding, MemoTitleUiData>(MemoTabBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        binding.run {
            clTab1.setOnClickListener {
                // Taps on the tab that is already selected send neither a mode change nor a log.
                if (!tvTab1Name.isSelected) {
                    memoListener?.changeMemoMode(MemoTab.NoteTab)
                    logMemoMode(MemoTab.NoteTab)
                }
            }
            clTab2.setOnClickListener {
                if (!tvTab2Name.isSelected) {
                    memoListener?.changeMemoMode(MemoTab.SearchTab)
                    logMemoMode(MemoTab.SearchTab)
                }
            }
            // The hierarchy is set once here, before any image is loaded in onDataChanged.
            ivSticker.hierarchy = FrescoImageLoader.getHierarchy(ivSticker)
        }
    }

    fun logMemoMode(memoMode: MemoTab) {
        val tarea_cd = when (memoMode) {
            is MemoTab.NoteTab -> "00102_000000398"
            is MemoTab.SearchTab -> "00102_000000396"
        }
        val tarea_alt = when (memoMode) {
            is MemoTab.NoteTab -> "스태퍼메모하기버튼"
            is MemoTab.SearchTab -> "한번에장보기버튼"
        }
        // apply changes the holder's own logData object, so the area code and unit text stay on it
        // for later sends. If logData is null, null is sent.
        val data = logData?.apply {
            this.tarea_cd = tarea_cd
            this.tarea_dtl_info?.setUnitText(UnitTextInfo("tarea_addt_val", tarea_alt))
        }

        sendReacting("t00060", data)
    }

    fun updateTabSelection(memoMode: MemoTab) {
        binding.run {
            // Name and number views of a tab share one state, so with two modes exactly one tab is
            // selected.
            tvTab1Name.isSelected = memoMode == MemoTab.NoteTab
            llTab1Number.isSelected = memoMode == MemoTab.NoteTab
            tvTab2Name.isSelected = memoMode == MemoTab.SearchTab
            llTab2Number.isSelected = memoMode == MemoTab.SearchTab
        }
    }

    override fun onDataChanged(data: MemoTitleUiData, position: Int) {
        binding.run {
            tvTitle.setTextWithVisibility(data.title)
            tvTab1Name.setTextWithVisibility(data.tab1Name)
            tvTab2Name.setTextWithVisibility(data.tab2Name)
            FrescoImageLoader.loadImage(700, ivSticker, data.imgUrl, null)

            updateTabSelection(data.memoMode)
        }
    }

    /**
     * Repeated data refreshes only the tab selection; title, tab names and image stay as bound.
     */
    override fun onDataDuplicated(data: MemoTitleUiData, position: Int) {
        updateTabSelection(data.memoMode)
    }
}
