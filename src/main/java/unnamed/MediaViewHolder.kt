/*
 * Shows a product-detail media block: a horizontal ViewPager2 of media pages with a page counter,
 * an optional festa image, a back button and two action buttons that each have a tooltip. New data
 * goes through onDataChanged, which hands it to MediaPagerAdapter, jumps silently to page 0 and
 * refreshes the counter. After that, the page-change callback calls updateCurrentPage, which
 * refreshes the counter, the festa image and the button visibility. Many methods read the bound
 * RMListUiData from itemView.tag rather than from a parameter, so the tag must hold the current
 * data. Tooltip state lives in each button's tag, a stored count and selverelAnimator.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.detail.presentation.common.media.PDMediaFullScreenFragment
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.FrescoImageLoader as ImageLoadUtil

class MediaViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
  BaseViewHolder<MediaDetailBinding, RMListUiData, DealActionListener, ItemListener>(
    MediaDetailBinding.inflate(parent.inflater, parent, false), property
  ) {
  /**
   * Set when the selverel tooltip animation starts, so showSelverelTooltip can skip starting a
   * second animation while this one is running.
   */
  private var selverelAnimator: AnimatorSet? = null

  /**
   * Registered in init and briefly removed by resetPager. Every scroll step notifies the video
   * listener, and each selected page whose item the adapter can return is passed to
   * updateCurrentPage.
   */
  private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      property.videoListener.onScrolled()
    }

    override fun onPageSelected(position: Int) {
      adapter?.getItem(position)?.let {
        updateCurrentPage(position, it)
      }
    }
  }

  /**
   * Created once in init and reused for every bind, with only its data and log data replaced.
   */
  private var adapter: MediaPagerAdapter? = null

  init {
    vBinding {
      // The tooltip text is set once here, not on each bind.
      llSelverelToolTip.tvToolTip.text = itemView.context.getString(R.string.pd_selverel_tooltip_text)

      ivBack.setOnClickListener {
        // The event is sent before the page host is asked to close.
        sendReacting(
          "t00060",
          ReactingInfoHolder(ReactingInfoHolder.TareaInfoHolder("00006_000000027")),
          UnitTextInfo("tarea_addt_val", "뒤로가기")
        )
        pageHost?.onActionClosePage()
      }

      btnSelverel.setOnClickListener {
        (itemView.tag as? RMListUiData)?.let { data ->
          if (data.isSelverel) {
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "메이크핏"))
            SelverelPopupLauncher.startSelverel(
              displayMall = displayMall,
              uItemLists = data.uItemLists,
              imgUrl = data.itemImgUrl,
              selverelDivision = data.selverelDivision,
              initLogData = getSelverelLogData(
                itemListener?.state,
                (itemListener as? DealPdContract)?.dealPDState
              )
            )
          }
        }
      }

      btnLens.setOnClickListener {
        sendReacting("t00008")
        // The lens search opens only when the listener's state has an item id.
        itemListener?.state?.itemId?.let { itemId ->
          LensSearchLauncher.addSsgLensSearchResultFragment(itemId)
        }
      }

      // Removing the pager's inner RecyclerView item animator stops page changes and full
      // refreshes from animating.
      ViewPagerUtil.getRecyclerView(vpMedias)?.itemAnimator = null

      adapter = MediaPagerAdapter(property, createFullScreenListener()).apply {
        // RecyclerView throws if stable ids are turned on after observers are registered, so this
        // must happen before the adapter is given to vpMedias.
        setHasStableIds(true)
      }
      vpMedias.adapter = adapter

      vpMedias.registerOnPageChangeCallback(pageChangeCallback)
    }
  }

  /**
   * The order matters. updatePageCount reads vpMedias.currentItem, which resetPager has just set
   * to 0, so the counter always starts at the first page after a bind.
   */
  override fun onDataChanged(data: RMListUiData, position: Int) {
    bindAdapterData(data)
    resetPager()
    updatePageCount(data.dataList)

    vBinding {
      ivBack.isVisible = data.visibleBackBtn
    }

    // The description is built from the tag, not from the data parameter. With a festa replace
    // text of X, it reads "X, " followed by the representative-media string.
    val contentDesc = (itemView.tag as? RMListUiData)?.festaReplaceText?.let {
      "$it, ${itemView.context.getString(R.string.accessibility_itemdetail_rep_media)}"
    } ?: itemView.context.getString(R.string.accessibility_itemdetail_rep_media)
    AccessibilityUtil.setContentDescription(itemView, contentDesc)
  }

  override fun onDataDuplicated(data: RMListUiData, position: Int) {
    // Only data whose first item carries a mapperDataWrapper triggers a full adapter refresh. Any
    // other duplicate bind changes nothing.
    if (data.dataList?.firstOrNull()?.mapperDataWrapper != null) adapter?.notifyDataSetChanged()
  }

  fun bindAdapterData(datas: RMListUiData) {
    adapter?.parentLogData = logData
    adapter?.data = datas
  }

  /**
   * The callback is unregistered around the jump so that moving to page 0 fires no scroll or
   * selection events. updatePageCount then sets the page-0 state itself.
   */
  fun resetPager() {
    vBinding {
      vpMedias.unregisterOnPageChangeCallback(pageChangeCallback)
      vpMedias.setCurrentItem(0, false)
      vpMedias.registerOnPageChangeCallback(pageChangeCallback)
    }
  }

  /**
   * Expects currentItem to be a valid index into datas, which holds after resetPager sets it to 0.
   * A null or empty list hides the whole counter container.
   */
  private fun updatePageCount(datas: ArrayList<AccessibleImageItem>?) {
    vBinding {
      if (datas.isNullOrEmpty().not()) {
        val currentItem: Int = vpMedias.currentItem
        datas?.get(currentItem)?.let {
          updateCurrentPage(currentItem, it)
        }

        // Zero-padded to two digits with a fixed locale, so 5 items show as "05" and 12 as "12".
        tvTotalPage.text = "%02d".format(Locale.KOREA, datas?.size)
        clPagerContainer.isVisible = true
      } else {
        clPagerContainer.isVisible = false
      }
    }
  }

  fun updateCurrentPage(position: Int, data: AccessibleImageItem) {
    vBinding {
      // Turns the zero-based position into a one-based page number, so position 0 shows "01".
      tvCurPage.text = "%02d".format(Locale.KOREA, position + 1)
      loadFestaImage(itemView.tag.let {
        (it as? RMListUiData)?.getFestaImageUrl()
      })
      // The selverel flag comes from the holder's bound data, while the style flag comes from the
      // selected page item.
      updateButtons(isSelverel, data.isStyle)
    }
  }

  fun loadFestaImage(festaUrl: String?) {
    // With no URL the festa view is hidden and nothing is loaded.
    if (festaUrl.isNullOrEmpty()) {
      vBinding.sdvFesta.isVisible = false
      return
    }

    vBinding.run {
      sdvFesta.isVisible = true
      // Skip reloading when the festa image for the current festa code is already laid out
      if (sdvFesta.width == 0 || ((itemView.tag as? RMListUiData)?.festaCode != itemListener?.state?.festaInfo?.festaCd)) {
        ImageLoadUtil.loadAutoPlayAnimationImage(
          700, sdvFesta, festaUrl, null, object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(
              id: String,
              imageInfo: ImageInfo?,
              animatable: Animatable?,
            ) {
              // When the final image arrives, the view is resized to the image's own width and
              // height after toScaledPx, rounded to whole pixels.
              imageInfo?.let {
                vBinding.run {
                  sdvFesta.updateLayoutParams {
                    width = (it.width.toScaledPx()).roundToInt()
                    height = (it.height.toScaledPx()).roundToInt()
                  }
                }
              }
            }
          }
        )

        // When there is no replace text, the description is set to an empty string.
        AccessibilityUtil.setContentDescription(
          sdvFesta,
          (itemView.tag as? RMListUiData)?.festaReplaceText ?: ""
        )
      }
    }
  }

  fun showSelverelTooltip(data: RMListUiData, isSelverel: Boolean) {
    // The tooltip shows only when the data is not an intro and selverel is on. It is shown once
    // per button, because the button's tag is set to true when the animation starts.
    if (data.isIntro || !isSelverel) return
    if (selverelAnimator?.isRunning == true) return

    vBinding {
      // btnSelverel.tag is a Boolean marker. Any other or missing tag counts as not shown.
      val alreadyShown = (btnSelverel.tag as? Boolean) == true
      if (alreadyShown) return@vBinding
      val selverelTooltip = llSelverelToolTip.root
      selverelTooltip.apply {
        isVisible = true

        // The shake moves the tooltip up by 4.toPx() and back; 200 ms per run over four runs
        // (three repeats) gives 800 ms. The fade starts at 2800 ms and lasts 500 ms, so the set
        // ends at about 3300 ms. The set's interpolator is applied to both animators.
        val startAction = {
          val animators = mutableListOf<Animator>()
          val shakingAnimator = ObjectAnimator.ofFloat(
            llSelverelToolTip.root, View.TRANSLATION_Y,
            llSelverelToolTip.root.translationY,
            llSelverelToolTip.root.translationY - 4.toPx()
          ).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = 3
            duration = 200
          }

          animators.add(shakingAnimator)

          val dissolveAnimator = ObjectAnimator.ofFloat(
            llSelverelToolTip.root, View.ALPHA, 1f, 0f
          ).apply {
            duration = 500
            startDelay = 2800
          }

          animators.add(dissolveAnimator)

          selverelAnimator = AnimatorSet().apply {
            playTogether(animators)
            interpolator = PathInterpolator(0.65f, 0f, 0.35f, 1f)
            addListener(object : Animator.AnimatorListener {
              override fun onAnimationStart(animation: Animator) {
              }

              // Hiding the tooltip on both end and cancel means it never stays on screen after the
              // animation stops.
              override fun onAnimationEnd(animation: Animator) {
                selverelTooltip.isVisible = false
              }

              override fun onAnimationCancel(animation: Animator) {
                selverelTooltip.isVisible = false
              }

              override fun onAnimationRepeat(animation: Animator) {
              }
            })
          }
          selverelAnimator?.start()
          btnSelverel.tag = true
        }

        // If the tooltip is not yet attached, the start waits for attachment. The listener removes
        // itself first, so the animation starts only once.
        if (isAttachedToWindow) {
          startAction.invoke()
        } else {
          addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
              removeOnAttachStateChangeListener(this)
              startAction.invoke()
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
          })
        }
      }
    }
  }

  fun updateButtons(isSelverel: Boolean, isStyle: Boolean) {
    // Selverel takes priority over style, so at most one of the two buttons is visible.
    if (isSelverel) {
      showSelverelButton(isVisible = true)
      showLensButton(isVisible = false)
    } else if (isStyle) {
      showSelverelButton(isVisible = false)
      showLensButton(isVisible = true)
    } else {
      showSelverelButton(isVisible = false)
      showLensButton(isVisible = false)
    }
  }

  /**
   * The tooltip check runs even when the button is hidden. showSelverelTooltip then returns early
   * because isSelverel is false.
   */
  fun showSelverelButton(isVisible: Boolean) {
    vBinding {
      btnSelverel.isVisible = isVisible
      (itemView.tag as? RMListUiData)?.let {
        showSelverelTooltip(it, isVisible)
      }
    }
  }

  fun showLensButton(isVisible: Boolean) {
    vBinding {
      btnLens.isVisible = isVisible
      (itemView.tag as? RMListUiData)?.let {
        // Shown only for non-intro data, while the button is visible, no tooltip animation is
        // marked on it and this button's tag is not already true.
        if (!it.isIntro && isVisible && !btnLens.isAnimatedToolTip && (btnLens.tag as? Boolean) != true) {
          // The lens tooltip is shown at most three times unless the data asks for it
          val currentCount = SsgPrefs.getSsgLensTooltipCount()
          if (currentCount < 3 || it.showSsgLensTooltip) {
            btnLens.showToolTip(it.ssgLensTooltipText)
            // The shared count rises on every show. For example, at 2 the tooltip is shown and 3
            // is stored, so later binds show it only when showSsgLensTooltip is true.
            SsgPrefs.setSsgLensTooltipCount(currentCount + 1)
            btnLens.tag = true
          }
        }
      }
    }
  }

  /**
   * Connects the full-screen media fragment to this holder. The pager is its back view, a cover
   * fades in from transparent on entry and becomes invisible on dismiss. A page chosen there moves
   * the pager without animation, which fires pageChangeCallback and updates the counter.
   */
  fun createFullScreenListener() =
    object : PDMediaFullScreenFragment.FullScreenCallback {
      override fun getBackView(position: Int): View = vBinding.vpMedias
      override fun onEnterAnimStart() {
        vBinding.vCover.run {
          alpha = 0f
          isVisible = true
          animate().alpha(1f).start()
        }
      }

      override fun onDismiss() {
        vBinding.vCover.visibility = View.INVISIBLE
      }

      override fun onPageSelected(position: Int) {
        vBinding.vpMedias.setCurrentItem(position, false)
      }
    }

  /**
   * False when the tag does not hold an RMListUiData.
   */
  val isSelverel
    get() = (itemView.tag as? RMListUiData)?.isSelverel ?: false

  /**
   * Returns null unless the pager child that ViewPagerUtil returns is a ReactingViewHolder.
   */
  override fun getVideoView(): View? {
    val holder = ViewPagerUtil.getChildAtForRecyclerView(vBinding.vpMedias)
    return (holder as? ReactingViewHolder)?.getVideoView()
  }

  /**
   * Reads the URL from the tagged data, so it is null when no RMListUiData is bound.
   */
  fun getFestaImageUrl(): String? = (itemView.tag as? RMListUiData)?.getFestaImageUrl()
}
