/*
 * Shows a full-height, non-draggable bottom sheet for switching between malls, with a blurred
 * snapshot of the screen behind it as its background. onViewCreated runs the setup steps in a
 * fixed order: sheet sizing, background capture, click listeners, then highlighting of the current
 * mall. The current mall is resolved lazily from the arguments written by newInstance, or from
 * MallManager when none are given. On API 26 and up the window pixels are copied with PixelCopy
 * and PixelCopyListener blurs the copy into ivBg; older devices get a dim color on vDim instead.
 */
package com.minolio.base.presentation.gnb.mallchange

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.environs.SsgApplication
import unnamed.AccessibilityUtils as AccessibilityChecker
import unnamed.BlurUtils as BitmapBlur
import unnamed.BundleDisplayMall
import kr.co.minolio.R
import com.melvetix.data.DisplayMall
import unnamed.DisplayUtils
import unnamed.FragmentUtils
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.MallChangeBinding
import unnamed.MallManager
import unnamed.MallLinks as MallReactingTracker
import unnamed.ReactingLogger
import unnamed.ResourceUtil as ResourceHelper
import unnamed.ViewIds
import kotlin.math.roundToInt

/**
 * mall 변경 바텀시트
 */
class MallChangeDialogFragment : BottomSheetDialogFragment() {

    /**
     * Evaluated once, on first read of displayMall; falls back to MallManager.getTopDisplayMall()
     * when arguments is null or the bundle lookup yields null, and later changes to arguments are
     * not picked up.
     */
    private val displayMallLazy = lazy {
        arguments?.let {
            BundleDisplayMall.getDisplayMall(it, "displayMall")
        } ?: MallManager.getTopDisplayMall()
    }

    val displayMall: DisplayMall get() = displayMallLazy.value

    companion object {
        /**
         * @return MallChangeDialogFragment
         */
        fun newInstance(displayMall: DisplayMall): MallChangeDialogFragment {
            // The lazy reader looks up the key "displayMall", so BundleDisplayMall.putDisplayMall
            // and getDisplayMall must agree on it for the passed mall to be used.
            val instance = MallChangeDialogFragment()

            instance.arguments = Bundle().apply {
                BundleDisplayMall.putDisplayMall(this, displayMall)
            }

            return instance
        }
    }

