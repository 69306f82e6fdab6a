/*
 * Shows one post's detail as a bottom sheet: a media pager with a page indicator, the seller's
 * profile image and description, and title and body text. Callers build it with newInstance, which
 * stores the display-mall bundle as arguments and hands the post data to setData as plain fields.
 * onViewCreated then runs initViews, which wires the close button and the pager to the adapter
 * that setData created, and binds the content. Layout inflation, enter and exit animations and
 * configuration changes are delegated to the bottom sheet helper.
 */
package com.minolio.feature.template.presentation.unit.premium.post.detail

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.bottomsheet.BottomSheetHelper
import unnamed.AnimationMutex
import unnamed.ImageLoader
import unnamed.MallManager as MallDisplayUtil
import unnamed.PostMediaPagerAdapter as MediaPagerAdapter
import unnamed.PostItemData
import unnamed.ViewHolderProperty as PostPropertyInfo
import unnamed.TpmPostItemDetailSheetBinding
import unnamed.sendReacting
import unnamed.setTextWithVisibility

class TPMPostItemDetailFragment : AbstractGlobalCustomFragment<ViewBinding>() {

    /**
     * Built with this fragment at construction. initViews reads its sheetBinding, and initViews
     * runs in onViewCreated, after onCreateBindView has handed the inflated sheet binding to the
     * helper.
     */
    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, TpmPostItemDetailSheetBinding>(this)

    /**
     * Both are overridden as null, so this fragment gives the base class neither a list nor a view
     * model.
     */
    override val recyclerView: RecyclerView? = null
    override val viewModel: GlobalViewModel? = null

    // Data holders
    private var postItem: PostItemData? = null
    private var property: PostPropertyInfo? = null
    /**
     * Index into the pager list built in bindContent, where 0 is the main content and 1 onward are
     * the small images.
     */
    private var clickPosition: Int = 0
    private var logData: ReactingLogData? = null

    // Adapter
    private var mediaAdapter: MediaPagerAdapter? = null

    /**
     * Needs setData to have run first; otherwise the pager is given a null adapter and bindContent
     * leaves the views untouched.
     */
    private fun initViews() {
        with(bottomSheetHelper.sheetBinding) {
            ivClose.setOnClickListener(this@TPMPostItemDetailFragment::onCloseClicked)

            vpMedia.apply {
                setAdapter(mediaAdapter, this@TPMPostItemDetailFragment)
                setUseInfiniteScroll(true)
            }
            vpIndicator.setupViewPager(vpMedia.getViewPager())

            bindContent(this)
        }
    }

    /**
     * Logs the close tap on a deep copy of the log data, so the stored logData does not keep the
     * text detail info for later events, then goes back. If logData is null, null is sent as the
     * log.
     */
    private fun onCloseClicked(view: View) {
        val tmpLogData = logData?.deepCopy()?.apply {
            tarea_dtl_info = ReactingLogData.TareaDtlInfo("text")
        }
        sendReacting(
            "t00060",
            tmpLogData,
            UnitTextInfo("tarea_addt_val", "닫기")
        )
        onBackPressed()
    }

    /**
     * Does nothing when no post was set. The media list puts mainContent first and then every
     * small image, so with two small images and clickPosition 2 the pager opens on the second
     * small image.
     */
    fun bindContent(binding: TpmPostItemDetailSheetBinding) {
        postItem?.let { item ->
            with(binding) {
                // Bind Profile
                ImageLoader.loadImageView(sdvSellerProfileImg, item.sellerProfileImg, 700)
                tvSellerDesc.text = item.sellerDesc

                // Bind Media List
                val mediaList = mutableListOf<Any>()
                mediaList.add(item.mainContent)
                mediaList.addAll(item.smallImgList)

                mediaAdapter?.setData(mediaList)

                // Scroll to clicked position after layout
                vpMedia.post {
                    vpMedia.setCurrentItem(clickPosition, false)
                }

                // Bind Text
                tvMainTitle.setTextWithVisibility(item.maiTitleNm, View.INVISIBLE)
                tvSubTitle.text = item.postContent
            }
        }
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewBinding =
        bottomSheetHelper.onCreateBindView(TpmPostItemDetailSheetBinding.inflate(inflater, container, false))

    override fun onCreateEnterAnimation(mutex: AnimationMutex) = bottomSheetHelper.onCreateEnterAnimation(mutex)
    override fun onCreateExitAnimation(): AnimatorSet? = bottomSheetHelper.onCreateExitAnimation()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    /**
     * 데이터를 설정합니다.
     */
    fun setData(
        postItem: PostItemData,
        property: PostPropertyInfo,
        clickPosition: Int,
        logData: ReactingLogData?,
    ) {
        // These values live only in fields, not in arguments or saved state. A fragment restored
        // by the system without a new setData call has a null post and adapter.
        this.postItem = postItem
        this.property = property
        this.clickPosition = clickPosition
        this.logData = logData
        // Each call builds a new adapter from the given property and replaces any earlier one.
        // initViews attaches whichever adapter is current when the view is created.
        this.mediaAdapter = MediaPagerAdapter(property)
    }

    /**
     * Only newInstance sets both the display-mall arguments and the post data; a fragment
     * constructed directly has nothing to bind.
     */
    companion object {
        /**
         * 게시글 아이템과 클릭한 위치를 받아서 상세 화면 프래그먼트를 반환합니다.
         * @param postItem 게시글 아이템 데이터
         * @param property 게시글 속성 정보
         * @param clickPosition 클릭한 이미지의 위치 인덱스
         * @param logData 로그 데이터
         */
        fun newInstance(
            postItem: PostItemData,
            property: PostPropertyInfo,
            clickPosition: Int,
            logData: ReactingLogData?,
        ): TPMPostItemDetailFragment = TPMPostItemDetailFragment().apply {
            // 디스플레이 설정
            arguments = BaseFragment.createBundle(MallDisplayUtil.getTopDisplayMall())

            // 데이터 설정 (Arguments 대신 멤버 변수 사용)
            this.setData(postItem, property, clickPosition, logData)
        }
    }
}
