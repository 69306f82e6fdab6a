/*
 * Shows photo and video reviews in a three-column grid and hands a tap off to the full-screen
 * viewer. The fragment builds a ReviewMediaListPresenter from the request data given to
 * newInstance and feeds it scroll positions so it can page. On a tap it writes the index into the
 * presenter's shared review data, then opens ReviewFullScreenFragment with the presenter's
 * PVHelper so the viewer reuses the items already loaded. Request data is kept in fields rather
 * than in the arguments, so only an instance built through the two-argument constructor can load.
 */
package com.minolio.feature.product.detail.presentation.common.review.media

import android.os.Bundle
import android.view.View
import androidx.annotation.IntRange
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDChildBaseFragment
import com.minolio.feature.product.detail.presentation.common.review.fullscreen.ReviewFullScreenFragment
import com.tool.titlebar.GlobalTitleBarView
import kotlin.math.roundToInt
import unnamed.ContentsPresenter
import unnamed.DensityUtils
import unnamed.DisplayUtils
import unnamed.GridSpacingItemDecoration
import unnamed.LayoutIds
import unnamed.MediaActionCallback
import unnamed.ReviewReqUiData as MediaReviewReqData
import unnamed.ResourceIds
import unnamed.ReviewType
import unnamed.ScreenNavigator
import unnamed.ScreenView
import unnamed.SectionGridManager
import unnamed.SectionedItemManager
import unnamed.StringResources

class ReviewMediaListFragment : PDChildBaseFragment<ReviewMediaTypes.ViewType>, ScreenView, MediaActionCallback {

	var mIndex: Int = -1
	var mReqData: MediaReviewReqData? = null
	lateinit var rvMedia: RecyclerView
	lateinit var adapter: ReviewMediaAdapter
	lateinit var vTitleBar: GlobalTitleBarView
	lateinit var presenter: ReviewMediaListPresenter
	private var reqLogData: PDReqLogData? = null

	constructor() {
		mIndex = -1
		mReqData = null
	}

	constructor(index: Int, reqData: MediaReviewReqData?) {
		mIndex = index
		mReqData = reqData
	}

	companion object {

		@JvmStatic
		fun newInstance(displayMall: DisplayMall, @IntRange(from = 0) index: Int, reqData: MediaReviewReqData, pdLogData: PDReqLogData?): ReviewMediaListFragment {

			val f = ReviewMediaListFragment(index, reqData)
			f.reqLogData = pdLogData
			// Only displayMall goes into the argument bundle; the index, request data and log data
			// live in fields.
			f.arguments = BaseFragment.createBundle(displayMall)

			return f
		}


	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Android recreates a fragment through the no-arg constructor, which leaves the request
		// data null, so such an instance closes itself instead of loading.
		mReqData ?: onFinish()
	}

	override val rootLayoutResId: Int get() {
		return LayoutIds.pd_fragment_media_list
	}

	override val contentDescriptionResId: Int get() {
		return StringResources.accessibility_itemdetail_media_review_screen
	}

	override fun bindView(view: View) {

		vTitleBar = bindTitleBar(view)
		rvMedia = view.findViewById(ResourceIds.rvMedia)

		rvMedia.let {

			addItemSpacing(it)

			addScrollListener(it)
		}
	}


	override fun createIAdapter(): SectionedItemManager<ReviewMediaTypes.ViewType> {
		adapter = ReviewMediaAdapter(this, videoViewModel)
		return adapter
	}

	override fun createOtherHelpers(): List<*>? {

		// The presenter exists only when request data was supplied, and pdPresenter mirrors this
		// by returning null otherwise.
		mReqData?.let {
			presenter = ReviewMediaListPresenter(this, recyclerViewHelper, this, state)
			presenter.setReqData(it)
			(iAdapter as? ReviewMediaAdapter)?.initProperty(this, presenter)
		}
		return null
	}

	override fun createRecyclerViewHelper(): SectionGridManager<ReviewMediaTypes.ViewType> {
		return SectionGridManager(rvMedia, GridLayoutManager(rvMedia.context, 3), this)
	}

	override val pdPresenter: ContentsPresenter<*>? get() {
		return if(this::presenter.isInitialized) this.presenter else null
	}

	private fun addItemSpacing(rvMedia: RecyclerView) {

		// One dp is converted and rounded, e.g. at density 2.625 it becomes 3 px, which is used
		// for both spacing values.
		val dp = DensityUtils.dpToPxInFloat(rvMedia.context, 1f)
		val px = dp.roundToInt()
		rvMedia.addItemDecoration(GridSpacingItemDecoration(px, px, 0))
	}

	private fun addScrollListener(rvMedia: RecyclerView) {

		rvMedia.addOnScrollListener(object: RecyclerView.OnScrollListener() {

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

				checkScrollTop(recyclerView)
				// Runs on every scroll callback and passes the last visible position and the total
				// item count so the presenter can decide whether to fetch the next page.
				presenter.onCallNextPage((recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition(), adapter.itemCount)
			}
		})
	}

	override fun onActionMediaClick(index: Int) {

		presenter.selectedIndex = index
		// Rebinds every cell so each one reflects the new selected index.
		adapter.notifyDataSetChanged()

		this.presenter.reviewUiData?.let {
			// Changes the presenter's shared object in place; the full-screen presenter reads this
			// position as its currentIndex.
			it.position = index

			// PHOTO_VIDEO with a non-null helper makes the full-screen presenter register on this
			// helper and show the loaded items without a new request.
			ScreenNavigator.addScreen(SsgApplication.sActivityContext, ReviewFullScreenFragment.newInstance(displayMall, ReviewType.PHOTO_VIDEO, it, reqLogData, presenter.PVHelper))
		}
	}

	override fun setTitle(title: String) {
		vTitleBar.apply { setTitle(title) }
	}

	override fun loadData() {
		super.loadData()
		// The presenter's first request starts only after the base loading has run.
		presenter.loadInit()
	}
}
