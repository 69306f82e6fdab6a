/*
 * Provides a dropdown-style button that opens a bottom sheet listing items from a pluggable
 * SheetAdapter. The adapter owns the item list. setData notifies the registered DataObservers, and
 * the button's AdapterObserver then sets the button text to the selected item, or to the first
 * item if none is selected. Each click creates a new SheetButtonFragment that holds the adapter
 * and callbacks and shows the items through an ItemAdapter. The click also stores a DismissAction
 * in adapter.dismiss so item code can close the sheet. Whether setAttachInfo was called decides
 * how the fragment is added and also how DismissAction removes it.
 */
package com.minolio.feature.filter.abcmm.presentation.view.unit

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.Observable
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper
import com.tool.component.ButtonComponent
import unnamed.AnimationMutex
import unnamed.BottomSheetListBinding
import unnamed.BridgeCallback
import unnamed.ButtonDivision
import unnamed.ButtonType
import kr.co.minolio.R
import unnamed.MallManager as DisplayMallProvider
import unnamed.DrawableRes2
import unnamed.FragmentNavigator
import unnamed.SpaceItemDecoration
import unnamed.enqueueImpression
import unnamed.findViewTreeBridgeCallback
import unnamed.removeFromParent

// 하단시트를 여는 버튼 컴포넌트
class SheetButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ButtonComponent(context, attrs) {

    /**
     * Row model shared by the adapter, the sheet list and the button label.
     */
    interface SheetItem {
        /**
         * Text shown for the row, and also used as the button label when this row is the chosen
         * one.
         */
        val dispTxt: CharSequence?
        var isSelected: Boolean
        /**
         * Passed to enqueueImpression when the row's view is attached to the window.
         */
        var logData: ReactingLogData?
    }

    /**
     * Hooks that the host receives for sheet events.
     */
    interface SheetCallback {
        /**
         * Runs on every button click, before the fragment is created.
         */
        fun onOpenSheet()
        /**
         * Runs from the close button, before the sheet handles back.
         */
        fun onClickClose()
        fun onClickDim()
    }

