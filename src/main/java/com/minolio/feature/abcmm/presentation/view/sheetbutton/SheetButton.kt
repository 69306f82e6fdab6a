/*
 * A button whose label reflects an adapter's selected item, and which opens a bottom-sheet list of
 * that adapter's items when clicked. The adapter keeps its own copy of the items and notifies
 * registered observers, and the button's observer rebinds the label on every change. A click
 * builds a SheetButtonFragment and gives the adapter a dismiss lambda for that fragment. The
 * fragment goes into the container given by setAttachInfo, or onto the global screen stack when no
 * FragmentManager was set. Inside the sheet, a RecyclerView adapter forwards holder creation,
 * binding and impression logging to the same adapter, so setAdapter should be called before the
 * button can be clicked.
 */
package com.minolio.feature.abcmm.presentation.view.sheetbutton

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Configuration
import android.database.Observable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.bottomsheet.BottomSheetHelper
import com.tool.component.ButtonComponent
import unnamed.AnimationMutex
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.MallManager
import unnamed.ScreenContext
import unnamed.SheetButtonBinding
import unnamed.SpacingItemDecoration
import unnamed.enqueueImpression
import unnamed.findViewTreeBridgeCallback
import unnamed.removeFromParent
import unnamed.getDisplayMall

class SheetButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ButtonComponent(context, attrs) {

    /**
     * isSelected decides which item's text the button shows and which row the sheet scrolls to
     * when it opens.
     */
    interface Item {
        val dispTxt: CharSequence?
        var isSelected: Boolean
        var logData: ReactingLogData?
    }

    /**
     * 시트 이벤트 콜백
     */
    interface Callback {

        fun onInstanceFragment(fragment: BaseFragment) {}

        fun onOpenSheet() {}

        fun onClickDim() {}

        fun onClickClose() {}
    }

    /**
     * Invoking dismiss closes the sheet that is currently open; it is null until a sheet opens and
     * is reset to null once that sheet is dismissed.
     */
    abstract class Adapter<VH : RecyclerView.ViewHolder> {
        var dismiss: (() -> Unit)? = null

        private val items: ArrayList<Item> = arrayListOf()
        private val observable = AdapterDataObservable()

        /**
         * Clears and refills the internal list, so later edits to dataList are not seen until
         * setData is called again; the notification then rebinds the label of any observing
         * SheetButton.
         */
        fun setData(dataList: ArrayList<out Item>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        @CallSuper
        open fun registerAdapterDataObserver(observer: AdapterDataObserver) {
            observable.registerObserver(observer)
        }

        @CallSuper
        open fun unregisterAdapterDataObserver(observer: AdapterDataObserver) {
            observable.unregisterObserver(observer)
        }

        fun notifyDataSetChanged() {
            observable.notifyChanged()
        }

        /**
         * The cast to VH is not checked at runtime, so holder must come from this adapter's
         * onCreateSheetItemHolder.
         */
        @Suppress("UNCHECKED_CAST")
        fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
            onBindSheetItemHolder(holder as VH, position)
        }

        /**
         * getOrNull gives null for out-of-range positions such as -1, so callers with a stale
         * position get no log data instead of an exception.
         */
        fun getLogData(position: Int): ReactingLogData? {
            return items.getOrNull(position)?.logData
        }

        fun getItem(position: Int): Item? {
            return items.getOrNull(position)
        }

        fun getItemCount(): Int {
            return items.size
        }

        /**
         * Uses the first selected item, else the first item, else null when empty; with items A
         * (unselected) and B (selected) the text is B's, and with none selected it is A's.
         */
        open fun onBindButton(button: ButtonComponent) {
            button.setText((items.firstOrNull { it.isSelected } ?: items.firstOrNull())?.dispTxt)
        }

        abstract fun onCreateSheetItemHolder(parent: ViewGroup): VH

        abstract fun onBindSheetItemHolder(holder: VH, position: Int)

        abstract fun getSheetTitle(context: Context): String
    }

