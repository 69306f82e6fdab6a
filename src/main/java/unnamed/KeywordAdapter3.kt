/*
 * Shows a ranked list of keyword rows, each with a rank, the keyword text and an optional
 * fluctuation view, and opens a search result for a tapped keyword. setData stores the log data
 * and UI data, replaces the item list and refreshes every row. Holders are filled through
 * onDataChanged, and the click handler reads the bound item from the row's tag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import unnamed.BaseUnitViewHolder as ReactingHolder
import unnamed.TKeywordUiData as TkeywordUiData

class KeywordAdapter3 constructor(property: ReactingHolder.ViewHolderProperty) : BaseAdvertAdapter<KeywordAdapter3.KeywordViewHolder, KeywordUiItem>(property) {
    /**
     * The click handler checks this, through its adapter, before opening a search; only setData
     * writes it.
     */
    var keywordUiData: TkeywordUiData? = null
        private set
    private val keywordItems = arrayListOf<KeywordUiItem>()

    override fun getItemCount(): Int = keywordItems.size

    override fun onBindHolder(holder: KeywordViewHolder, position: Int) {
    }

    fun setData(data: TkeywordUiData, logData: ReactingLogData?) {
        this.logData = logData
        this.keywordUiData = data

        if (data != null) {
            // Clearing before adding keeps the rows equal to data.keywordList; a new list of 10
            // after one of 20 leaves 10 rows.
            keywordItems.clear()
            keywordItems.addAll(data.keywordList)
            notifyDataSetChanged()
        }
    }

   /**
    * Returns the backing list itself, so changing it changes what getItemCount reports.
    */
   override fun getCurrentList(): ArrayList<KeywordUiItem> {
        return keywordItems
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        return KeywordViewHolder(parent, property)
    }

    class KeywordViewHolder constructor(parent: ViewGroup, property: ReactingHolder.ViewHolderProperty) : BindingViewHolder<StoreRankingBindingBase, KeywordUiItem>(
        StoreRankingBindingBase.inflate(parent.getInflater(), parent, false), property
    ) {
        init {
            // The styles are chosen once per holder from the mall the bridge callback reports:
            // regular index and gothic_base for the department mall, bold index and gothic_medium
            // otherwise.
            if (property.bridgeCallback.displayMall.isShinsegaeDeptMall) {
                TextViewUtils.setBold(binding.tvIndex, false)
                binding.vRanking.setTextStyle("gothic_base")
            } else {
                TextViewUtils.setBold(binding.tvIndex, true)
                binding.vRanking.setTextStyle("gothic_medium")
            }
            itemView.setOnClickListener {
                // A row with no keyword item in its tag, or with empty display text, does nothing
                // and sends no log.
                val keywordItem = (it.tag as? KeywordUiItem) ?: return@setOnClickListener
                if (keywordItem.dispTxt.isEmpty()) return@setOnClickListener

                // The tap is logged with the keyword text before any search opens.
                sendReacting("t00060", *arrayOf(UnitTextInfo("tarea_addt_val", keywordItem.dispTxt)))

                // A search opens only while the holder is attached to a KeywordAdapter3 whose UI
                // data has been set.
                with(property.bridgeCallback) {
                    (bindingAdapter as? KeywordAdapter3)?.let { adapter ->
                        if (adapter.keywordUiData != null) {
                            SearchResultLauncher.addSearchResultFragment(this@KeywordViewHolder.displayMall, SearchInfo(keywordItem.dispTxt))
                        }
                    }
                }
            }
        }

        private fun bindData(data: KeywordUiItem) {
            // The fluctuation view is hidden when the item has no fluctuation data and is shown
            // with that data otherwise.
            if (data.flucData == null) binding.vRanking.visibility = View.GONE
            data.flucData?.let {
                binding.vRanking.visibility = View.VISIBLE
                binding.vRanking.setData(it)
            }

            binding.tvIndex.text = data.rank
            binding.tvLink.text = data.dispTxt

            // This hides the bottom bar on every third row. Positions 2, 5 and 8 give remainder 2
            // and get no bar, while positions 0, 1, 3 and 4 keep it.
            if (bindingAdapterPosition%3 == 2){
                binding.vBottomBar.visibility = View.GONE
            }else{
                binding.vBottomBar.visibility = View.VISIBLE
            }
        }

        override fun onDataChanged(data: KeywordUiItem, position: Int) {
            bindData(data)
        }
    }

}
