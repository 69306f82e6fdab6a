/*
 * Builds three alternative comparison panels for the first two entries of an item list, keeps all
 * of them inflated, and shows one at a time inside the host ViewGroup. setupView inflates and
 * binds each panel, saves a ConstraintSet snapshot of the first two, and then lets
 * showLayoutForDevice choose the tablet panel or the expandable one. On a phone, the touch panel
 * of either of the first two panels animates its root toward the other panel's saved constraints.
 * When that animation ends, the code swaps which root is in the container and restores the
 * original constraints. Paging an image pager in the first panel reloads the same image into the
 * second panel. Bindings exist only between setupView and onDestroyView, and every handler reaches
 * them through null-safe calls.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager2.widget.ViewPager2
import com.environs.SsgApplication
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ItemCompareImageTopSheetExpandBinding
import unnamed.ItemCompareImageTopSheetFlatBinding as TextLayoutBinding
import unnamed.ItemCompareImageTopSheetFlatBinding as FlatLayoutBinding
import unnamed.FrescoImageLoader.loadImage

/**
 * 두 상품을 나란히 보여주는 상단 영역 Helper
 * 1. 기기 종류와 상태에 따라 layout 을 교체
 */
class ImageCompareTopSheetHelper(container: ViewGroup?) {

    // 외부에서 전달된 Container
    private var container: ViewGroup? = container
    // 뷰가 추가되는 root container
    private val rootContainer: ViewGroup = container!!
    
    // 1) layout
    private var firstBinding: ItemCompareImageTopSheetExpandBinding? = null
    /**
     * Snapshot of the first panel's constraints, taken right after it is bound. It is the target
     * constraint state when the second panel's touch panel is tapped, and it is reapplied to the
     * first root after its own transition ends and on configuration changes.
     */
    private val firstConstraints = ConstraintSet()
    
    // 2) layout
    private var secondBinding: FlatLayoutBinding? = null
    /**
     * Snapshot of the second panel's constraints. The first panel's touch panel animates toward
     * it, and the second root gets it back after its own transition ends and on configuration
     * changes.
     */
    private val secondConstraints = ConstraintSet()
    
    // 3) layout (태블릿용)
    private var thirdBinding: TextLayoutBinding? = null

    // ==================================================================
    // Main Methods
    // ==================================================================
    fun setupView(itemList: List<ItemUnit>) {
        // 1) layout
        val inflater = rootContainer.getInflater()
        // attachToRoot is false, so nothing enters the container yet. Only showLayoutForDevice or
        // a finished transition decides which root is attached.
        val binding = ItemCompareImageTopSheetExpandBinding.inflate(inflater, rootContainer, false)
        // Binding runs before clone, so the snapshot holds the constraints after binding, not only
        // those from the layout XML.
        bindFirstLayout(binding, itemList)
        // clone records the current constraints of every child of the root, which therefore has to
        // be a ConstraintLayout.
        firstConstraints.clone(binding.root)
        firstBinding = binding

        //2) layout
        val inflater2 = rootContainer.getInflater()
        // The second panel is bound and snapshotted in the same order. Its pager callbacks are
        // already registered on the first panel, but they only reach it once secondBinding is
        // assigned below.
        val binding2 = FlatLayoutBinding.inflate(inflater2, rootContainer, false)
        bindSecondLayout(binding2, itemList)
        secondConstraints.clone(binding2.root)
        secondBinding = binding2

        //3) layout
        val inflater3 = rootContainer.getInflater()
        // The tablet panel gets no ConstraintSet because no transition ever animates it.
        val binding3 = TextLayoutBinding.inflate(inflater3, rootContainer, false)
        bindThirdLayout(binding3, itemList)
        thirdBinding = binding3

        // Only the first or the third root can be attached here. The second root is attached only
        // by the first panel's touch panel.
        showLayoutForDevice()
    }

