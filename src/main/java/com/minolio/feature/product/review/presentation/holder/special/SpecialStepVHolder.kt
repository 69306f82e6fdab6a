/*
 * Shows a row of step tabs and the image of the selected step. setData stores the step list as the
 * item view's tag. On the first bind it builds the tabs; on later binds it reconciles them with
 * the new list. It then selects curSelectedPos. The selected index lives in the tab container's
 * tag, and setSelectTabPosition reads the step list back from the item view tag to load that
 * step's image. Tapping a tab does not change the selection here; it only sends a StepPageEvent
 * through the handle's UI.
 */
package com.minolio.feature.product.review.presentation.holder.special

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.minolio.feature.product.review.presentation.view.SpecialStepNmView
import unnamed.AccessibilityUtils
import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.FrescoImageLoader
import unnamed.LogUtil
import unnamed.PageNavigationEvent
import unnamed.ReviewSpecialStepItemUiData
import unnamed.SpecialStepBinding
import unnamed.StringResourceIds
import com.minolio.feature.product.review.presentation.uidata.ReviewSpecialStepUiData

class SpecialStepVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : AutoVHolder<SpecialStepBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {
    override val binding: SpecialStepBinding

    init {
        binding = SpecialStepBinding.bind(itemView)
    }

    private fun checkValidTab(stepPos: Int) {
        // Does nothing when handle or its ui is null.
        handle?.ui?.action(PageNavigationEvent.StepPageEvent(stepPos))
    }

    private fun createStepNmView(
        tabPos: Int,
        stepData: ReviewSpecialStepItemUiData,
        onCilckListener: View.OnClickListener
    ): SpecialStepNmView {
        val spTab = SpecialStepNmView(itemView.context)
        // Zero width with weight 1 gives each tab an equal share of the container's width when it
        // lays out horizontally. For example, four tabs each get a quarter.
        val lp = LinearLayout.LayoutParams(
                0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1.0f
        )
        spTab.layoutParams = lp
        spTab.setData(tabPos, stepData)
        spTab.setOnClickListener(onCilckListener)
        return spTab
    }

    private fun createStepTab(stepDatas: java.util.ArrayList<ReviewSpecialStepItemUiData>) {
        var pos = 0
        for (stepData in stepDatas) {
            // Copies pos into a val so each listener keeps its own index. Capturing the var would
            // give every tab the loop's final value.
            val stepPos = pos
            val tab = createStepNmView(pos, stepData, View.OnClickListener { checkValidTab(stepPos) })
            binding.vStepNameTabs.addView(tab)
            pos++
        }
        // Reads the first element, so the first bind needs a non-empty list. This shows step 0's
        // image before the requested selection is applied.
        setStepImage(stepDatas[0])
    }

    private fun getStepData(pos: Int): ReviewSpecialStepItemUiData? {
        // The tag was set by setStepDataList and is cast without a check. A pos beyond the list
        // throws.
        return if (itemView.getTag() != null) {
            (itemView.getTag() as java.util.ArrayList<ReviewSpecialStepItemUiData?>)[pos]
        } else null
    }

    private fun setSelectTabPosition(closestIndex: Int) {
        // A negative index leaves the current selection and image untouched.
        if (closestIndex < 0) {
            return
        }
        LogUtil.d("JDOE : UI setSelectTabPosition $closestIndex")
        val oldTab: Int = if (binding.vStepNameTabs.getTag() != null) {
            binding.vStepNameTabs.getTag() as Int
        } else {
            NO_SETTING
        }
        // When the index matches the stored one, the method returns early and the image is not
        // reloaded.
        if (closestIndex == oldTab) {
            return
        }
        // The bound check covers tabs removed by updateWriteComplete after the old index was
        // stored. For example, a stored 4 is skipped once only 3 tabs remain.
        if (oldTab != NO_SETTING && oldTab < binding.vStepNameTabs.childCount) {
            binding.vStepNameTabs.getChildAt(oldTab).isSelected = false
        }
        // closestIndex must be below the tab count. Example: moving from 0 to 2 deselects tab 0,
        // selects tab 2, loads step 2's image and stores 2.
        binding.vStepNameTabs.getChildAt(closestIndex).isSelected = true
        setStepImage(getStepData(closestIndex))
        binding.vStepNameTabs.setTag(closestIndex)
    }

    private fun setStepDataList(stepDatas: ArrayList<ReviewSpecialStepItemUiData>) {
        itemView.setTag(stepDatas)
    }

    private fun setStepImage(stepData: ReviewSpecialStepItemUiData?) {
        val url = stepData?.stepImageUrl
        // A missing step or a null image URL hides the image.
        if (stepData != null && url != null) {
            AccessibilityUtils.setContentDescription(
                binding.ivStepImg,
                itemView.context.getString(
                    StringResourceIds.accessibility_special_step_image,
                    stepData.stepTitleName
                )
            )
            binding.ivStepImg.visibility = View.VISIBLE
            FrescoImageLoader.loadImage(
                200,
                binding.ivStepImg,
                url,
                null,
                object : BaseControllerListener<ImageInfo?>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        if (imageInfo != null) {
                            val aspectRatio =
                                imageInfo.width.toFloat() / imageInfo.height.toFloat()
                            binding.ivStepImg.setAspectRatio(aspectRatio)
                        }
                    }
                }
            )
        } else {
            binding.ivStepImg.visibility = View.GONE
        }
    }

    /**
     * Brings the tab container in line with stepDatas, relabelling existing tabs instead of
     * recreating them.
     */
    private fun updateWriteComplete(stepDatas: ArrayList<ReviewSpecialStepItemUiData>) {
        var pos = 0
        for (stepData in stepDatas) {
            // Existing tabs are reused and missing tabs are added. After pos++, pos - 1 is the
            // index of this tab.
            val tab = binding.vStepNameTabs.getChildAt(pos++) as? SpecialStepNmView
            if (tab != null) {
                tab.setData(pos - 1, stepData)
            } else {
                val stepPos = pos - 1
                val newTab = createStepNmView(stepPos, stepData, View.OnClickListener { checkValidTab(stepPos) })
                binding.vStepNameTabs.addView(newTab)
            }
        }
        // Drops tabs left over from a longer list. With 5 tabs and 3 steps, pos ends at 3 and
        // views 3 and 4 are removed.
        if (binding.vStepNameTabs.childCount > pos) {
            binding.vStepNameTabs.removeViews(pos, binding.vStepNameTabs.childCount - pos)
        }
    }

    override fun initView(handle: com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder.Handle<DisplayMallScreen, CustomInfoUpdater>?) {

    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        val data = baseItem.getItem()
        if (data != null) {
            // The cast is unchecked, so another item type throws ClassCastException.
            val uidata = data as ReviewSpecialStepUiData
            setData(uidata.stepDatas, uidata.curSelectedPos)
        }
    }

    private fun setData(
        stepDatas: java.util.ArrayList<ReviewSpecialStepItemUiData>,
        curSelectedPos: Int
    ) {
        // This must run first, because setSelectTabPosition reads the list back through
        // getStepData.
        setStepDataList(stepDatas)
        // Tabs are built on the first bind. Later binds refresh the existing tabs in place and
        // add or remove tabs to match the step count.
        if (binding.vStepNameTabs.getChildCount() == 0) {
            createStepTab(stepDatas)
        } else {
            updateWriteComplete(stepDatas)
        }
        setSelectTabPosition(curSelectedPos)
    }

    companion object {
        /**
         * Marks the tab container as having no selected tab yet, used while its tag is unset.
         */
        private const val NO_SETTING = -1
    }
}
