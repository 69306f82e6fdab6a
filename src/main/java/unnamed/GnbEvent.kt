/*
 * A sealed set of events, each carrying a url, a search query, filter data or react data, or
 * nothing for scroll-to-top and lock, so a when over GnbEvent can be exhaustive.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData

sealed class GnbEvent {
    class OpenUrlEvent(val url: String) : GnbEvent()
    class SearchQueryEvent(val query: String) : GnbEvent()
    data object ScrollToTopEvent : GnbEvent()
    class DataEvent(val data: FloatingFilterUiData) : GnbEvent()
    class ReactDiDataEvent(val data: ClientModuleReactDiData) : GnbEvent()
    data object LockGnbEvent : GnbEvent()
}
