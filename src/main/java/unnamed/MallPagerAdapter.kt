package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.api.launch.setup.data.MenuListDiData
import com.minolio.feature.mallmain.MallMainPagerFragment

/** The mall main's pages: one fragment per menu, chosen by the mall's site number and the menu id. */
typealias MallPagerAdapter = ViewPagerFragmentAdapter<MenuListDiData>

/** A menu that has no fragment defined for it gets an empty page. */
fun MallPagerAdapter(fragment: MallMainPagerFragment, lifecycle: Lifecycle): MallPagerAdapter =
    ViewPagerFragmentAdapter(fragment, lifecycle) { menu, _ ->
        getMallMainMenuFragment(fragment.displayMall, menu) ?: Fragment()
    }
