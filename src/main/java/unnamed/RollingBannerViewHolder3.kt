/*
 * Binds a blurred rolling banner carousel: a GlobalRollingViewPager fed by VideoBannerAdapter3, a
 * control view for the page indicator, play/pause and show-all, and a blur page transformer that
 * loads banner images. Video callbacks from the adapter clear, advance or stop automatic rolling.
 * RollingPageChangeListener updates the indicator, prefetches an image two pages ahead and passes
 * the drag start page to the transformer. onDataChanged shows the controls and turns on infinite
 * scroll only when there is more than one banner, then hands the list to the adapter.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.template.presentation.unit.rollingbanner.layer.RollingBanneLayerControlView as RollingBannerControlView
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.TBlurRollingBannerUiData as BlurRollingBannerUiData

class RollingBannerViewHolder3(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder8<BlurRollingBannerBinding, BlurRollingBannerUiData>(
    BlurRollingBannerBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
    property
) {
    /**
     * Adapter callbacks: a starting video clears the pager's queued rolling messages, an ending
     * video may advance the page, and the pause button stops rolling while it is playing.
     */
    private val rollingAdapter: VideoBannerAdapter3 = VideoBannerAdapter3(
        property = property,
        startVideo = { this.clearRollingMessages() },
        endVideo = { onVideoEnded(it) },
        clickPauseBtn = { onVideoStopped() }
    )

    /**
     * Page index from realCurrentItem, captured each time a drag begins and copied to the page
     * transformer.
     */
    private var currentRealPosition = 0


    /**
     * Created on first access in setupRollingViewPager; its image callback maps positions through
     * the pager and reads items from rollingAdapter.
     */
    private val pageTransformer by lazy { createPageTransformer() }

    init {
        itemView.clipToOutline = true
        
        // 기본 설정 초기화
        setupRollingViewPager(property)
    }

    /**
     * 롤링 배너 기본 설정
     */
    private fun setupRollingViewPager(property: ViewHolderProperty) {
        with(binding.avpPager) {
            // 롤링 설정
            setRollingDuration(300)
            setRollingInterval(3000)
            
            // ViewPager2 기본 설정
            setOffscreenPageLimit(1)
            
            // 어댑터 설정
            setAdapter(rollingAdapter, property.bridgeCallback)
            
            // PageChangeCallback 등록
            registerOnPageChangeCallback(RollingPageChangeListener(this, this@RollingBannerViewHolder3, property))
            
            // 접근성 설정
            ViewAccessibilityHelper.removeViewPagerAccessibility(viewPager)
        }
        
        binding.icController.apply {
            setPlayPauseButtonClickEvent { playing -> onPlayPauseToggled(playing) }
            initPlayingState(true)
            // Here this is the control view, passed so its logData becomes the parent log data of
            // the collection screen.
            setOnShowAllClicked { openBannerCollection(this) }
        }
        
        binding.avpPager.setPageTransformer(pageTransformer)
        binding.avpPager.setRollingStatusChangeListener(binding.icController)
    }

    private fun clearRollingMessages() {
        binding.avpPager.clearRollingMessages()
    }

    private fun onVideoEnded(videoData: VideoData?) {
        // 비디오 종료 후 다음 페이지로 이동
        videoData?.framePosition = 0L
        if(binding.avpPager.isPlaying) {
            binding.avpPager.onClickNext()
        }
    }

    private fun onVideoStopped() {
        // 비디오 중지 시 롤링 중지
        if(binding.avpPager.isPlaying) {
            binding.avpPager.clearRollingMessages()
        }
    }
    /**
     * 배너 컬렉션 열기
     */
    private fun openBannerCollection(button: RollingBannerControlView) {
        // Returns before any data is bound; otherwise the collection screen opens at the pager's
        // realCurrentItem, so it starts on the banner currently shown.
        val data = currentData ?: return

        FragmentStackManager2.addScreen(
            bridgeCallback.fragmentActivity,
            BannerCollectionFragment.newInstance(
                BannerCollectionFragment.FragmentLauncher.ForwardingData(
                    dataList = data.originBannerList,
                    displayType = BannerListType.STORE_LIST,
                    initPosition = binding.avpPager.realCurrentItem,
                    parentLogData = button.logData
                )
            )
        )
    }

    private fun onPlayPauseToggled(playing: Boolean) {
        // The event is logged on every toggle; playing is the control's new state, so true starts
        // rolling and false stops it.
        sendReacting("t00060", UnitTextInfo("tarea_addt_val", "정지_재생"))
        if (playing) {
            binding.avpPager.onClickStartRolling()
        }else{
            binding.avpPager.onClickStopRolling()
        }
    }

    private fun createPageTransformer(): BlurPageTransformer {
        return BlurPageTransformer(binding) { viewOn, position ->
            loadBannerImage(viewOn, position)
        }
    }
    private fun loadBannerImage(viewOn: SimpleDraweeView, position: Int) {
        // The transformer passes an adapter position that getRealPosition maps to a banner index;
        // nothing loads if the item or its image file name is missing.
        val actualPosition = binding.avpPager.getRealPosition(position)
        val itemData = rollingAdapter.getCurrentItemData(actualPosition)

        itemData?.origin?.imgFileNm?.let { imageUrl ->
            FrescoImageLoader.loadImage(200, viewOn, imageUrl, null, 50)
        }
    }

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager = binding.avpPager

    override fun getVideoView(): View? {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; null if that
        // child is absent or of another type.
        return binding.avpPager.viewPager.getChildAt(0) as? RecyclerView
    }

    /**
     * 이미지 비율을 적용하는 함수
     * GlobalRollingViewPager에 직접 constraint ratio 적용
     */
    fun applyImageRatio(imageRatio: String) {
        val layoutParams = binding.avpPager.layoutParams
        // The ratio is set only on ConstraintLayout params; other params are reassigned unchanged
        // and still trigger a relayout.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.dimensionRatio = imageRatio
        }

        binding.avpPager.layoutParams = layoutParams
        binding.avpPager.requestLayout()
    }



    override fun onDataChanged(data: BlurRollingBannerUiData, position: Int) {
        // reAnalytics 설정
        binding.icController.setReactingLogData(logData)

        // Example: with 1 banner the controls are gone and infinite scroll is off; with 3 both are
        // on and the indicator starts at page 0 of 3.
        binding.icController.visibility = if (data.uiBannerList.size > 1) View.VISIBLE else View.GONE
        binding.avpPager.setUseInfiniteScroll(data.uiBannerList.size > 1)
        binding.avpPager.updateState(true)
        binding.icController.setPage(0, data.uiBannerList.size)
        applyImageRatio(data.imageRatio)
        // logData comes from the base holder and is the same value given to the control view
        // above.
        rollingAdapter.setData(data.uiBannerList, logData)
    }

    /**
     * 페이지 변경 리스너
     */
    private class RollingPageChangeListener(
        private val pager: GlobalRollingViewPager,
        private val holder: RollingBannerViewHolder3,
        private val property: ViewHolderProperty
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            val realPosition = pager.getRealPosition(position)

            holder.binding.icController.setCurrentPage(realPosition)

            // 두 페이지 뒤의 이미지를 미리 불러옴
            if (holder.rollingAdapter.currentList.size > 2 &&
                realPosition + 2 < holder.rollingAdapter.currentList.size) {
                val nextItem = holder.rollingAdapter.getCurrentItemData(realPosition + 2)
                nextItem?.origin?.let {
                    ProductImageBinder.prefetch(
                        url = it.imgFileNm,
                        imageViewType = 200
                    )
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Only at drag start is the starting page recorded for the transformer; every scroll
            // state, dragging or not, is forwarded to the video listener.
            if (ViewPager2.SCROLL_STATE_DRAGGING == state) {
                holder.currentRealPosition = holder.binding.avpPager.realCurrentItem
                holder.pageTransformer.transformerCurrentItem = holder.currentRealPosition
            }
            property.videoListener.onScrollStateChanged(state)
        }
    }
}
