/*
 * Shows a filter toggle image in the app bar and passes taps on it to a FilterManager. setData
 * stores the filter data, hides the view unless both the on and off image URLs are present, and
 * otherwise loads the image for the current selection. Call setFilterManager before onChanged,
 * since onChanged does nothing without a manager. onChanged asks the data to update its status
 * against the manager and reloads the image only when that reports a change. Detaching clears both
 * the manager and the data.
 */
package com.tool.appbar.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.AppBarFilterBinding
import unnamed.AccessibilityUtils as FilterAccessibility
import unnamed.FilterManager
import unnamed.FloatingFilterUiData
import unnamed.FrescoImageLoader
import unnamed.ToggleUiState
import unnamed.getInflater

class AppBarViewFilter @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppBarView(context, attrs, defStyleAttr) {
    private val binding: AppBarFilterBinding = AppBarFilterBinding.inflate(getInflater(), this)

    private var filterManager: FilterManager? = null
    private var data: FloatingFilterUiData? = null

    private fun changeFilterState() {
        filterManager?.onSelectFilter(data?.origin)
    }

    /**
     * Picks the on or off URL. Once the image is decoded, the drawee's aspect ratio is set to
     * width divided by height, so a 300x100 image gives 3.0; zero sizes are skipped so the ratio
     * never becomes infinite or NaN.
     */
    private fun setToggle(active: Boolean) {
        val imgUrl = if (active) data?.onImgUrl else data?.offImgUrl
        val listener = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(
                id: String?,
                imageInfo: ImageInfo?,
                animatable: Animatable?,
            ) {
                imageInfo?.let {
                    if (it.width > 0 && it.height > 0) {
                        binding.sdFilter.aspectRatio = it.width.toFloat() / it.height
                    }
                }
            }
        }
        FrescoImageLoader.loadImage(0, binding.sdFilter, imgUrl ?: "", null, listener)
        // The accessibility label and selected state are refreshed on every toggle so they match
        // the image shown.
        FilterAccessibility.setAccessibility(
            binding.sdFilter, data?.origin?.name, ToggleUiState.Selected(active)
        )
    }

    fun onChanged() {
        if (data?.onChangeStatus(filterManager ?: return) == true) {
            setToggle(data?.isSelected == true)
        }
    }

    /**
     * After this, taps send a null origin, onChanged returns early and setVisibility keeps the
     * view GONE until setData is called again.
     */
    override fun onDetachedFromWindow() {
        filterManager = null
        data = null
        super.onDetachedFromWindow()
    }

    fun setVisibility(isVisible: Boolean) {
        // Without data the view stays hidden whatever isVisible says.
        if (data != null) {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        } else {
            visibility = View.GONE
        }
    }

    init {
        binding.sdFilter.setOnClickListener { changeFilterState() }
        // The view starts hidden at runtime and only appears through setData or setVisibility;
        // layout previews keep it visible.
        if (isInEditMode.not()) {
            visibility = View.GONE
        }
    }

    fun setData(data: FloatingFilterUiData) {
        this.data = data
        if (data.onImgUrl.isNullOrEmpty() || data.offImgUrl.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setToggle(data.isSelected)
        }
    }

    fun setFilterManager(filterManager: FilterManager) {
        this.filterManager = filterManager
    }
}
