/*
 * Caches per-site mall data keyed by site number and opens the mall-change bottom sheet with
 * whatever is cached. preCache fills the cache from an asynchronous request, updateData overwrites
 * an entry directly, and openMallChange reads it, all under the same lock on the map.
 */
package unnamed

import androidx.collection.ArrayMap
import com.api.abcmm.GetFrontCommonData
import com.api.malllayer.data.datastore.ReqGnbMall
import com.api.obsano.data.entity.GnbMallDiData
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.obsano.MallChangeBottomSheetFragment

object MallCacheManager {
	
	private val mallCache: ArrayMap<String, GnbMallDiData> = ArrayMap<String, GnbMallDiData>()
	
	@JvmStatic
	fun preCache(displayMall: DisplayMall) {
		ReqGnbMall().send(
			ViewSiteParam(displayMall.siteNo),
			RequestParams2.create(),
			false,
			object : RequestCallback.Adapter<ReqGnbMall, GetFrontCommonData<GnbMallDiData>>() {
				
				override fun onResultSuccess(
					bCacheData: Boolean,
					request: ReqGnbMall,
					response: GetFrontCommonData<GnbMallDiData>
				) {
					synchronized(mallCache) {
						// A later response for the same site replaces the earlier entry.
						mallCache[displayMall.siteNo] = response.data
					}
				}
			},
			null
		)
	}
	
	/**
	 * With no entry for the site, data is null and the sheet opens with null; the screen is added
	 * while the lock is still held.
	 */
	fun openMallChange(displayMall: DisplayMall) {
		synchronized(mallCache) {
			val data = mallCache[displayMall.siteNo]
			
			FragmentStackManager2.addScreen(
				SsgApplication.sActivityContext,
				MallChangeBottomSheetFragment.newInstance(
					DisplayMall(displayMall.siteNo),
					data
				)
			)
		}
	}
	
	fun updateData(siteNo: String, data: GnbMallDiData) {
		synchronized(mallCache) {
			mallCache[siteNo] = data
		}
	}
}
