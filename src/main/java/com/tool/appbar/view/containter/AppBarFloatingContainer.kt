/*
 * Inflates a layout holding the main app bar, top and back buttons and a set of floating widgets,
 * and lets the host screen show, hide or animate them. The constructor looks up every child, wires
 * two delegates to the dynamic message button, achievement bar and progress tooltip, and registers
 * the container as the dim listener of the group, service and AI widgets. App bar visibility is
 * tied to the floating guideline's end offset: 0 while the bar is gone, the bottom-margin
 * dimension otherwise. The usingAppbar flag gates setAppBarViewVisibility, and
 * onDetachedFromWindow clears the delegates' references.
 */
package com.tool.appbar.view.containter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.api.launch.abcmm.GroupComCornrDataInfoDiData
import com.api.launch.abcmm.ServiceFloatingInfoDiData
import com.minolio.feature.template.data.entity.unit.popup.TToastPopupUnitDiData
import com.tool.appbar.view.AppBarViewAchvBar
import com.tool.appbar.view.AppBarViewAi
import com.tool.appbar.view.AppBarViewBack
import com.tool.appbar.view.AppBarViewDynamicMessage
import com.tool.appbar.view.AppBarViewEvent
import com.tool.appbar.view.AppBarViewFilter
import com.tool.appbar.view.AppBarViewGroceryWriting
import com.tool.appbar.view.AppBarViewGroupEvent
import com.tool.appbar.view.AppBarViewLive
import com.tool.appbar.view.AppBarViewMain
import com.tool.appbar.view.AppBarViewProgress
import com.tool.appbar.view.AppBarViewProgressTooltip
import com.tool.appbar.view.AppBarViewQuickPopup
import com.tool.appbar.view.AppBarViewServiceEvent
import com.tool.appbar.view.AppBarViewTop
import unnamed.AppBarActionDelegate
import unnamed.AppBarEventListener
import kr.co.minolio.R
import unnamed.FloatingMessageAnimator as DynamicMessageDelegate
import unnamed.FloatingDimController
import unnamed.LayoutIds
import unnamed.MainMenuRepository
import unnamed.ResourceIds
import unnamed.ScreenNavigator
import unnamed.getGroupCornrInfo
import unnamed.getServiceFloatingInfo

class AppBarFloatingContainer : ConstraintLayout, FloatingDimController {

    companion object {
        /**
         * The back button shows only when the navigator holds more than one screen: a stack count
         * of 2 shows it, and a count of 1 hides it.
         */
        private fun syncFloatingBackVisible(container: AppBarFloatingContainer) {
            container.setFloatingBackVisible(ScreenNavigator.getStackCount() > 1)
        }
    }

    /**
     * While this is false, setAppBarViewVisibility returns without changing anything. Only
     * setUsingAppbar writes it.
     */
    private var usingAppbar : Boolean = true

    private val dimLayout : ConstraintLayout
    val appBarView : AppBarViewMain
    private val floatingContainer : ViewGroup
    private val appBarTop : AppBarViewTop
    private val appBarBack : AppBarViewBack
    val btnFloatingFilter : AppBarViewFilter
    private val btnEvent : AppBarViewEvent
    private val floatingLive : AppBarViewLive
    private val floatingGroup : AppBarViewGroupEvent
    private val floatingService : AppBarViewServiceEvent
    private val floatingProgress : AppBarViewProgress
    private val floatingProgressTooltip : AppBarViewProgressTooltip
    private val floatingAi : AppBarViewAi
    private val floatingGroceryWriting : AppBarViewGroceryWriting
    private val floatingGuideline : Guideline
    val btnDynamicMessage : AppBarViewDynamicMessage
    private val appBarAchvBar : AppBarViewAchvBar
    private val quickPopup : AppBarViewQuickPopup

    private val dynamicMessageDelegate: DynamicMessageDelegate
    private val appBarActionDelegate: AppBarActionDelegate

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // The layout is inflated into this view, so the findViewById lookups below can only run
        // after this line.
        inflate(context, LayoutIds.view_appbar_floating_container, this)


        dimLayout = findViewById(ResourceIds.clDim)
        appBarView = findViewById(ResourceIds.layout_appbar_main)