    /**
     * Adapter의 DataObserver
     */
    private class AdapterDataObservable : Observable<AdapterDataObserver>() {
        /**
         * Walks from last to first so an observer that unregisters itself inside onChanged does
         * not shift the observers not yet visited.
         */
        fun notifyChanged() {
            for (i in mObservers.indices.reversed()) {
                mObservers[i].onChanged()
            }
        }
    }

    abstract class AdapterDataObserver {
        open fun onChanged() {
            // expected be override
        }
    }

    private var callback: Callback? = null
    private var adapter: Adapter<out RecyclerView.ViewHolder>? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Only read when fragmentManager is set; 0 until setAttachInfo supplies a real container.
     */
    private var containerId: Int = 0

    init {
        // Registered through super because this class's own setOnClickListener discards every
        // listener.
        super.setOnClickListener { openSheet(it) }
    }

    /**
     * Outside listeners are dropped so that a click always opens the sheet; use
     * Callback.onOpenSheet to react to clicks.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // do nothing
    }

    fun setAdapter(adapter: Adapter<out RecyclerView.ViewHolder>) {
        // The old adapter is detached first so it can no longer rebind this button, and the notify
        // below sets the label right away from the new data.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        this.adapter = adapter
        adapter.registerAdapterDataObserver(dataObserver)
        adapter.notifyDataSetChanged()
    }

    fun setAttachInfo(
        fm: FragmentManager,
        containerId: Int
    ) {
        this.fragmentManager = fm
        this.containerId = containerId
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * onOpenSheet runs before the fragment exists, while onInstanceFragment sees it before it is
     * added. The dismiss lambda captures this particular fragment, so each open replaces the
     * previous lambda.
     */
    private fun openSheet(anchorView: View) {
        callback?.onOpenSheet()

        val fragment = SheetButtonFragment.newInstance(adapter, callback, findViewTreeBridgeCallback())
        callback?.onInstanceFragment(fragment)

        adapter?.dismiss = {
            dismissSheet(fragment)
        }

        val fm = fragmentManager
        if (fm != null) {
            fm.beginTransaction()
                .add(containerId, fragment, SheetButtonFragment.TAG)
                .commitNowAllowingStateLoss()
        } else {
            FragmentStackManager.addScreen(SsgApplication.sActivityContext, fragment)
        }
    }

    /**
     * Without a FragmentManager the fragment closes through its own back handling. Otherwise it
     * plays the exit animation first and is removed when that ends, or is removed at once if there
     * is none. The label is rebound right away either way, and clearing dismiss makes further
     * calls to the old lambda do nothing.
     */
    private fun dismissSheet(fragment: SheetButtonFragment) {
        if (fragmentManager == null) {
            fragment.onBackPressed()
        } else {
            val exitAnimatorSet = fragment.onCreateExitAnimation()
            if (exitAnimatorSet != null) {
                exitAnimatorSet.addListener(ExitAnimationListener(fragment))
                exitAnimatorSet.start()
            } else {
                fragment.onCloseEventListener?.onClose()
                fragment.removeFromParent()
            }
        }
        adapter?.onBindButton(this)
        adapter?.dismiss = null
    }

    private val dataObserver: BindingDataObserver = BindingDataObserver()

    /**
     * An inner class so it can reach the outer button's current adapter when notified.
     */
    inner class BindingDataObserver : AdapterDataObserver() {
        override fun onChanged() {
            adapter?.onBindButton(this@SheetButton)
        }
    }

    class SheetButtonFragment : AbstractGlobalCustomFragment<ViewBinding>() {

        companion object {
            const val TAG: String = "SheetButtonFragment"

            /**
             * The arguments bundle carries the display mall of the bridge callback, falling back
             * to the top display mall. The adapter and callbacks are set as plain fields instead.
             */
            fun newInstance(
                adapter: Adapter<*>?,
                callback: Callback?,
                bridgeCallback: ScreenContext?
            ): SheetButtonFragment {
                return SheetButtonFragment().apply {
                    arguments = BaseFragment.createBundle(bridgeCallback?.getDisplayMall() ?: MallManager.getTopDisplayMall())
                    this.adapter = adapter
                    this.callback = callback
                    this.bridgeCallback = bridgeCallback
                }
            }
        }

