/*
 * Shows a full-height bottom sheet for switching malls over a blurred capture of the screen behind
 * it. newInstance stores the current mall in the arguments, and displayMall reads it back lazily
 * for click logging. onViewCreated registers a system UI visibility listener, which calls
 * blurBackground, and then runs setupBottomSheet and setupViews. blurBackground copies the window
 * region under the view into a 30% sized bitmap with PixelCopy, either at once or after the first
 * layout through BlurOnLayoutChangeListener, and BlurPixelCopyListener blurs it into ivBg. Each
 * mall button sends a log, dismisses the sheet and opens the chosen mall or link.
 */
package com.minolio.base.presentation.gnb.mallchange

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.PixelCopy.OnPixelCopyFinishedListener
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.environs.SsgApplication

import kotlin.math.roundToInt

import unnamed.AccessibilityUtils as AccessibilityChecker
import unnamed.AppDataStore
import unnamed.BlurUtils
import unnamed.ClippedBackgroundDrawable
import unnamed.DimensionUtils as DimenUtils
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.DisplayUtils as DisplayUtil
import kr.co.minolio.R
import unnamed.FragmentStack
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.BundleDisplayMall as MallBundleUtil
import unnamed.MallChangeDialogSsgBinding
import unnamed.MallChangeBannerAdapter
import unnamed.MallLinks
import unnamed.MallManager
import unnamed.ReactingLogger
import unnamed.ResourceUtil as ResourceUtils
import unnamed.SpaceItemDecoration

/**
 * 몰 변경 화면 Fragment
 * GNB의 Mall 메뉴에서 사용
 */
class MallChangeDialogSsgFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; the listener classes reach ivBg and vDim through this field, so reading
     * it before the view exists throws.
     */
    lateinit var binding: MallChangeDialogSsgBinding

    /**
     * Computed on first access, which in this file is a click handler. It falls back to
     * MallManager's top mall when there are no arguments or the "displayMall" entry can't be read.
     */
    val displayMall: DisplayMallInfo by lazy {
        val info = arguments?.let { MallBundleUtil.getDisplayMall(it, "displayMall") } ?: MallManager.getTopDisplayMall()
        info
    }

    companion object {
        fun newInstance(displayMall: DisplayMallInfo): MallChangeDialogSsgFragment =
            MallChangeDialogSsgFragment().apply {
                // The mall goes into the arguments Bundle rather than a field, so the lazy
                // displayMall can read it again after the fragment is recreated.
                arguments = Bundle().also { MallBundleUtil.putDisplayMall(it, displayMall) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog adds the returned root itself.
        binding = MallChangeDialogSsgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Remove default animation
        val window: Window? = dialog?.window
        val attr: WindowManager.LayoutParams? = window?.attributes
        // Sets the window animation resource to -1 in the window's layout params.
        attr?.windowAnimations = -1

        // Setup background
        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener { flags ->
            when (flags) {
                // SYSTEM_UI_FLAG_VISIBLE is 0, so any other flag value counts as full screen and
                // shifts the capture below the status bar.
                View.SYSTEM_UI_FLAG_VISIBLE -> blurBackground(view, false)
                else -> blurBackground(view, true)
            }
        }

        setupBottomSheet(view)
        setupViews()
    }

    fun blurBackground(view: View, fullScreen: Boolean) {
        // The copy needs the view's final position and size; until layout is done they are not
        // valid, so the work is deferred to a one-shot layout listener.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val loc: IntArray = intArrayOf(0, 0)
            view.getLocationInWindow(loc)

            val left: Int = loc[0]
            // Without full screen the top is forced to 0 and loc[1] is ignored.
            val top: Int = if (fullScreen) loc[1] + (DisplayUtil.getStatusBarHeight(context)) else 0
            // The bitmap is 30% of the view's size including its window offset, and PixelCopy
            // scales the source rect into it. Example: loc (20, 0) and a 1000x2000 view give a
            // 306x600 bitmap.
            val scaledWidth: Int = (0.3f * (loc[0] + view.width)).roundToInt()
            val scaledHeight: Int = (0.3f * (loc[1] + view.height)).roundToInt()

            // Assumes the dialog context is a ContextThemeWrapper around an Activity; any other
            // context makes the cast throw.
            val window: Window? = ((dialog?.context as ContextThemeWrapper).baseContext as Activity).window
            if (window != null) {
                // PixelCopy from a Window needs API 26; older devices get a flat dim colour
                // instead of a blur.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    val bitmap: Bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                    try {
                        // The request is asynchronous, and the result is delivered on the main
                        // looper. If it throws, the exception is swallowed and ivBg stays
                        // unchanged.
                        PixelCopy.request(
                            window, Rect(left, top, left + view.width, top + view.height), bitmap,
                            BlurPixelCopyListener(this@MallChangeDialogSsgFragment, bitmap, window),
                            Handler(Looper.getMainLooper())
                        )
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    binding.vDim.setBackgroundResource(R.color.black_alpha95)
                }
            }
        } else {
            // Every call adds a new listener, but each one removes itself after its first layout.
            view.addOnLayoutChangeListener(BlurOnLayoutChangeListener(fullScreen, this))
        }
    }

    /**
     * Owns the downscaled capture and turns it into the blurred background once the copy finishes.
     */
    private class BlurPixelCopyListener(
        private val fragment: MallChangeDialogSsgFragment,
        private val bitmap: Bitmap?,
        private val window: Window
    ) : OnPixelCopyFinishedListener {

        override fun onPixelCopyFinished(copyResult: Int) {
            // Only a successful copy changes the background.
            if (copyResult == PixelCopy.SUCCESS) {
                var blurredBitmap: Bitmap? = null
                if (bitmap != null) {
                    // blurBitmap gets a copy of the capture first, then the capture, then the
                    // value 25. The capture is recycled afterwards, so only the copy is shown.
                    blurredBitmap = Bitmap.createBitmap(bitmap)
                    BlurUtils.blurBitmap(blurredBitmap, bitmap, window.context, 25)
                    bitmap.recycle()
                }
                // When no bitmap was supplied, this clears ivBg by setting a null image.
                fragment.binding.ivBg.setImageBitmap(blurredBitmap)
            }
        }
    }

    /**
     * Repeats blurBackground's capture after the view's first layout, using the fullScreen value
     * from the time the listener was added.
     */
    private class BlurOnLayoutChangeListener(
        private val fullScreen: Boolean,
        private val fragment: MallChangeDialogSsgFragment
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removed first so the capture runs once, even if the view lays out again.
            v.removeOnLayoutChangeListener(this)

            val loc: IntArray = intArrayOf(0, 0)
            v.getLocationInWindow(loc)

            val scaledLeft: Int = loc[0]
            val scaledTop: Int = if (fullScreen) loc[1] + (DisplayUtil.getStatusBarHeight(fragment.context)) else 0
            val scaledWidth: Int = (0.3f * (loc[0] + v.width)).roundToInt()
            val scaledHeight: Int = (0.3f * (loc[1] + v.height)).roundToInt()

            val window: Window? = ((fragment.dialog?.context as ContextThemeWrapper).baseContext as Activity).window
            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val bitmap: Bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)

                    try {
                        PixelCopy.request(
                            window,
                            Rect(scaledLeft, scaledTop, scaledLeft + v.width, scaledTop + v.height),
                            bitmap,
                            BlurPixelCopyListener(fragment, bitmap, window),
                            Handler(Looper.getMainLooper())
                        )
                    } catch (e: java.lang.Exception) {
                        // Do nothing
                    }
                } else {
                    fragment.binding.vDim.setBackgroundResource(R.color.black_alpha95)
                }
            }
        }
    }

    fun setupBottomSheet(view: View) {
        // Makes the material sheet container transparent so the fragment's own blurred ivBg shows
        // through.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(R.color.transparent)

        val bottomSheetDialog: BottomSheetDialog? = dialog as? BottomSheetDialog

        if (bottomSheetDialog != null) {
            // Sets the sheet to the full display height so it covers the screen.
            view.layoutParams.height = DisplayUtil.getDisplayHeight(bottomSheetDialog.context)
            // With dragging off and the state expanded, swiping can't collapse the sheet; the
            // buttons and banners close it through dismiss.
            bottomSheetDialog.behavior.isDraggable = false
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setupViews() {
        with(binding) {
            AccessibilityChecker.setContentDescription(clContainer, getString(R.string.accessibility_gnb_move))

            rvMallList.apply {
                // In this file a banner click only dismisses the sheet; any navigation is up to
                // the adapter.
                val mallListAdapter: MallChangeBannerAdapter = MallChangeBannerAdapter(
                    View.OnClickListener { view: View -> dismiss() }
                )
                mallListAdapter.setDataList(AppDataStore.specialBanrList)
                // Two-column grid of special banners taken from AppDataStore.
                this.layoutManager = GridLayoutManager(this.context, 2)
                this.addItemDecoration(
                    SpaceItemDecoration(
                        DimenUtils.toPx(16).roundToInt(), DimenUtils.toPx(10).roundToInt(), 0))
                this.adapter = mallListAdapter
            }

            ibtnClose.apply {
                AccessibilityChecker.setContentDescription(this, context.getString(R.string.accessibility_close))
                this.setOnClickListener {
                    // toString() resolves to the innermost implicit receiver, the close button
                    // from apply, not the fragment.
                    val logData = LogData(toString(), displayMall.siteNo, "00042_000000186", null, null)
                    logData.tarea_dtl_info = LogData.TareaDtlInfo("text", null, null)
                    // The log is sent before dismiss, while displayMall can still be read from the
                    // live fragment.
                    ReactingLogger.sendReacting("t00060", logData, "", "", LogParam("tarea_addt_val", "닫기"))

                    dismiss()
                }
            }

            ibtnSsg.apply {
                MallLinks.setAccessibilityMallChange(this, MallManager.APP_NAME_SSG)
                this.setOnClickListener {
                    MallLinks.sendReactingSiteClick(displayMall, MallManager.APP_NAME_SSG)
                    dismiss()
                    // Opens the mall main through SsgApplication's activity context instead of
                    // this fragment's, since the fragment has just been dismissed.
                    FragmentStack.showMallMain(SsgApplication.sActivityContext, DisplayMallInfo("6005"))
                }
                // Marked selected when the view is set up.
                this.isSelected = true

                ClippedBackgroundDrawable(
                    ResourceUtils.getDrawable(R.drawable.svg_mall_change_bg_ssg)
                ).apply {
                    setType(ClippedBackgroundDrawable.Type.CLIPPING)
                    // The clipped drawable uses a 100dp radius, converted with the button's
                    // context.
                    setRadius(DisplayUtil.dpToPx(ibtnSsg.context, 100f))
                }.also { background = it }
            }

            ibtnEmart.apply {
                AccessibilityChecker.setContentDescription(this, "${MallManager.APP_NAME_EMART} ${getString(R.string.accessibility_gnb_move_app)}")
                this.setOnClickListener {
                    MallLinks.sendReactingSiteClick(displayMall, MallManager.APP_NAME_EMART)
                    dismiss()

                    context?.let {
                        // The link starts from a domain string resource and goes through getLink,
                        // then urlWithAdobeVisitorInfo.
                        val link = it.getString(R.string.domain_mc_emartmall)
                        MallLinks.urlWithAdobeVisitorInfo(MallLinks.getLink(link))
                    }
                }
            }

            tvSmall.apply {
                MallLinks.setAccessibilityMallChange(this, MallManager.APP_NAME_B2C)
                this.setOnClickListener {
                    MallLinks.sendReactingSiteClick(displayMall, MallManager.APP_NAME_B2C)
                    dismiss()
                    // Same pattern as the other mall button: log, dismiss, then open the mall main
                    // with a fixed site number.
                    FragmentStack.showMallMain(SsgApplication.sActivityContext, DisplayMallInfo("6004"))
                }
            }

            tvDept.apply {
                MallLinks.setAccessibilityMallChange(this, MallManager.APP_NAME_DEPART)
                this.setOnClickListener {
                    MallLinks.sendReactingSiteClick(displayMall, MallManager.APP_NAME_DEPART)
                    dismiss()
                    // Same pattern, with the department mall name and its own site number.
                    FragmentStack.showMallMain(SsgApplication.sActivityContext, DisplayMallInfo("6009"))
                }
            }
        }
    }
}
