/*
 * Opens the search home screen: optionally registers a keep filter, then bundles the display mall
 * and search info and pushes the fragment onto the stack.
 */
package unnamed

import android.os.Bundle
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.abcmm.data.entity.IFilterItemOutside
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import unnamed.KeepFilterManager as FilterDiManager

class SearchHomeLauncher {
  companion object {

    /**
     * JvmOverloads lets Java callers omit the trailing defaulted arguments.
     */
    @JvmOverloads
    fun addSearchHomeFragment(
      displayMall: DisplayMall,
      searchInfo: SearchInfo = SearchInfo(),
      keepFilterData: IFilterItemOutside? = null
    ) {
      // A null filter skips registration; otherwise it is added before the fragment is created.
      keepFilterData
        ?.run {
          FilterDiManager.addFilter(
            getDefaultKeepFilterItemDiData(
              keepFilterData
            )
          )
        }
      val bundle = Bundle()
      bundle.putDisplayMall(displayMall)
      bundle.putParcelable("BUNDLE_KEY_SEARCH_INFO", searchInfo.clone())
      FragmentStackManager2.addScreen(
        SsgApplication.sActivityContext,
        SearchHomeFragment.newInstance(bundle)
      )
    }
  }
}