        private var adapter: Adapter<*>? = null
        private var callback: Callback? = null
        private var bridgeCallback: ScreenContext? = null

        /**
         * Owns the sheet's layout, its enter and exit animations, and its dim-click handling; the
         * overrides below delegate to it.
         */
        private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, SheetButtonBinding>(this)

        override val recyclerView: RecyclerView? = null

        override val viewModel: GlobalViewModel? = null
        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)

            bottomSheetHelper.onConfigurationChanged()
        }

        override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
            val binding = SheetButtonBinding.inflate(inflater, container, false)
            return bottomSheetHelper.onCreateBindView(binding)
        }

        override fun onCreateEnterAnimation(mutex: AnimationMutex) {
            bottomSheetHelper.onCreateEnterAnimation(mutex)
        }

        override fun onCreateExitAnimation(): AnimatorSet? {
            return bottomSheetHelper.onCreateExitAnimation()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            bottomSheetHelper.addCallback(object : BottomSheetHelper.SheetListener {
                override fun onClickDim() {
                    this@SheetButtonFragment.callback?.onClickDim()
                }
            })

            // The helper's sheetBinding is used here, after onCreateBindView has passed the
            // inflated binding to the helper.
            val sheetBind = bottomSheetHelper.sheetBinding

            sheetBind.tvTitle.text = adapter?.getSheetTitle(sheetBind.root.context)

            sheetBind.btnClose.setOnClickListener(::onCloseClicked)

            val adapter = this.adapter
            if (adapter != null) {
                // Ends as the index of the first selected item, or stays -1 when no item is
                // selected.
                var pos = -1
                for (i in 0 until adapter.getItemCount()) {
                    val item = adapter.getItem(i)
                    if (item == null) continue
                    if (item.isSelected.not()) continue
                    pos = i
                    break
                }
                sheetBind.rvList.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    addItemDecoration(
                        SpacingItemDecoration(8, 0, 52)
                    )
                    this.adapter = SheetItemAdapter(adapter, bridgeCallback)
                }

                // Posted so the scroll runs after the list has had a layout pass with its adapter.
                view.post { scrollToSelected(sheetBind.rvList, pos) }
            }
        }

        private fun scrollToSelected(view: RecyclerView, pos: Int) {
            (view.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos, 0)
        }

        /**
         * The callback is told before the sheet closes through its back handling.
         */
        private fun onCloseClicked(view: View) {
            callback?.onClickClose()

            onBackPressed()
        }

        /**
         * Only one view type is used; every call goes to the SheetButton adapter, which keeps its
         * items in the order passed to setData.
         */
        inner class SheetItemAdapter(
            private val adapter: Adapter<out RecyclerView.ViewHolder>,
            private val bridgeCallback: ScreenContext?
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return adapter.getItemCount()
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                adapter.onBindHolder(holder, position)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return adapter.onCreateSheetItemHolder(parent)
            }

            /**
             * Queues an impression each time a row is attached to the window. If the holder has no
             * adapter position yet, getLogData receives -1 and the impression carries null log
             * data.
             */
            override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
                enqueueImpression(bridgeCallback, adapter.getLogData(holder.bindingAdapterPosition))
            }
        }
    }

    class ExitAnimationListener(private val fragment: SheetButtonFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // do nothing
        }

        /**
         * Notifies the close listener and then removes the fragment, only once the exit animation
         * has finished.
         */
        override fun onAnimationEnd(animator: Animator) {
            fragment.onCloseEventListener?.onClose()
            fragment.removeFromParent()
        }

        override fun onAnimationCancel(animator: Animator) {
            // do nothing
        }

        override fun onAnimationRepeat(animator: Animator) {
            // do nothing
        }
    }
}