        floatingContainer = findViewById(ResourceIds.layout_floating)
        appBarTop = findViewById(ResourceIds.layout_appbar_top)
        appBarBack = findViewById(ResourceIds.layout_back)
        btnFloatingFilter = findViewById(ResourceIds.layout_filter)
        btnEvent = findViewById(ResourceIds.btnEvent)
        floatingLive = findViewById(ResourceIds.appbar_floating_live)
        floatingGroup = findViewById(ResourceIds.appbar_floating_group)
        floatingService = findViewById(ResourceIds.appbar_floating_service)
        floatingProgress = findViewById(ResourceIds.vFloatingProgress)
        floatingProgressTooltip = findViewById(ResourceIds.vFloatingProgressTooltip)
        floatingAi = findViewById(ResourceIds.appbar_floating_ai)
        floatingGroceryWriting = findViewById(ResourceIds.appbar_floating_grocery_writing)
        floatingGuideline = findViewById(ResourceIds.glFloating)
        btnDynamicMessage = findViewById(ResourceIds.vDynamic)
        appBarAchvBar = findViewById(ResourceIds.vAchvBar)
        quickPopup = findViewById(ResourceIds.vQuickPopup)

        // Both delegates receive the floating container and the dynamic message button. Their
        // references are cleared again in onDetachedFromWindow.
        dynamicMessageDelegate = DynamicMessageDelegate(context, floatingContainer, btnDynamicMessage)
        btnDynamicMessage.actionDelegate = dynamicMessageDelegate
        appBarActionDelegate = AppBarActionDelegate(floatingContainer, btnDynamicMessage)
        appBarAchvBar.actionDelegate = appBarActionDelegate
        floatingProgressTooltip.actionDelegate = appBarActionDelegate

        // The stack check is posted to the message queue, so it runs after the constructor has
        // returned rather than during construction.
        post {
            syncFloatingBackVisible(this)
        }
        bindDimListeners()

        //appbar progress
        floatingProgress.isEnabled = true