    /**
     * Clears the binding references. After this, the pager callbacks and transition listeners find
     * null bindings through their ?. calls and skip their work. rootContainer is a val and keeps
     * its reference.
     */
    fun onDestroyView() {
        container = null
        firstBinding = null
        secondBinding = null
        thirdBinding = null
    }

    /**
     * Each root that still exists is reset to its snapshot, so a panel caught mid-transition
     * returns to its resting state. The posted call then reattaches the device-appropriate root on
     * a later turn of the message loop. On a phone, that is always the first panel, even if the
     * second was showing.
     */
    fun onConfigurationChanged() {
        // Constraint 설정 다시 적용
        firstBinding?.let { firstConstraints.applyTo(it.root) }
        secondBinding?.let { secondConstraints.applyTo(it.root) }
        // 기기 종류에 맞는 layout 을 container 에 다시 추가
        rootContainer.post { showLayoutForDevice() }
    }
    // ==================================================================
    // Background Drawable Helper
    // ==================================================================
    
    /**
     * 배경 Drawable 생성 (하단 코너만 둥글게 + 그림자)
     */
    private fun createBackgroundDrawable(): Drawable {
        // 16 is converted through toPx. In the radii arrays below, each corner takes an x/y pair
        // in the order top-left, top-right, bottom-right, bottom-left.
        val cornerRadius = 16.toPx()
        // PaintDrawable로 그림자 효과 추가
        val shadowDrawable = PaintDrawable(Color.WHITE).apply {
            // The first four zeros keep the top edge square. The last four values round only the
            // bottom-left and bottom-right corners.
            setCornerRadii(floatArrayOf(
                0f, 0f, 0f, 0f,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ))
            // The shadow is blurred over 2 px-converted units and shifted down by the same amount
            // with no horizontal shift, so it shows mainly under the rounded bottom edge.
            paint.setShadowLayer(
                2.toPx(), // radius
                0f, // dx
                2.toPx(), // dy (offset)
                Color.parseColor("#0D000000") // 5% 투명도의 검은색 그림자
            )
        }
        
        // 배경색을 위한 GradientDrawable
        val backgroundDrawable = GradientDrawable().apply {
            // The radii match the shadow layer exactly, so the white fill covers it. Only the
            // offset and blur of the shadow stay visible around it.
            setCornerRadii(floatArrayOf(
                0f, 0f, 0f, 0f,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ))
            // The fill is opaque white, the same color as the shadow layer's own fill, so the two
            // layers read as one surface.
            setColor(Color.WHITE)
        }
        
        // LayerDrawable로 그림자 위에 배경 표시
        return LayerDrawable(arrayOf(shadowDrawable, backgroundDrawable))
    }
    
