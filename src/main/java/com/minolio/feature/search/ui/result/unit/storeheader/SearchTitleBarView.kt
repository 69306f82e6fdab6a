/*
 * Builds a title bar on top of GlobalTitleBarView from SearchTitleBarData. setData fixes the bar
 * height in store mode, adds action buttons from a key list, attaches the header callback and
 * places either a logo image or a fallback title text. It then applies background and tint colors.
 * The tint pass walks the children of lyBtnContainer, so it has to run after the buttons are
 * added. The logo and title are constrained between btnArrowBack and lyBtnContainer, which come
 * from the base class.
 */
package com.minolio.feature.search.ui.result.unit.storeheader

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.minolio.base.data.entity.ShareInfo
import com.minolio.base.data.entity.like.LikeInfo
import com.minolio.base.presentation.common.widget.component.button.LikeButton
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import com.minolio.base.presentation.titlebar.widget.TitleBarCartButton
import com.minolio.feature.comm.data.entity.HeaderData
import com.minolio.feature.comm.data.entity.annotation.ModuleAlignType
import kr.co.minolio.R
import unnamed.DisplayUtils
import unnamed.ImageLoader
import unnamed.LoadTag
import unnamed.SearchTitleBarData
import unnamed.ViewTintUtils
import unnamed.WebViewManager
import unnamed.toColorIntSafe

class SearchTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GlobalTitleBarView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG_NAME = "trySettingImage"

        /**
         * Both click handlers load data.mainUrl through WebViewManager. Callers attach them only
         * when mainUrl is not blank.
         */
        private fun openMainUrlOnLogoClick(data: HeaderData, view: View) {
            WebViewManager.get().loadUrl(data.mainUrl)
        }

        private fun openMainUrlOnTitleClick(data: HeaderData, view: View) {
            WebViewManager.get().loadUrl(data.mainUrl)
        }
    }

    fun setData(
        data: SearchTitleBarData,
    ) {

        // Store mode replaces the layout params with full width and a fixed 56dp height.
        if (data.isStoreMode) {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 56)
            )
        }

        // 버튼 추가
        addButtonsFromList(data.headerData.btnList, data.headerData.clipInfo, data.headerData.shareInfo)

        // callback 적용
        addCallback(data.headerCallback)

        setLogo(data.headerData)

        // Tinting is nested inside this block, so a tint color has no effect unless a non-blank
        // background color is also given.
        val bgColor = data.headerData.bgColor?.takeIf { it.isNotBlank() }
        bgColor?.apply {
            // 배경색 설정
            this@SearchTitleBarView.setBackgroundColor(bgColor.toColorIntSafe())

            // Tint 인자 정리
            val tintColor = data.headerData.tintColor?.takeIf { it.isNotBlank() }
            tintColor?.apply {
                val tintColorInt = tintColor.toColorIntSafe()

                // 뒤로가기 버튼 Tint 설정
                ViewTintUtils.setViewTint(btnArrowBack, tintColorInt, bgColor.toColorIntSafe())

                // 액션 버튼 Tint 설정
                with(lyBtnContainer) {
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        // Every action child gets a transparent background, whatever its type, so
                        // the bar color shows through.
                        child.setBackgroundResource(R.color.transparent)

                        // ImageButtons get their drawable wrapped and tinted to the exact color. A
                        // LikeButton only switches to its "WHITE" variant when the tint is white.
                        // A cart button takes the color directly.
                        if (child is ImageButton) {
                            child.setImageDrawable(DrawableCompat.wrap(child.drawable).also {
                                DrawableCompat.setTint(it, tintColorInt)
                            })
                        } else if (child is LikeButton) {
                            // 특수 처리 - 흰색 토큰 전용 버튼으로 변경
                            if (isWhiteHex(tintColor)) {
                                child.setButtonTint("WHITE")
                            }
                        } else if (child is TitleBarCartButton) {
                            child.setDrawableColor(tintColorInt)
                        }
                    }
                }
            }
        }

    }

    private fun setLogo(data: HeaderData) {
        // logoSet is true whenever a non-blank logo URL exists, even before the image has loaded.
        // In that case the text title is never added.
        val logoSet =
            if (!data.logoImgUrl.isNullOrBlank()) ImageView(context).also { img ->
                img.scaleType = ImageView.ScaleType.FIT_START
                img.adjustViewBounds = true
                img.maxWidth = DisplayUtils.dpToPx(img.context, 160)
                img.maxHeight = DisplayUtils.dpToPx(img.context, 35)
                // setupLogoImage returns true for the same non-blank URL checked above, so
                // alignment always runs here. applyAlign then assigns its own layout params to the
                // image.
                setupLogoImage(img, data).also {
                    if (it) {
                        applyAlign(img, data.align)
                    }
                }

                if (!data.mainUrl.isNullOrBlank()) {
                    img.setOnClickListener { v -> openMainUrlOnLogoClick(data, v) }
                }

                addView(img)
            }.run { true } else false

        // The text title is only a fallback, used when there is no logo URL and the title is not
        // blank.
        if (!logoSet && !data.title.isNullOrBlank()) {
            val textView = TextView(context).also { title ->

                title.text = data.title
                title.textSize = 16F
                title.ellipsize = TextUtils.TruncateAt.END
                title.maxLines = 1
                title.setTextColor(ContextCompat.getColor(context, R.color.gray900))
                title.gravity = Gravity.CENTER_VERTICAL
                title.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 왼쪽 뒤로가기 버튼 ~ 오른쪽 버튼 (optional) 양쪽 모두 기대고 중앙에 위치
                    leftToRight = btnArrowBack.id
                    rightToLeft = lyBtnContainer.id
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                }

            }
            addView(textView)

            if (!data.mainUrl.isNullOrBlank()) {
                // This listener is set on the whole title bar, not on the text view.
                setOnClickListener { view -> openMainUrlOnTitleClick(data, view) }
            }
        }
    }

    fun addButtonsFromList(
        list: ArrayList<String>?, likeInfo: LikeInfo?, shareInfo: ShareInfo?
    ) {

        // A null list adds nothing, and null entries are skipped. "KEYIN" and unknown keys are
        // ignored. Only "CLIP" passes likeInfo and only "SHARE" passes shareInfo.
        list?.also {
            for (keys in it) {
                keys?.also { key ->
                    when (key) {
                        "BACK" -> addButton(
                            "BACK"
                        )
                        "CART" -> addButton(
                            "CART"
                        )
                        "SEARCH" -> addButton(
                            "SEARCH"
                        )
                        "CLIP" -> addButton(
                            "CLIP", likeInfo
                        )
                        "SHARE" -> addButton(
                            "SHARE", shareInfo
                        )
                        "KEYIN" -> {}
                        else -> {}
                    }
                }
            }
        }

    }


    fun applyAlign(img: ImageView, @ModuleAlignType align: String?) {
        // A width of 0 with side constraints makes the image fill the space it is constrained to.
        // "center" pins both sides. "left" and "right" pin one side and add 8dp of padding on that
        // side.
        when (align) {

            "center" -> img.layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                leftToRight = btnArrowBack.id
                rightToLeft = lyBtnContainer.id
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
            "left" -> {
                img.layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftToRight = btnArrowBack.id
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                    img.setPadding(DisplayUtils.dpToPx(img.context, 8), 0, 0, 0)
                }
            }
            "right" -> {
                img.layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    rightToLeft = lyBtnContainer.id
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                    img.setPadding(0, 0, DisplayUtils.dpToPx(img.context, 8), 0)
                }
            }
            else -> applyAlign(img, "center")
        }
    }

    fun setupLogoImage(img: ImageView, data: HeaderData): Boolean {

        // An explicit size is applied only when both imgHeight and imgWidth are non-blank strings
        // of digits. For example, "35" and "120" give 35dp high by 120dp wide. A value such as
        // "-5" or "3.5" fails isDigitsOnly, and then neither dimension is set.
        return if (!data.logoImgUrl.isNullOrBlank()) {
            // 넓이 높이 설정
            data.imgHeight?.takeIf { it.isNotBlank() && TextUtils.isDigitsOnly(it) }?.also { h ->
                data.imgWidth?.takeIf { it.isNotBlank() && TextUtils.isDigitsOnly(it) }?.also { w ->
                    // 둘 다 적절한 값이 있으면

                    // Layout에 바로 적용
                    img.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {

                        // 문자열 값을 정수 변환하여 dp로 적용
                        height = DisplayUtils.dpToPx(img.context, h.toInt())
                        width = DisplayUtils.dpToPx(img.context, w.toInt())
                    }
                    img.requestLayout()
                }

            }

            // 이미지 로딩 실시
            val tag = LoadTag(SearchTitleBarView::class.java, TAG_NAME)
            ImageLoader.loadImage(tag, 200, img, data.logoImgUrl)

            return true
        } else {
            false
        }

    }

    fun isWhiteHex(code: String): Boolean {
        // This is a substring test, so "#FFFFFF" and "#80ffffff" both match. Mixed case such as
        // "FfFfFf" does not match.
        return (code.contains("FFFFFF") || code.contains("ffffff"))
    }
}