    /**
     * Keeps the observers of one SheetAdapter, reusing the registration checks of
     * android.database.Observable.
     */
    class DataObservable : Observable<DataObserver>() {
        fun notifyChanged() {
            // Walks from the last index down, so an observer that unregisters itself during
            // onChanged does not shift the lower indices still to be visited.
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i].onChanged()
            }
        }
    }

    abstract class DataObserver {
        /**
         * Called when the adapter's data has changed.
         */
        open fun onChanged() {
            // Do nothing
        }
    }

    /**
     * Holds the sheet's items and creates and binds their row holders. It is not a RecyclerView
     * adapter; ItemAdapter forwards to it.
     */
    abstract class SheetAdapter<VH : RecyclerView.ViewHolder> {

        /**
         * Filled only by setData, which copies the given element references into this private
         * list.
         */
        private val items = ArrayList<SheetItem>()
        private val observable = DataObservable()

        /**
         * Defaults to doing nothing, and is replaced with a DismissAction on every button click,
         * so item code can call dismiss() to close the currently shown sheet.
         */
        var dismiss: () -> Unit = NoOpDismiss

        /**
         * Default sheet title; subclasses override it to change the header text.
         */
        open fun getSheetTitle() = "정렬"

        fun getItemCount(): Int {
            return items.size
        }

        fun getItem(position: Int): SheetItem? {
            return items.getOrNull(position)
        }

        fun getLogData(position: Int): ReactingLogData? {
            return items.getOrNull(position)?.logData
        }

        /**
         * Replacing the data always notifies, so the button label follows the new selection right
         * away.
         */
        fun setData(dataList: ArrayList<out SheetItem>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        fun notifyDataSetChanged() {
            observable.notifyChanged()
        }

        abstract fun onCreateSheetItemHolder(parent: ViewGroup): VH

        abstract fun onBindSheetItemHolder(holder: VH, position: Int)

        /**
         * The cast to VH is erased at runtime, so it is not checked. The holder must be one that
         * this adapter's onCreateSheetItemHolder produced, which holds when ItemAdapter is the
         * caller.
         */
        @Suppress("UNCHECKED_CAST")
        fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
            onBindSheetItemHolder(holder as VH, position)
        }

        /**
         * Picks the label: the first selected item, else the first item, else null. For example,
         * [A, B(selected)] gives B's text, [A, B] gives A's text, and an empty list sets null.
         */
        open fun onBindButton(button: ButtonComponent) {
            button.setText(
                (items.find(
                    SheetItem::isSelected
                ) ?: items.firstOrNull())?.dispTxt
            )
        }

        /**
         * Observable.registerObserver throws if the same observer is registered twice, so
         * subclasses must call super and must not register the same observer twice.
         */
        @CallSuper
        open fun registerAdapterDataObserver(observer: DataObserver) {
            observable.registerObserver(observer)
        }

        @CallSuper
        open fun unregisterAdapterDataObserver(observer: DataObserver) {
            observable.unregisterObserver(observer)
        }

        /**
         * A singleton used as the default dismiss value, so an adapter that was never opened can
         * still be dismissed without a null check.
         */
        private object NoOpDismiss : () -> Unit {
            override fun invoke() = Unit
        }
    }

    /**
     * A single instance, so setAdapter can unregister exactly what it registered on the previous
     * adapter.
     */
    private val observer = AdapterObserver()
    private var adapter: SheetAdapter<out RecyclerView.ViewHolder>? = null
    private var callback: SheetCallback? = null
    /**
     * Null until setAttachInfo is called; null means the sheet is pushed through FragmentNavigator
     * instead of being added to a container.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * View id that the fragment is added into; it is used only when fragmentManager is set.
     */
    private var containerId = 0

    init {
        applyDefaultStyle()
        // Installed on super, because this class's own setOnClickListener ignores outside
        // listeners.
        super.setOnClickListener {
            callback?.onOpenSheet()
            // A new fragment is built for each click, so the adapter's dismiss always points at
            // the newest sheet.
            val fragment = SheetButtonFragment.newInstance(
                adapter, callback, findViewTreeBridgeCallback()
            )
            adapter?.dismiss = SheetButtonFragment.DismissAction(this, fragment)
            // beginTransaction returns a transaction and apply returns it, so the elvis branch
            // runs only when fragmentManager is null. The add is committed at once, even after
            // state is saved.
            fragmentManager?.beginTransaction()?.apply {
                add(containerId, fragment, SheetButtonFragment.TAG)
                commitNowAllowingStateLoss()
            } ?: FragmentNavigator.addScreen(SsgApplication.sActivityContext, fragment)
        }
    }

    /**
     * Sets the dropdown look: white background, gray900 text and caret tint, and a small down
     * caret.
     */
    private fun applyDefaultStyle() {
        setType(ButtonType.Dropdown)
        setButtonDivision(ButtonDivision.SM)
        setBackgroundColor(Color.WHITE)
        val gray900 = R.color.gray900
        setTextColor(ContextCompat.getColor(context, gray900))
        setCompoundDrawables(0, DrawableRes2.svg_caret_down_small)
        setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(context, gray900)))
        // Sample text for the layout preview only; at runtime the label comes from onBindButton.
        if (isInEditMode) {
            setText("추천순")
        }
    }

    /**
     * Moves the observer from the old adapter to the new one. The unregister is skipped on the
     * first call because no adapter is set yet.
     */
    fun setAdapter(adapter: SheetAdapter<out RecyclerView.ViewHolder>) {
        this.adapter?.unregisterAdapterDataObserver(observer)
        this.adapter = adapter

        adapter.registerAdapterDataObserver(observer)
        // Forces a notify, so the button label reflects the new adapter's items at once.
        adapter.notifyDataSetChanged()
    }

    /**
     * Must be called before a click to have the sheet added to this container instead of the
     * navigator.
     */
    fun setAttachInfo(fm: FragmentManager, containerId: Int) {
        this.fragmentManager = fm
        this.containerId = containerId
    }

    fun setCallback(callback: SheetCallback) {
        this.callback = callback
    }

    /**
     * Swallows outside click listeners, so a click always opens the sheet.
     */
    override fun setOnClickListener(l: OnClickListener?) = Unit

    /**
     * Shows the adapter's items in a bottom sheet and forwards close and dim taps to the
     * SheetCallback.
     */
    class SheetButtonFragment :
        AbstractGlobalCustomFragment<ViewBinding>() {

        companion object {
            const val TAG = "SheetButtonFragment"

            /**
             * Tells the host first, then closes through the fragment's back handling.
             */
            private fun onCloseClicked(fragment: SheetButtonFragment, view: View) {
                fragment.callback?.onClickClose()
                fragment.onBackPressed()
            }

            /**
             * The bundle carries only the display mall, taken from the bridge callback or else
             * from the top display mall. The adapter and callbacks are assigned directly on the
             * instance.
             */
            fun newInstance(
                adapter: SheetAdapter<out RecyclerView.ViewHolder>?,
                callback: SheetCallback?,
                bridgeCallback: BridgeCallback?
            ): SheetButtonFragment {
                val fragment = SheetButtonFragment()
                fragment.arguments = BaseFragment.createBundle(
                    bridgeCallback?.displayMall
                        ?: DisplayMallProvider.getTopDisplayMall()
                )
                fragment.adapter = adapter
                fragment.callback = callback
                fragment.bridgeCallback = bridgeCallback
                return fragment
            }
        }

        /**
         * Created with this fragment; it supplies the binding, the enter and exit animations and
         * the dim handling used below.
         */
        private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, BottomSheetListBinding>(this)

        private var recyclerView: RecyclerView? = null
        private var viewModel: GlobalViewModel? = null

        private var adapter: SheetAdapter<out RecyclerView.ViewHolder>? = null
        private var callback: SheetCallback? = null
        private var bridgeCallback: BridgeCallback? = null

        override fun getRecyclerView() = recyclerView

        override fun getViewModel() = viewModel

        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)
            bottomSheetHelper.onConfigurationChanged()
        }

        /**
         * Inflates the list layout and lets the helper wrap it in the sheet container.
         */
        override fun onCreateBindView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): ViewBinding {
            return bottomSheetHelper.onCreateBindView(
                BottomSheetListBinding.inflate(inflater, container, false)
            )
        }

        override fun onCreateEnterAnimation(mutex: AnimationMutex) {
            bottomSheetHelper.onCreateEnterAnimation(mutex)
        }

        override fun onCreateExitAnimation(): AnimatorSet? {
            return bottomSheetHelper.onCreateExitAnimation()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            with(bottomSheetHelper) {
                behavior.expandedRatio = 0.56f
                // Dim taps reach the host's onClickDim through this callback.
                addCallback(
                    object : BottomSheetHelper.Callback {
                        override fun onClickDim() {
                            this@SheetButtonFragment.callback?.onClickDim()
                        }
                    }
                )
                sheetBinding.apply {
                    // Without an adapter, the title is set to null and the list gets no adapter.
                    tvTitle.text = this@SheetButtonFragment.adapter?.getSheetTitle()
                    btnClose.setOnClickListener {
                        onCloseClicked(this@SheetButtonFragment, it)
                    }

                    rvList.apply {
                        layoutManager = LinearLayoutManager(context)
                        addItemDecoration(SpaceItemDecoration(8, 0, 52))

                        // setAdapter here is RecyclerView's, called on rvList, wrapping the
                        // SheetAdapter for display.
                        this@SheetButtonFragment.adapter?.let { adapter ->
                            setAdapter(
                                ItemAdapter(adapter, bridgeCallback)
                            )
                        }
                    }
                }
            }
        }

        /**
         * Closes a given sheet and then refreshes the button label from the adapter.
         */
        class DismissAction(
            private val button: SheetButton,
            private val fragment: SheetButtonFragment
        ) : () -> Unit {
            override fun invoke() {
                // A null manager means the fragment went through FragmentNavigator, so closing
                // goes through onBackPressed.
                val fm = button.fragmentManager
                if (fm == null) {
                    fragment.onBackPressed()
                } else {
                    // When there is an exit animation, removal waits for it to end; otherwise the
                    // close listener runs and the fragment is removed at once.
                    val exitAnim = fragment.onCreateExitAnimation()
                    if (exitAnim != null) {
                        exitAnim.addListener(DismissAnimatorListener(fragment))
                        exitAnim.start()
                    } else {
                        fragment.onCloseEventListener?.apply { onClose() }
                        removeFromParent(fragment)
                    }
                }

                // Runs right away, not after the animation, so a selection made before dismiss
                // shows on the button immediately.
                button.adapter?.onBindButton(button)
            }

            /**
             * Notifies the close listener and removes the fragment only when the animation ends.
             */
            class DismissAnimatorListener(
                private val fragment: SheetButtonFragment
            ) : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    fragment.onCloseEventListener?.apply { onClose() }
                    removeFromParent(fragment)
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            }
        }

        /**
         * Adapts a SheetAdapter to RecyclerView with a single view type, and logs impressions as
         * rows appear.
         */
        inner class ItemAdapter(
            private val adapter: SheetAdapter<out RecyclerView.ViewHolder>,
            private val bridgeCallback: BridgeCallback?
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount(): Int {
                return adapter.getItemCount()
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return adapter.onCreateSheetItemHolder(parent)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                adapter.onBindHolder(holder, position)
            }

            override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
                // bindingAdapterPosition can be NO_POSITION (-1). getLogData uses getOrNull, so it
                // then returns null rather than throwing.
                enqueueImpression(
                    bridgeCallback,
                    adapter.getLogData(holder.bindingAdapterPosition)
                )
            }
        }
    }

    /**
     * Relabels the button on every data change of the attached adapter.
     */
    inner class AdapterObserver : DataObserver() {
        override fun onChanged() {
            adapter?.onBindButton(this@SheetButton)
        }
    }
}