    /**
     * 값이 비었을 때 표시할 문자열
     */
    companion object {

        /**
         * Placeholders used through ifNullOrEmpty when a brand or item name is null or empty. All
         * eight hold the same "-" string, and the second panel uses none of them.
         */
        private val namePlaceholderOne: String = "-"

        private val brandPlaceholderOne: String = "-"

        private val namePlaceholderTwo: String = "-"

        private val brandPlaceholderTwo: String = "-"

        private val bindPlaceholderOneBrand: String = "-"
        private val bindPlaceholderOneName: String = "-"
        private val bindPlaceholderTwoBrand: String = "-"
        private val bindPlaceholderTwoName: String = "-"
    // companion object 영역
    }
    /**
     * Clearing the container first keeps exactly one root in it, so repeated calls never stack
     * roots. Because this container is the roots' parent, addView also never receives a root that
     * is still attached here.
     */
    private fun showLayoutForDevice() {
        rootContainer.removeAllViews()
        // The tablet check runs against the context held by SsgApplication each time this runs, so
        // a configuration change can switch between the tablet and phone panels.
        if (TabletUtils.isTablet(SsgApplication.sActivityContext)) {
            // 3) layout
            thirdBinding?.let { c ->
                rootContainer.addView(
                    c.root,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        } else {
            // 1) layout
            firstBinding?.let { c ->
                rootContainer.addView(
                    c.root,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }
    // ==================================================================
    // First Layout
    // ==================================================================
    
    private fun bindFirstLayout(binding: ItemCompareImageTopSheetExpandBinding, itemList: List<ItemUnit>) {
        // 배경 Drawable 설정
        binding.root.background = createBackgroundDrawable()

        // 페이지가 바뀌면 2) layout 의 이미지도 같은 이미지로 교체
        binding.vItemImg01.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The URL comes from the pager's adapter. getItem gives "" for a position outside the
            // list. Loading it into the second panel's first image keeps the flat panel showing
            // the page last selected here.
            override fun onPageSelected(position: Int) {
                val adapter = binding.vItemImg01.adapter as ImagePagerAdapter
                val url = adapter.getItem(position)
                secondBinding?.let { second -> loadImage(700, second.vItemImg01, url, null) }
            }
        })
        
        // Mirror of the callback above for the second item's pager and image.
        binding.vItemImg02.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val adapter = binding.vItemImg02.adapter as ImagePagerAdapter
                val url = adapter.getItem(position)
                secondBinding?.let { second -> loadImage(700, second.vItemImg02, url, null) }
            }
        })

        // 첫 번째 상품
        itemList.getOrNull(0)?.let { itemUnit ->
            // ViewPager2 Adapter 설정 및 데이터 바인딩
            binding.vItemImg01.adapter = ImagePagerAdapter(
                itemUnit.itemImgUrlList?.filterNotNullTo(ArrayList<String>()) ?: ArrayList(),
                itemUnit
            )

            // A null or empty brand shows the placeholder. The item name on the next line follows
            // the same rule.
            binding.tvBrandNm01.text = itemUnit.brandNm.ifNullOrEmpty { brandPlaceholderOne }
            binding.tvItemNm01.text = itemUnit.itemNm.ifNullOrEmpty { namePlaceholderOne }
            // The price comes from ProductUnitHelper. A null dispPrice sets null text, which
            // TextView shows as empty.
            val dispPrice = ProductUnitHelper.getPriceData(itemUnit).dispPrice
            binding.tvDispPrice01.text = dispPrice?.toString()
            // The bridge callback is looked up in the view tree when the button is clicked, not
            // when it is bound. If none is found, the click does nothing.
            binding.btnCart01.setOnClickListener {
                val bc = rootContainer.findViewTreeBridgeCallback() ?: return@setOnClickListener
                // The item is wrapped in a one-off AdvertItem whose only member is the captured
                // itemUnit.
                ActionDispatcher.onActionCart(
                    object : AdvertItem {
                        override val itemUnit: ItemUnit = itemUnit
                    },
                    null,
                    bc
                )
            }
        }

        // 두 번째 상품
        itemList.getOrNull(1)?.let { itemUnit ->
            // ViewPager2 Adapter 설정 및 데이터 바인딩
            binding.vItemImg02.adapter = ImagePagerAdapter(
                itemUnit.itemImgUrlList?.filterNotNullTo(ArrayList<String>()) ?: ArrayList(),
                itemUnit
            )

            binding.tvBrandNm02.text = itemUnit.brandNm.ifNullOrEmpty { brandPlaceholderTwo }
            binding.tvItemNm02.text = itemUnit.itemNm.ifNullOrEmpty { namePlaceholderTwo }
            val dispPrice = ProductUnitHelper.getPriceData(itemUnit).dispPrice
            binding.tvDispPrice02.text = dispPrice?.toString()
            binding.btnCart02.setOnClickListener {
                val bc = rootContainer.findViewTreeBridgeCallback() ?: return@setOnClickListener
                ActionDispatcher.onActionCart(
                    object : AdvertItem {
                        override val itemUnit: ItemUnit = itemUnit
                    },
                    null,
                    bc
                )
            }
        }

        // Expanding to collapsing: the transition is started on the first root, then the second
        // panel's constraints are applied, so the change animates from the current positions. At
        // the end, the roots are swapped and the first root gets its own constraints back, so it
        // shows in its normal state the next time it is attached.
        binding.vTouchPanel.setOnClickListener { view ->
            val transitionRoot = binding.root
            val transition = AutoTransition()
            // ORDERING_TOGETHER runs AutoTransition's fades and bounds change at the same time
            // instead of one after another.
            transition.setOrdering(TransitionSet.ORDERING_TOGETHER)

            val listener = object : TransitionListenerAdapter() {
                // Disabling the tapped panel stops a second tap from starting an overlapping
                // transition on the same root.
                override fun onTransitionStart(transition: Transition) {
                    // 전환 시작 직후 클릭 비활성화
                    view.isEnabled = false
                }
                // Restoring the first constraints happens after removal, so the reset is not
                // visible on screen.
                override fun onTransitionEnd(transition: Transition) {
                    // 전환 완료 후 클릭 활성화 및 layout 교체
                    view.isEnabled = true
                    // 현재 컨테이너의 layout 제거
                    rootContainer.removeAllViews()
                    // 원래 constraint 설정 복원
                    firstConstraints.applyTo(binding.root)
                    // 다음 layout 을 컨테이너에 추가
                    secondBinding?.let { b ->
                        rootContainer.addView(b.root, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ))
                    }
                }
            }
            // The listener is added before beginDelayedTransition so that it receives the start
            // callback.
            transition.addListener(listener)
            // beginDelayedTransition captures the current layout. The applyTo below must come
            // after it, or the new constraints would take effect without animation.
            TransitionManager.beginDelayedTransition(transitionRoot, transition)

            // 다음 상태의 constraint 설정 적용
            secondConstraints.applyTo(binding.root)
        }

