/*
 * Declares a product detail presenter on top of ContentsPresenter. It adds accessors for the
 * PDInfo, a DealItemData list and an index into that list. It also re-declares the inherited
 * state, view, lifecycle and log-builder members, with state typed as ProductFilterState.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import unnamed.ReactingBuilders.ReactBuilder

interface ProductDetailPresenter<V : ContextProvider> : ContentsPresenter<V> {

	fun getPDInfo(): PDInfo?

	fun getCmptList(): ArrayList<DealItemData>?

	fun getCmptIndex(): Int

	override val state: ProductFilterState

	override fun getView(): V

	override fun load()

	override fun onAttachView()

	override fun onDettachView()

	/**
	 * Four overloads build a ReactBuilder for a screen, optionally adding a comm type, a DtlInfo,
	 * or both; any of them may return null.
	 */
	override fun createPDLogBuilder(
		screenContext: ScreenContext,
		screenName: String?
	): ReactBuilder?

	override fun createPDLogBuilder(
		screenContext: ScreenContext,
		screenName: String?,
		dtlInfo: ReactingLogData.DtlInfo
	): ReactBuilder?

	override fun createPDLogBuilder(
		screenContext: ScreenContext,
		screenName: String?,
		commType: CommType?
	): ReactBuilder?

	override fun createPDLogBuilder(
		screenContext: ScreenContext,
		screenName: String?,
		commType: CommType?,
		dtlInfo: ReactingLogData.DtlInfo
	): ReactBuilder?
}
