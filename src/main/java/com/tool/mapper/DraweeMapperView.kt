/*
 * A ConstraintLayout that stacks a Fresco image, an ad badge and a GlobalMapperView overlay sized
 * to the image. setData clears the overlay and hides the badge, then loads the image and forwards
 * every Fresco callback to an optional listener. When the final image is set, the badge is shown
 * for advertised data, and mapper data is posted to the overlay after the current layout pass.
 * When the image wraps its height and has no aspect ratio, the ratio is taken from the loaded
 * image's size.
 */
package com.tool.mapper

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tool.ad.AdIconView
import unnamed.AccessibilityUtils
import unnamed.AdIconGravity
import unnamed.DraweeMapperData
import unnamed.FrescoImageLoader
import unnamed.GlobalMapperType as MapperType
import unnamed.PositionedItem
import kr.co.minolio.R

class DraweeMapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val imageView: SimpleDraweeView = SimpleDraweeView(context)
    private val adIcon: AdIconView
    private val mapperView: GlobalMapperView

    /**
     * adIcon and mapperView must be assigned before applyAttributes runs, because it writes
     * mapperView.type and casts adIcon.layoutParams.
     */
    init {
        adIcon = AdIconView(context, attrs).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        mapperView = GlobalMapperView(context)
        applyAttributes(attrs)
        imageView.id = generateViewId()
        imageView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        imageView.hierarchy.setFadeDuration(0)
        imageView.hierarchy = FrescoImageLoader.getHierarchy(imageView)
        // imageView
        // WRAP_CONTENT: aspectRatio 가 없으면 setData 에서 이미지 크기로 aspectRatio 를 지정한다.
        addView(
            imageView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topToTop = LayoutParams.PARENT_ID
            }
        )
        // adIcon keeps its own params, so the gravity constraints and margins set in
        // applyAttributes stay in effect.
        addView(adIcon, adIcon.layoutParams)
        // mapperView: imageView 와 같은 영역(top ~ bottom)에 겹쳐 놓는다.
        mapperView.id = generateViewId()
        // Height MATCH_CONSTRAINT with top and bottom tied to imageView makes the overlay exactly
        // as tall as the image.
        addView(
            mapperView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_CONSTRAINT).apply {
                topToTop = imageView.id
                bottomToBottom = imageView.id
            }
        )
        // Gives the editor preview a visible height when no ratio is set.
        if (isInEditMode && imageView.aspectRatio == 0f) {
            imageView.aspectRatio = 1.75f
        }
    }

    fun applyAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DraweeMapperView)
        // The ratio is changed only when the attribute is present, so a ratio already on imageView
        // is kept otherwise.
        if (ta.hasValue(R.styleable.DraweeMapperView_viewAspectRatio)) {
            imageView.aspectRatio = ta.getFloat(
                R.styleable.DraweeMapperView_viewAspectRatio,
                imageView.aspectRatio
            )
        }
        if (ta.hasValue(R.styleable.DraweeMapperView_mv_type)) {
            // Unknown values keep the mapper's current type.
            mapperView.type = when (ta.getInt(R.styleable.DraweeMapperView_mv_type, 0)) {
                0 -> MapperType.MAPPER_ONLY
                1 -> MapperType.POINT_AND_FADE
                else -> mapperView.type
            }
        }
        // Both the default (1) and any unrecognised value give RIGHT_TOP.
        setAdIconGravity(when (ta.getInt(R.styleable.DraweeMapperView_aiv_gravity, 1)) {
            0 -> AdIconGravity.LEFT_TOP
            2 -> AdIconGravity.LEFT_BOTTOM
            3 -> AdIconGravity.RIGHT_BOTTOM
            else -> AdIconGravity.RIGHT_TOP
        })
        setAdIconGap(ta.getDimensionPixelSize(R.styleable.DraweeMapperView_aiv_gap, 0))
        ta.recycle()
    }

    fun clearMapper() = mapperView.clear()
    fun getHierarchy(): GenericDraweeHierarchy = imageView.hierarchy as GenericDraweeHierarchy

    val vAdIcon get() = adIcon

    fun setAdIconGap(@Px px: Int) {
        (adIcon.layoutParams as LayoutParams).run {
            leftMargin = px; topMargin = px; rightMargin = px; bottomMargin = px
            adIcon.layoutParams = this
        }
    }

    fun setAdIconGravity(gravity: AdIconGravity) {
        (adIcon.layoutParams as LayoutParams).run {
            // All four constraints are cleared first. Otherwise switching from RIGHT_TOP to
            // LEFT_BOTTOM would keep rightToRight and topToTop, and the badge would be constrained
            // to every edge.
            leftToLeft = LayoutParams.UNSET
            topToTop = LayoutParams.UNSET
            rightToRight = LayoutParams.UNSET
            bottomToBottom = LayoutParams.UNSET
            when (gravity) {
                AdIconGravity.LEFT_TOP -> { leftToLeft = LayoutParams.PARENT_ID; topToTop = LayoutParams.PARENT_ID }
                AdIconGravity.RIGHT_TOP -> { rightToRight = LayoutParams.PARENT_ID; topToTop = LayoutParams.PARENT_ID }
                AdIconGravity.LEFT_BOTTOM -> { leftToLeft = LayoutParams.PARENT_ID; bottomToBottom = LayoutParams.PARENT_ID }
                AdIconGravity.RIGHT_BOTTOM -> { rightToRight = LayoutParams.PARENT_ID; bottomToBottom = LayoutParams.PARENT_ID }
            }
            adIcon.layoutParams = this
        }
    }

    fun setAdapter(adapter: GlobalMapperView.Adapter2<out GlobalMapperView.ViewHolder, out PositionedItem>) {
        mapperView.setAdapter(adapter)
    }

    fun setAspectRatio(aspectRatio: Float) {
        imageView.aspectRatio = aspectRatio
    }

    /**
     * The ratio listener is attached only when the image wraps its height and has no ratio yet. An
     * 800x400 image then sets the ratio to 2.0.
     */
    fun setData(data: DraweeMapperData) = setData(
        data,
        if (imageView.layoutParams.height == LayoutParams.WRAP_CONTENT && imageView.aspectRatio == 0f) {
            // WRAP_CONTENT 이고 aspectRatio 가 지정되지 않은 경우라면 이미지 로딩후 이미지 크기로 aspectRatio 를 지정한다.
            object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    // A null imageInfo leaves the ratio unchanged.
                    val w = imageInfo?.width?.toFloat()
                    val h = imageInfo?.height?.toFloat()
                    if (w != null && h != null) {
                        imageView.aspectRatio = w / h
                    }
                }
            }
        } else null
    )

    /**
     * When this view gets a fixed or match-parent height, the image fills it instead of wrapping.
     * That also stops setData from attaching the ratio listener.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        if (params != null && params.height != LayoutParams.WRAP_CONTENT) {
            imageView.layoutParams.height = LayoutParams.MATCH_PARENT
        }
    }

    fun setType(type: MapperType) {
        mapperView.type = type
    }

    fun setData(data: DraweeMapperData, listener: BaseControllerListener<ImageInfo>?) {
        // Clears the previous overlay and badge first, so they are not shown over the new image
        // while it loads.
        mapperView.clear()
        adIcon.visibility = View.GONE
        // A null imgUrl is passed as an empty string.
        FrescoImageLoader.loadImage(200, imageView, data.imgUrl
            ?: "", null, object : ControllerListener<ImageInfo?> {
            override fun onFailure(id: String, throwable: Throwable) {
                listener?.onFailure(id, throwable)
            }

            override fun onFinalImageSet(id: String, ii: ImageInfo?, animatable: Animatable?) {
                listener?.onFinalImageSet(id, ii, animatable)
                vAdIcon.visibility = if (data.isAdvertise) View.VISIBLE else View.GONE
                // Posting defers the mapper data until imageView's pending layout has run, so the
                // overlay works with the image's final size.
                imageView.post {
                    mapperView.setData(data.mapperData)
                }
            }

            override fun onIntermediateImageFailed(id: String, throwable: Throwable) {
                listener?.onIntermediateImageFailed(id, throwable)
            }

            override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                listener?.onIntermediateImageSet(id, imageInfo)
            }

            override fun onRelease(id: String) {
                listener?.onRelease(id)
            }

            override fun onSubmit(id: String, callerContext: Any) {
                listener?.onSubmit(id, callerContext)
            }
        })
        // Uses the data's replacement text as the image's accessibility description.
        AccessibilityUtils.setContentDescription(imageView, data.imgRplcTxt)
    }
}
