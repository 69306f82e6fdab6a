package unnamed

import com.minolio.base.domain.entity.MallMenu

/**
 * Source of the mall menu (the categories and banners of the mall's left menu).
 */
interface MallMenuDataSource {

    /** Gets the mall menu asked for by [params] (siteNo, or advertYn for the ad mall tab). */
    fun getMallMenu(params: RequestParams, callback: Callback<MallMenu>)

    /** Told once per request: the menu, or that there is none. */
    interface Callback<T> {
        fun onMallMenuLoaded(mallMenu: T)

        fun onDataNotAvailable()
    }
}
