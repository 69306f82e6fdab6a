/*
 * Inflates a floating app bar layout into itself and looks up five child bars by id: a main bar, a
 * top bar, a talk header, a back bar and a filter bar. Callers supply filter data and a toggle
 * listener for the filter bar, a fragment for the talk header, and one event listener that the top
 * and back bars share. Children appearing or disappearing are animated by a shared
 * LayoutTransition. Showing or hiding the top bar also queues a relayout of the talk header.
 */
package com.minolio.base.presentation.appbar.view.containter

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.Fragment

import com.tool.appbar.view.AppBarViewBack
import com.minolio.base.presentation.appbar.view.AppBarViewFilter
import com.minolio.base.presentation.appbar.view.AppBarViewMain
import com.tool.appbar.view.AppBarViewTop
import com.minolio.base.presentation.appbar.view.TalkMessageChatHeaderView
import com.minolio.feature.legacy.data.entity.FilterList

import unnamed.AppBarEventListener
import unnamed.FilterToggleListener
import unnamed.FragmentUtils
import kr.co.minolio.R

class AppBarFloatingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractAppBarFloatingContainer(context, attrs, defStyleAttr) {

    private val appBarMain : AppBarViewMain
    private val appBarTop : AppBarViewTop
    private val talkHeader : TalkMessageChatHeaderView
    private val appBarBack : AppBarViewBack
    private val appBarFilter : AppBarViewFilter


    init {
        // Inflation must come first, because every findViewById below looks up children of the
        // layout just added to this container.
        View.inflate(context, R.layout.view_appbar_floating_container, this@AppBarFloatingContainer)
        appBarMain = findViewById(R.id.layout_appbar_main)
        appBarTop = findViewById(R.id.layout_appbar_light)

        talkHeader = findViewById(R.id.layout_appbar_ssgtalk)

        appBarBack = findViewById(R.id.layout_back)
        appBarFilter = findViewById(R.id.layout_filter)

        // A 100 ms transition animates children as they appear or disappear, such as the top bar
        // toggled in setFloatingTopVisible.
        val layoutTransition = LayoutTransition()
        layoutTransition.setDuration(100)
        this@AppBarFloatingContainer.setLayoutTransition(layoutTransition)

        // This is evaluated once, at construction. The back bar shows only when the stack count is
        // above 1, so a count of 1 leaves it GONE, and later stack changes do not update it here.
        appBarBack.visibility = if (FragmentUtils.getStackCount()>1) View.VISIBLE else View.GONE

    }


    override fun getAppBarView(): AppBarViewMain = appBarMain

    fun getBtnFloatingFilter(): AppBarViewFilter = appBarFilter


    fun initFloatingFilter(item : FilterList?, onFilterToggleListener : FilterToggleListener){
        // A null filter list leaves the filter bar unconfigured and the listener unused.
        item ?: return
        appBarFilter.setFloatingFilter(item, onFilterToggleListener)
    }

    fun initFloatingTalkButton(fragment: Fragment){

        // Binds the header to the fragment first, then clears the seller talk id and the
        // seller-mode click listener, and only then checks the last message.
        talkHeader.setAttachedFragment(fragment)
        talkHeader.setSellerTalkId(null)
        talkHeader.setOnSellerModeClickListener(null)
        talkHeader.checkLastMessage()

    }


    fun removeFloatingFilter(){
        appBarFilter.removeListener()
    }

    /**
     * A null listener is passed on unchanged to both bars.
     */
    fun setAppBarEventListener(listener : AppBarEventListener?){
        appBarTop.setAppBarEventListener(listener)
        appBarBack.setAppBarEventListener(listener)
    }

    override  fun setFloatingFilterVisible(isVisible: Boolean) {
        appBarFilter.setVisibility(isVisible)

    }

    override fun setFloatingTopVisible(isVisible: Boolean) {
        // Acts only when the requested state differs from the current one, so repeated calls with
        // the same value neither start the transition nor queue extra relayouts.
        if(isVisible != (appBarTop.visibility == View.VISIBLE)){
            appBarTop.visibility = if(isVisible) View.VISIBLE else View.GONE
            //플로팅 표시 상태 변경 후 톡 헤더 레이아웃 갱신
            appBarTop.post {
                // Runs as a posted task on the view's message queue rather than inline.
                talkHeader.requestLayout()
            }
        }

    }

    fun updateFloatingFilter(isSelected : Boolean?){
        // A null selection is ignored, leaving the filter's selected state as it was.
        isSelected ?: return
        appBarFilter.updateSelected(isSelected)
    }
}
