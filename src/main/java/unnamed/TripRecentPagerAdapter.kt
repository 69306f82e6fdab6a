package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager of recent searches of the trip search form, one page per search on the recent search page
 * layout: a tap opens the search again ([searchUrl]), the close button removes it ([delete]), and
 * [bind] fills in the rest.
 */
abstract class TripRecentPagerAdapter<T>(protected val context: Context) : PagerAdapter() {

    private val items = ArrayList<T>()

    fun setData(itemList: ArrayList<T>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    protected abstract fun searchUrl(data: T): String?

    protected abstract fun delete(position: Int)

    protected abstract fun bind(view: View, data: T)

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(LayoutIds.pager_item_trip_recently_search, container, false)
        val data = items[position]

        view.setOnClickListener { UrlOpener.openUrl(searchUrl(data)) }
        view.findViewById<ImageView>(ViewIds.iv_close).setOnClickListener { delete(position) }
        bind(view, data)

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }
}