        tag = "APP_BAR_TAG_ID"
    }

    fun hideAppBarView() {
        appBarView.visibility = View.GONE
        // The guideline's end offset drops to 0 while the bar is gone. applyAppBarVisibility puts
        // it back to the bottom-margin dimension.
        floatingGuideline.setGuidelineEnd(0)
    }

    fun collapseFloatingGroceryWriting() {
        floatingGroceryWriting.collapseAnim()
    }

    /** 플로팅 닫기. 그룹이 보여지고 있으면 그룹, 없을경우 서비스 순 */
    fun collapseFloatingGroup() {
        // The group takes precedence. The service collapses only when getGroupCornrInfo returns
        // null and getServiceFloatingInfo does not. When both return null, nothing collapses. A
        // null LiveData value passes through the casts as null.
        val currLive = MainMenuRepository.groupComCornrLiveData.getValue()
        val currData = getGroupCornrInfo(this, currLive as ArrayList<GroupComCornrDataInfoDiData?>?)
        if (currData != null) {
            // 그룹이 보여지고 있다면 그룹으로
            this.floatingGroup.forceCollapse()
        } else {
            // 그룹이 보여지지 않고 있고 서비스가 보여지고 있다면
            val currServiceData = getServiceFloatingInfo(this, MainMenuRepository.serviceFloatingLiveData.getValue() as ArrayList<ServiceFloatingInfoDiData?>?)
            if (currServiceData != null) {
                // 그룹이 없다면, 서비스 이벤트로
                this.floatingService.forceCollapse()
            }
        }
    }

    fun applyAppBarVisibility(visibility: Int) {
        appBarView.visibility = visibility
        // The offset is restored for any visibility passed in, including INVISIBLE.
        floatingGuideline.setGuidelineEnd(context.resources.getDimensionPixelSize(R.dimen.appbar_floating_margin_bottom))
    }

    /** 쇼핑리스트 애니메이션 펼치기 */
    fun expandFloatingGroceryWriting() {
        floatingGroceryWriting.expandAnim()
    }

    fun getBarHeight(): Int = appBarView.getBarHeight()

    /** The same height, for callers that read it as a property. */
    @get:JvmName("barHeight")
    val barHeight: Int
        get() = getBarHeight()

    /**
     * Each read builds a new animator that fades the dim layer from alpha 0 to 1 over 200 ms.
     * Nothing here starts it.
     */
    override val floatingDimAnimator: ObjectAnimator get() {
        val animator = ObjectAnimator.ofFloat(dimLayout, View.ALPHA, 0f, 1f)
        animator.duration = 200
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // At start the dim layer is made visible and its alpha is reset to 0, so it fades
                // in from transparent even if an earlier run left it at 1.
                setFloatingDimVisible(true)
                dimLayout.alpha = 0f
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {}
            // A cancelled fade hides the dim layer. A completed fade leaves it visible, so hiding
            // it afterwards needs setFloatingDimVisible(false).
            override fun onAnimationCancel(animation: Animator) {
                setFloatingDimVisible(false)
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
        return animator
    }

    fun hideQuickPopup() {
        quickPopup.hide()
    }

    fun isQuickPopupVisible() : Boolean {
        return quickPopup.visibility == View.VISIBLE
    }

    fun mallMainPageChanged() {
        floatingService.refreshAnim()
    }

    /**
     * The button's delegate is unset and both delegates are cleared before super runs. The
     * achievement bar and tooltip keep their actionDelegate fields.
     */
    override fun onDetachedFromWindow() {
        btnDynamicMessage.actionDelegate = null
        dynamicMessageDelegate.clearReference()
        appBarActionDelegate.clearReference()
        super.onDetachedFromWindow()
    }

    fun setAppBarByDisplayMall() {
        appBarView.setAppBarByDisplayMall()
    }

    fun setAppBarEventListener(appBarEventListener: AppBarEventListener?) {
        // The same listener, or null, goes to both the top and the back views.
        appBarTop.setAppBarEventListener(appBarEventListener)
        appBarBack.setAppBarEventListener(appBarEventListener)
    }

    fun setAppBarProgressEnable(isEnable : Boolean) {
        floatingProgress.isEnabled = isEnable
    }

    fun setAppBarViewVisibility(visibility: Int) {
        // While usingAppbar is false, the bar stays in whatever state setUsingAppbar(false) left
        // it.
        if(!usingAppbar) {
            return
        }

        // GONE goes through hideAppBarView. VISIBLE and INVISIBLE both go through
        // applyAppBarVisibility, which resets the guideline.
        if (visibility == View.GONE) {
            hideAppBarView()
        } else {
            applyAppBarVisibility(visibility)
        }
    }

    fun setFloatingBackVisible(isVisible: Boolean) {
        // The method acts only on a change. For example, a call with true while the button is
        // already VISIBLE does nothing, so the margins are not set again. INVISIBLE counts as not
        // visible.
        if (appBarBack.visibility == View.VISIBLE != isVisible) {
            appBarBack.visibility = if (isVisible) View.VISIBLE else View.GONE
            // The group and service bottom margins follow the back button: the margin dimension
            // while it shows, and 0 while it is hidden.
            setFloatingGroupBottomMargin(
                if (isVisible) {
                    context.resources.getDimensionPixelSize(R.dimen.appbar_floating_margin_bottom)
                } else {
                    0
                },
            )
        }
    }

    override fun setFloatingDimVisible(isVisible: Boolean) {
        // INVISIBLE counts as not visible. A call with false on an INVISIBLE dim layer therefore
        // leaves it INVISIBLE instead of setting GONE.
        if ((dimLayout.visibility == View.VISIBLE) != isVisible) {
            dimLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setFloatingLiveVisible(isVisible: Boolean) {
        if (floatingLive.visibility == View.VISIBLE != isVisible) {
            floatingLive.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setFloatingTopVisible(isVisible: Boolean) {
        if (appBarTop.visibility == View.VISIBLE != isVisible) {
            appBarTop.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setUsingAppbar(usingAppbar : Boolean) {
        this.usingAppbar = usingAppbar

        if(usingAppbar) {
            applyAppBarVisibility(View.VISIBLE)
        } else {
            hideAppBarView()
        }
    }

    /**
     * 플로팅 그룹, 서비스의 marginBottom 을 설정해준다.
     */
    private fun setFloatingGroupBottomMargin(bottomMargin: Int) {
        // Both views' layout params must be MarginLayoutParams, or the cast throws
        // ClassCastException. Reassigning layoutParams makes the new margin take effect.
        floatingGroup.layoutParams = (floatingGroup.layoutParams as MarginLayoutParams).apply {
            this.bottomMargin = bottomMargin
        }
        floatingService.layoutParams = (floatingService.layoutParams as MarginLayoutParams).apply {
            this.bottomMargin = bottomMargin
        }
    }

    fun showQuickPopup(data: TToastPopupUnitDiData) {
        // The popup is shown with the floating container passed as its parent argument.
        quickPopup.show(floatingContainer, data)
    }

    /**
     * The constructor already calls this. Calling it again registers the same container once more.
     */
    fun bindDimListeners() {
        floatingGroup.setFloatingDimEventListener(this)
        floatingService.setFloatingDimEventListener(this)
        floatingAi.setFloatingDimEventListener(this)
    }

}
