/*
 * Shows an app bar filter toggle whose on and off pictures are downloaded with Glide from the URLs
 * in a FilterList. setFloatingFilter starts both downloads and stores the listener. The off
 * picture is shown when it arrives, and the bar becomes visible once the on picture loads. Clicks
 * go through onToggleClicked, which flips the selection only when the listener accepts it.
 * removeListener hides the bar and makes setVisibility ignore later calls.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.minolio.feature.legacy.data.entity.FilterList
import com.tool.appbar.view.AppBarView
import unnamed.DisplayUtils
import com.bumptech.glide.request.target.CustomTarget
import unnamed.FilterToggleListener
import kr.co.minolio.R
import com.bumptech.glide.request.transition.Transition
import unnamed.ViewAppbarFilterBinding

class AppBarViewFilter @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppBarView(context, attrs, defStyleAttr) {
    private val tag = AppBarViewFilter::class.java.simpleName
    /**
     * Null until inflateView runs, so every access goes through safe calls.
     */
    private var binding: ViewAppbarFilterBinding? = null

    /**
     * Runs after binding is initialised above, so the inflated binding is kept; the listener and
     * drawable fields declared below are set to null after this block.
     */
    init {
        inflateView()
    }

    private var filterToggleListener: FilterToggleListener? = null
    /**
     * Each stays null until its download finishes, and setImageDrawable(null) leaves the image
     * empty.
     */
    private var frontOnDrawable: Drawable? = null
    private var frontOffDrawable: Drawable? = null

    private fun inflateView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewAppbarFilterBinding.inflate(inflater, this, true)
        // appbar points back at this view, so binding?.appbar?.visibility shows or hides the whole
        // bar.
        binding?.appbar = this
    }

    /**
     * Filter image size (dp)
     */
    private fun setFilterImageSize(width: Int, height: Int) {
        // Width and height are given in dp and converted to pixels for the new params.
        binding?.filterImage?.layoutParams = RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, width), DisplayUtils.dpToPx(context, height))
    }

    private fun loadFilterImages(filterList: FilterList): Boolean {
        // Both URLs are required; otherwise nothing is loaded, false is returned and the bar's
        // visibility is unchanged.
        if (!filterList.frontOnImgUrl.isNullOrEmpty() && !filterList.frontOffImgUrl.isNullOrEmpty()) {
            // The on picture's dimensions size the image view for both states.
            setFilterImageSize(filterList.frontOnImgWidth.toInt(), filterList.frontOnImgHeight.toInt())
            Glide.with(context).load(filterList.frontOnImgUrl).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    frontOnDrawable = resource
                    binding?.filterImage?.visibility = View.VISIBLE
                    // The bar appears only once the on picture has loaded; if that load never
                    // completes, it stays as it was.
                    binding?.appbar?.visibility = View.VISIBLE
                }

                // Nothing is released here, so the cached drawable keeps its last resource.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

            Glide.with(context).load(filterList.frontOffImgUrl).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    frontOffDrawable = resource
                    // The off picture is shown on arrival, whatever the current selection.
                    binding?.filterImage?.setImageDrawable(frontOffDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            return true
        }
        return false
    }

    /**
     * The listener gets the state before the flip and returns whether to accept it. For example,
     * with the view unselected and the listener returning true, the view becomes selected and
     * shows the on picture. With no listener, or a false result, nothing changes.
     */
    fun onToggleClicked(v: View) {
        val isOnList: Boolean = filterToggleListener?.onFilterToggled(v.isSelected) ?: false
        if (isOnList) {
            v.isSelected = !v.isSelected
            binding?.filterImage?.setImageDrawable(if (v.isSelected) frontOnDrawable else frontOffDrawable)
        }
    }

    /**
     * After this, setVisibility is ignored until setFloatingFilter sets a listener again.
     */
    fun removeListener() {
        filterToggleListener = null
        binding?.appbar?.visibility = View.GONE
    }

    /**
     * Images load asynchronously, but the listener is stored at once, so setVisibility works
     * before they arrive.
     */
    fun setFloatingFilter(filterList: FilterList, onFilterToggleListener: FilterToggleListener) {
        filterList.let {
            loadFilterImages(filterList)
        }
        onFilterToggleListener.let {
            filterToggleListener = onFilterToggleListener
        }
    }

    fun setVisibility(isPageDisplay: Boolean) {
        if (filterToggleListener == null) return
        binding?.appbar?.visibility = if (isPageDisplay) View.VISIBLE else View.GONE
    }

    /**
     * Syncs the image to an outside state without calling the listener.
     */
    fun updateSelected(isOn: Boolean) {
        binding?.filterImage?.isSelected = isOn
        binding?.filterImage?.setImageDrawable(if (isOn) frontOnDrawable else frontOffDrawable)
    }

}
