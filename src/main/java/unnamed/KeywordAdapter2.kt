/*
 * Shows a row of keyword buttons. setData copies the given list into the adapter's own items, and
 * each view holder styles its keyword from InnerItemData. A tap sends a reacting log for that
 * keyword and then opens its landing URL.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder as ReactingSender

class KeywordAdapter2(property: ReactingSender.ViewHolderProperty) : BaseAdvertAdapter<KeywordAdapter2.KeywordViewHolder, InnerItemData>(property) {

    /**
     * This adapter-owned copy is what getItemCount, getLogDataAt and getCurrentList read.
     */
    private val items = ArrayList<InnerItemData>()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder = KeywordViewHolder(parent, property)

    override fun onBindHolder(holder: KeywordViewHolder, position: Int) {

    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the live list, so the RecyclerView is not told of changes made through it until a
     * notify call.
     */
    override fun getCurrentList(): ArrayList<InnerItemData> = items

    fun setData(dataList: ArrayList<InnerItemData>) {
        // Clearing first replaces the contents instead of appending to them. notifyDataSetChanged
        // then redraws every row, because no per-item diff is computed.
        this.items.clear()
        this.items.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class KeywordViewHolder : BaseViewHolder7<KeywordBannerInnerBinding, InnerItemData> {

        constructor(parent: ViewGroup, property: ReactingSender.ViewHolderProperty) : super(KeywordBannerInnerBinding.inflate(parent.getInflater(), parent, false), property) {
            binding.btnKeyword.setOnClickListener {
                // A tap with no bound data is ignored.
                boundData?.let {
                    val logData = ReactingLogData.Builder("text").setUnitText(UnitTextInfo("text", it.keyword))
                    sendReacting("t00060", ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(logData)))
                    // The log is sent on every tap, but the URL is opened only when isValid
                    // accepts it.
                    if (StringUtils2.isValid(it.landingUrl)) {
                        UrlOpener.openUrl(it.landingUrl)
                    }
                }
            }
        }

        override fun onDataChanged(data: InnerItemData, position: Int) {
            if (data.useFontSCore) {
                binding.tvKeyword.setSCoreRegular()
            } else {
                binding.tvKeyword.setNormal()
            }
            binding.tvKeyword.text = data.keyword
            binding.tvKeyword.setTextColor(data.textColor)
            // The arrow takes the same color as the keyword text, so the two match.
            binding.ivArrow.imageTintList = UiFormatUtils.toColorStateList(data.textColor)
        }
    }
}
