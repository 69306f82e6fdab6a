/*
 * Shows popular-city entries in a RecyclerView. Each row displays the city name, a comma-formatted
 * hotel count and an image, and a tap sends a reacting event with the city name and then opens the
 * entry's link. setData replaces the list and addData appends to it, and both redraw every row.
 * The holder stores its bound item in the view tag, so the click listener set once at creation
 * always reads the item bound last.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.ImageLoader as StoreImageBinder

class CityAdapter : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    private val cityList = ArrayList<HotelPopularItemUiData>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CityViewHolder = CityViewHolder(
        CityItemBinding.inflate(parent.getInflater(), parent, false)
    )

    override fun onBindViewHolder(
        holder: CityViewHolder,
        position: Int
    ) {
        // When safeGet gives null, ?.let skips binding and the row keeps its earlier content.
        cityList.safeGet(position)?.let(holder::setData)
    }

    override fun getItemCount(): Int = cityList.size

    fun setData(list: ArrayList<HotelPopularItemUiData>) {
        cityList.clear()
        cityList.addAll(list)

        notifyDataSetChanged()
    }

    fun addData(list: ArrayList<HotelPopularItemUiData>) {
        cityList.addAll(list)

        notifyDataSetChanged()
    }

    inner class CityViewHolder(
        private val binding: CityItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener { handleItemClick() }
        }

        fun setData(data: HotelPopularItemUiData) {
            itemView.tag = data

            binding.tvCity.text = data.cityName
            binding.tvHotelCount.text = itemView.context
                .resources
                .getString(R.string.trip_hotel_count, getCommaFormat(data.cityCount))

            StoreImageBinder.setStoreImageData(binding.sdvItem, data.imageData, 201)
        }

        private fun handleItemClick() {
            // Returns without logging or navigating if the tag holds no city item, for example
            // before the first bind.
            val data = itemView.tag as? HotelPopularItemUiData ?: return

            sendReacting("t00060", data.logData, arrayOf(UnitTextInfo("text", data.cityName)))

            UrlNavigator.openUrl(data.linkUrl)
        }

    }

}
