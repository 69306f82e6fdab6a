/*
 * Shows a stamp save list: a stamp grid fed by its own adapter, an HTML caption, a name label, and
 * a button that logs and opens a link. Layout and listeners are set once; onDataChanged refreshes
 * only stamps and name.
 */
package unnamed

import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talmetec.reacting.dao.UnitTextInfo

class StampSaveListViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : ItemViewHolder3<HotelSaveListItemBinding, HotelSaveListUiData>(
    HotelSaveListItemBinding.inflate(parent.getInflater(), parent, false), property
) {

    private val stampAdapter = SaveListAdapter()

    init {
        binding.saveList.apply {
            // Screens above DENSITY_XHIGH (320 dpi) get 5 columns: 480 dpi gives 5, 320 dpi gives
            // 4.
            val column =
                if (itemView.context.resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_XHIGH)
                    5 else 4

            layoutManager = GridLayoutManager(itemView.context, column)
            adapter = stampAdapter
        }

        binding.saveListText.text = HtmlCompat.fromHtml(
            itemView.context.resources.getString(R.string.trip_hotel_save_list_text),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.saveListBtn.setOnClickListener {
            // The link comes from itemView.tag, not the bound data; unless the tag holds a
            // HotelSaveListUiData the click neither logs nor opens anything.
            itemView.tag.let { tag ->
                if (tag is HotelSaveListUiData) {
                    sendReactingInfo(
                        "t00060", UnitTextInfo("tarea_addt_val", "쉼표상세보기")
                    )
                    UrlOpener.openUrl(tag.linkUrl)
                }
            }
        }
    }

    override fun onDataChanged(data: HotelSaveListUiData, position: Int) {
        stampAdapter.setData(data.stampCount)

        // Without a valid name, the label is cleared.
        if (data.savedName.isValid()) {
            // A valid name gets the mr_mrs string appended.
            binding.saveListName.text =
                (data.savedName + itemView.resources.getString(R.string.mr_mrs))
        } else {
            binding.saveListName.text = ""
        }
    }
}