    /**
     * Assigned in onCreateView; every other method, including the asynchronous PixelCopyListener
     * callback, reads it afterwards, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MallChangeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MallChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.let {
            it.windowAnimations = -1
        }

        // setupBottomSheet runs first so the height it sets on the root view is already in place
        // when blurBackground sizes its capture from that view.
        setupBottomSheet(view)
        blurBackground(view)
        setupClickListeners()
        highlightSelectedMall()
    }

    /**
     * 바텀시트 배경 투명 처리, 화면 높이로 펼친 상태 고정.
     */
    fun setupBottomSheet(view: View) {
        // The sheet container is made transparent so the blurred image in ivBg shows through
        // instead of the default sheet background.
        dialog?.findViewById<View>(ViewIds.design_bottom_sheet)?.setBackgroundResource(R.color.transparent)
        (dialog as? BottomSheetDialog)?.let {
            // The root takes the full display height, and dragging is turned off while the state
            // is forced to expanded, so the sheet cannot be swiped to a collapsed height.
            view.layoutParams.height = DisplayUtils.getDisplayHeight(it.context)
            it.behavior.isDraggable = false
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * 로딩 시 bgblur 작동. sdk26 미만 딤드처리
     */
    fun blurBackground(view: View) {
        // Captures right away only when the view has a finished layout; otherwise the listener
        // below waits for the first layout pass and repeats the same capture using v.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val x = location[0]
            val y = location[1] + DisplayUtils.getStatusBarHeight(context)

            // The bitmap is 30% of the view's far edges: a view at (0, 0) sized 1080 by 2400 gives
            // 324 by 720. PixelCopy scales the full-size source rect into it, so the blur works on
            // a smaller image.
            val bitmap = Bitmap.createBitmap(
                ((location[0] + view.width) * 0.3f).roundToInt(),
                ((location[1] + view.height) * 0.3f).roundToInt(),
                Bitmap.Config.ARGB_8888
            )

            // The dialog's context is expected to be a ContextThemeWrapper whose base context is
            // the host Activity, and the capture is taken from that Activity's window; if dialog
            // is null or the types differ, the casts throw.
            val window = ((dialog?.context as ContextThemeWrapper).baseContext as Activity).window
            window?.let {
                // PixelCopy.request with a Window needs API 26, so older versions skip the capture
                // and darken vDim with a translucent color instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // The result arrives asynchronously on the main looper, so
                        // PixelCopyListener updates binding on the UI thread.
                        PixelCopy.request(
                            it,
                            Rect(x, y, x + view.width, y + view.height),
                            bitmap,
                            PixelCopyListener(bitmap, it),
                            Handler(Looper.getMainLooper())
                        )
                    } catch (ignored: Exception) {

                    }
                } else {
                    binding.vDim.setBackgroundResource(R.color.black_alpha95)
                }
            }
        } else {
            // The listener removes itself on its first callback, so the capture runs once even
            // though later layout passes would trigger it again.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val location = IntArray(2)
                    v.getLocationInWindow(location)
                    val x = location[0]
                    val y = location[1] + DisplayUtils.getStatusBarHeight(context)

                    val bitmap = Bitmap.createBitmap(
                        ((location[0] + v.width) * 0.3f).roundToInt(),
                        ((location[1] + v.height) * 0.3f).roundToInt(),
                        Bitmap.Config.ARGB_8888
                    )

                    val window = ((dialog?.context as ContextThemeWrapper).baseContext as Activity).window
                    window?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                PixelCopy.request(
                                    it,
                                    Rect(x, y, x + v.width, y + v.height),
                                    bitmap,
                                    PixelCopyListener(bitmap, it),
                                    Handler(Looper.getMainLooper())
                                )
                            } catch (ignored: Exception) {
                            }
                        } else {
                            binding.vDim.setBackgroundResource(R.color.black_alpha95)
                        }
                    }

                }
            })
        }
    }

    /**
     * 선택된 mall 시각적 표시
     */
    fun highlightSelectedMall() {
        // Only the two siteNo values that have their own text buttons get marked; any other mall,
        // such as "6005" opened by ibtnSsg, leaves every button unselected.
        if (displayMall.siteNo == "6004") {
            binding.tvSmall.isSelected = true

            binding.tvSmall.typeface = Typeface.DEFAULT_BOLD
            // SRC mode paints the shape in the given color, replacing its own color; if
            // getDrawable returns null the background is cleared.
            binding.tvSmall.background = ResourceHelper.getDrawable(R.drawable.shape_mall_change_btn_bg)?.apply {
                colorFilter = PorterDuffColorFilter(ResourceHelper.getColor(R.color.shinsegaemall_primary), PorterDuff.Mode.SRC)
            }
        } else if (displayMall.siteNo == "6009") {
            binding.tvDept.isSelected = true

            binding.tvDept.typeface = Typeface.DEFAULT_BOLD
            binding.tvDept.background = ResourceHelper.getDrawable(R.drawable.shape_mall_change_btn_bg)?.apply {
                colorFilter = PorterDuffColorFilter(ResourceHelper.getColor(R.color.department_secondary3), PorterDuff.Mode.SRC)
            }
        }
    }

    /**
     * mall 클릭 및 기타 처리
     */
    fun setupClickListeners() {
        AccessibilityChecker.setContentDescription(binding.clContainer, getString(R.string.accessibility_gnb_move))

        binding.ibtnClose.apply {
            AccessibilityChecker.setContentDescription(binding.ibtnClose, binding.ibtnClose.context.getString(R.string.accessibility_close))
            setOnClickListener {
                // Logs the close click with this view's toString() and the current siteNo, then
                // dismisses.
                val logData = LogData(this@apply.toString(), displayMall.siteNo, "00042_000000186", null, null)
                logData.tarea_dtl_info = LogData.TareaDtlInfo("text", null, null)
                ReactingLogger.sendReacting("t00060", logData, "", "", LogParam("tarea_addt_val", "닫기"))

                dismiss()
            }
        }

        // Each mall button logs the click against the current displayMall, dismisses, and opens
        // that mall's main screen with a fixed siteNo through SsgApplication.sActivityContext
        // rather than this fragment's context.
        binding.ibtnSsg.apply {
            MallReactingTracker.setAccessibilityMallChange(binding.ibtnSsg, MallManager.APP_NAME_SSG)
            setOnClickListener {
                MallReactingTracker.sendReactingSiteClick(displayMall, MallManager.APP_NAME_SSG)
                dismiss()
                FragmentUtils.showMallMain(
                    SsgApplication.sActivityContext,
                    DisplayMall("6005")
                )
            }

        }

        binding.tvSmall.apply {
            MallReactingTracker.setAccessibilityMallChange(binding.tvSmall, MallManager.APP_NAME_B2C)
            setOnClickListener {
                MallReactingTracker.sendReactingSiteClick(displayMall, MallManager.APP_NAME_B2C)
                dismiss()
                FragmentUtils.showMallMain(
                    SsgApplication.sActivityContext,
                    DisplayMall("6004")
                )
            }

        }

        binding.tvDept.apply {
            MallReactingTracker.setAccessibilityMallChange(binding.tvDept, MallManager.APP_NAME_DEPART)
            setOnClickListener {
                MallReactingTracker.sendReactingSiteClick(displayMall, MallManager.APP_NAME_DEPART)
                dismiss()
                FragmentUtils.showMallMain(
                    SsgApplication.sActivityContext,
                    DisplayMall("6009")
                )
            }

        }

        // Unlike the other mall buttons, this one dismisses before logging and opens no in-app
        // mall screen; it only builds a link from R.string.domain_mc_emartmall through the
        // tracker's link helpers, and builds nothing when context is null.
        binding.ibtnEmart.apply {
            AccessibilityChecker.setContentDescription(
                this,
                "${MallManager.APP_NAME_EMART} ${getString(R.string.accessibility_gnb_move_app)}"
            )
            setOnClickListener {
                dismiss()
                MallReactingTracker.sendReactingSiteClick(displayMall, MallManager.APP_NAME_EMART)

                context?.getString(R.string.domain_mc_emartmall)?.let { link ->
                    MallReactingTracker.urlWithAdobeVisitorInfo(
                        MallReactingTracker.getLink(link)
                    )
                }
            }
        }

    } // setupClickListeners()

    /**
     * An inner class so the callback can reach binding; it holds the captured bitmap and the
     * source window, whose context is passed to the blur.
     */
    inner class PixelCopyListener(val bitmap: Bitmap?, val window: Window) :
        PixelCopy.OnPixelCopyFinishedListener {
        override fun onPixelCopyFinished(copyResult: Int) {
            // Any result other than SUCCESS leaves ivBg unchanged.
            if (copyResult == PixelCopy.SUCCESS) {
                binding.ivBg.setImageBitmap(
                    bitmap?.let {
                        // blurBitmap receives the new bitmap, the captured one and the value 25;
                        // the capture is recycled only after blurBitmap returns, and ivBg shows
                        // the bitmap from createBitmap.
                        Bitmap.createBitmap(it).also {
                            BitmapBlur.blurBitmap(it, bitmap, window.context, 25)
                            bitmap.recycle()
                        }
                    }
                )
            }
        }
    }
}
