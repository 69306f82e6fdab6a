/*
 * Feeds a ViewPager2 with menu fragments from an ordered list of tab data, choosing the fragment
 * class by menu type. The list is the adapter's only state, and each mutator changes it and then
 * notifies the adapter. Item ids come from tabOrder, so FragmentStateAdapter can match kept
 * fragments to their tabs.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvetix.data.DisplayMall
import com.minolio.feature.mlnb.containee.emall.MenuFragment
import com.minolio.feature.mlnb.containee.ssg.MenuFragment as SsgMenuFragment

class MenuPagerAdapter(
    private val parentFragment: Fragment,
    private val displayMall: DisplayMall
) : FragmentStateAdapter(parentFragment) {

    private val fragments: ArrayList<MlnbMenuTabData> = arrayListOf()

    override fun createFragment(position: Int) : Fragment {
        val fragmentOrderData = fragments[position]
        val baseFragment: Fragment = when (fragmentOrderData.menuType) {
            MenuType.EMALL, MenuType.GROCERY -> MenuFragment.newInstance(parentFragment, fragmentOrderData, displayMall)
            MenuType.SSG -> SsgMenuFragment.newInstance(parentFragment, fragmentOrderData, displayMall)
        }
        return baseFragment
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * tabOrder must be unique per tab, because FragmentStateAdapter keys its fragments by these
     * ids.
     */
    override fun getItemId(position: Int): Long = fragments[position].tabOrder.toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.tabOrder.toLong() == itemId }

    fun setFragmentDataList(data: MlnbMenuTabData) {
        fragments.clear()
        fragments.add(data)
        notifyDataSetChanged()
    }

    fun addFragmentData(
        data: MlnbMenuTabData,
        index: Int? = null
    ) {
        if (index != null) {
            // index must be within 0..size, or ArrayList throws IndexOutOfBoundsException.
            fragments.add(index, data)
            notifyItemInserted(index)
        }
        else {
            fragments.add(data)
            // After appending, the new tab is last; e.g. with 3 tabs before, position 3 is
            // notified.
            notifyItemInserted(itemCount - 1)
        }
    }

    fun clearFragments() {
        fragments.clear()
        notifyDataSetChanged()
    }

}