        // 인디케이터 설정
        binding.vIndicator01.setupViewPager(binding.vItemImg01)
        // Each indicator is tied to its own pager, so each tracks one item's images.
        binding.vIndicator02.setupViewPager(binding.vItemImg02)

        // The arrow is tinted from the root's context color resource gray500.
        binding.icArrow.setIconTintColor(
            ContextCompat.getColor(binding.root.context, R.color.gray500))
    }
    
    // ==================================================================
    // Second Layout
    // ==================================================================
    
    private fun bindSecondLayout(binding: FlatLayoutBinding, itemList: List<ItemUnit>) {
        // 배경 Drawable 설정
        binding.root.background = createBackgroundDrawable()



        // 첫 번째 상품
        itemList.getOrNull(0)?.let { itemUnit ->
            binding.vItemImg01.setProductDimFilter()
            // The flat panel first shows the single itemImgUrl. Page changes in the first panel's
            // pagers later replace it with the selected page's URL.
            loadImage(700, binding.vItemImg01, itemUnit.itemImgUrl, null)
            binding.tvBrandNm01.setTextWithVisibility(itemUnit.brandNm)
            binding.tvItemNm01.setTextWithVisibility(itemUnit.itemNm)
            val dispPrice = ProductUnitHelper.getPriceData(itemUnit).dispPrice
            binding.tvDispPrice01.text = dispPrice?.toString()
            // The image, brand, name and price all open the same item through onActionClick. No
            // bridge callback is needed, unlike the cart buttons.
            listOf(binding.vItemImg01, binding.tvBrandNm01, binding.tvItemNm01, binding.tvDispPrice01).forEach { v ->
                v.setOnClickListener {
                    ActionDispatcher.onActionClick(
                        object : AdvertItem {
                            override val itemUnit: ItemUnit = itemUnit
                        },
                        null
                    )
                }
            }
        }

        // 두 번째 상품
        itemList.getOrNull(1)?.let { itemUnit ->
            binding.vItemImg02.setProductDimFilter()
            // Same single-image load for the second item, later replaced by the second pager's
            // page changes.
            loadImage(700, binding.vItemImg02, itemUnit.itemImgUrl, null)
            binding.tvBrandNm02.setTextWithVisibility(itemUnit.brandNm)
            binding.tvItemNm02.setTextWithVisibility(itemUnit.itemNm)
            val dispPrice = ProductUnitHelper.getPriceData(itemUnit).dispPrice
            binding.tvDispPrice02.text = dispPrice?.toString()
            // Gives all four views of the second item the same click action, passing this panel's
            // captured itemUnit.
            listOf(binding.vItemImg02, binding.tvBrandNm02, binding.tvItemNm02, binding.tvDispPrice02).forEach { v ->
                v.setOnClickListener {
                    ActionDispatcher.onActionClick(
                        object : AdvertItem {
                            override val itemUnit: ItemUnit = itemUnit
                        },
                        null
                    )
                }
            }
        }

        // vTouchPanel: 1) layout 으로 전환
        binding.vTouchPanel.setOnClickListener { view ->
            val transitionRoot = binding.root
            // Collapsing to expanding: the mirror of the first panel's handler, animating this
            // root toward the first panel's snapshot.
            val transition = AutoTransition()
            transition.setOrdering(TransitionSet.ORDERING_TOGETHER)

            val listener = object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    // 전환 시작 직후 클릭 비활성화
                    view.isEnabled = false
                }
                // The second root gets its own snapshot back before the first root is attached, so
                // both roots rest at their original constraints after a swap.
                override fun onTransitionEnd(transition: Transition) {
                    // 전환 완료 후 클릭 활성화 및 layout 교체
                    view.isEnabled = true
                    // 현재 컨테이너의 layout 제거
                    rootContainer.removeAllViews()
                    // 원래 constraint 설정 복원
                    secondConstraints.applyTo(binding.root)
                    // 다음 layout 을 컨테이너에 추가
                    firstBinding?.let { b ->
                        rootContainer.addView(b.root, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ))
                    }
                }
            }
            transition.addListener(listener)
            // Must be called before firstConstraints.applyTo below, so that the change is captured
            // and animated.
            TransitionManager.beginDelayedTransition(transitionRoot, transition)

            // 다음 상태의 constraint 설정 적용
            firstConstraints.applyTo(binding.root)
        }

        // Same tint as the first panel's arrow, so the indicator looks the same in both states.
        binding.icArrow.setIconTintColor(
            ContextCompat.getColor(binding.root.context, R.color.gray500))
    }

    // ==================================================================
    // Third Layout
    // ==================================================================

    /**
     * 태블릿 전용 bindThirdLayout
     */
    private fun bindThirdLayout(binding: TextLayoutBinding, itemList: List<ItemUnit>) {
        // 배경 Drawable 설정
        binding.root.background = createBackgroundDrawable()

        /**
         * 첫 번째 상품
         */
        itemList.getOrNull(0)?.let { itemUnit ->
            // 1) 이미지 dimFilter 설정 & 로드
            binding.vItemImg01.setProductDimFilter()
            // The tablet panel shows only the single itemImgUrl. It has no pager and is not
            // updated by any page callback.
            loadImage(700, binding.vItemImg01, itemUnit.itemImgUrl, null)

            // 2) 브랜드명
            binding.tvBrandNm01.text = (itemUnit.brandNm).ifNullOrEmpty { bindPlaceholderOneBrand }
            // 3) 상품명
            binding.tvItemNm01.text = (itemUnit.itemNm).ifNullOrEmpty { bindPlaceholderOneName }
            // 4) 가격
            val dispPrice = ProductUnitHelper.getPriceData(itemUnit).dispPrice
            // A null price leaves the text empty, as in the other panels.
            binding.tvDispPrice01.text = dispPrice?.toString()

            // 5) 상품 영역 클릭 리스너
            listOf(binding.vItemImg01, binding.tvBrandNm01, binding.tvItemNm01, binding.tvDispPrice01).forEach { v ->
                v.setOnClickListener {
                    // The tablet panel combines the flat panel's area click with the first panel's
                    // cart button.
                    ActionDispatcher.onActionClick(
                        object : AdvertItem {
                            override val itemUnit: ItemUnit = itemUnit
                        }, null
                    )
                }
            }

            // 6) 장바구니 버튼
            binding.btnCart01.setOnClickListener {
                // If no bridge callback is found in the view tree, the cart click is dropped.
                val handler = rootContainer.findViewTreeBridgeCallback() ?: return@setOnClickListener
                ActionDispatcher.onActionCart(
                    object : AdvertItem {
                        override val itemUnit: ItemUnit = itemUnit
                    }, null, handler
                )
            }
        }

        /**
         * 두 번째 상품
         */
        itemList.getOrNull(1)?.let { itemUnit ->
            binding.vItemImg02.setProductDimFilter()
            // Same load for the second item.
            loadImage(700, binding.vItemImg02, itemUnit.itemImgUrl, null)

            binding.tvBrandNm02.text = (itemUnit.brandNm).ifNullOrEmpty { bindPlaceholderTwoBrand }
            binding.tvItemNm02.text = (itemUnit.itemNm).ifNullOrEmpty { bindPlaceholderTwoName }
            val dispPrice = ProductUnitHelper.getPriceData(itemUnit).dispPrice
            binding.tvDispPrice02.text = dispPrice?.toString()

            // Same four-view click wiring as for the first item, using the second item's captured
            // itemUnit.
            listOf(binding.vItemImg02, binding.tvBrandNm02, binding.tvItemNm02, binding.tvDispPrice02).forEach { v ->
                v.setOnClickListener {
                    ActionDispatcher.onActionClick(
                        object : AdvertItem {
                            override val itemUnit: ItemUnit = itemUnit
                        }, null
                    )
                }
            }
            binding.btnCart02.setOnClickListener {
                // The cart button for the second item follows the same lookup-or-drop rule.
                val handler = rootContainer.findViewTreeBridgeCallback() ?: return@setOnClickListener
                ActionDispatcher.onActionCart(
                    object : AdvertItem {
                        override val itemUnit: ItemUnit = itemUnit
                    }, null, handler
                )
            }
        }
    }

    // ==================================================================
    // Adapters
    // ==================================================================
    /**
     * ViewPager2용 Adapter (상품 이미지 슬라이딩)
     */
    class ImagePagerAdapter(
        private val imgList: ArrayList<String>,
        private val itemUnit: ItemUnit
    ) : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {
        
        /**
         * An empty or null image list gives zero pages, and the pager stays blank.
         */
        override fun getItemCount(): Int = imgList.size

        /**
         * Never throws and never returns null. A position outside the list becomes "", which both
         * the page callbacks and onBindViewHolder pass on to loadImage.
         */
        fun getItem(position: Int): String = imgList.getOrNull(position) ?: ""

        /**
         * Holders are built in code, not inflated. Each one captures the adapter's single
         * itemUnit.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(parent.context, itemUnit)
        }
        
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.setData(getItem(position))
        }
        
        /**
         * ViewPager2 requires every page to fill the pager, hence MATCH_PARENT in both directions
         * on the created view.
         */
        class ImageViewHolder(
            context: Context,
            itemUnit: ItemUnit
        ) : RecyclerView.ViewHolder(
            SimpleDraweeView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        ) {
            // The filter and the click listener are set once per holder, because every page of one
            // adapter belongs to the same item. Rebinding only changes the image.
            init {
                (itemView as SimpleDraweeView).setProductDimFilter()
                itemView.setOnClickListener {
                    ActionDispatcher.onActionClick(
                        object : AdvertItem {
                            override val itemUnit: ItemUnit = itemUnit
                        },
                        null
                    )
                }
            }

            fun setData(data: String) {
                // Each bind reloads the drawee with the URL for the bound position.
                loadImage(101, itemView as SimpleDraweeView, data, null)
            }
        }
    }
}
