/*
 * Base fragment for open-market list screens. It creates a DefaultListDelegate on attach and
 * inflates the recycler through it. After the view is created it calls initViews, then binds three
 * view-model LiveData streams (items, progress, popup) to handlers that change the delegate's
 * model and notify the adapter. Subclasses supply the view model, adapter, view setup and login
 * reload. While started, the fragment is registered on EventBus for tagged events that refresh the
 * adapter or trigger reloadOnLogin. The remaining methods pass footer and notification calls
 * straight to the delegate.
 */
package com.minolio.base.presentation.openmarket.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.base.presentation.AbstractGnbAppbarListFragment
import com.minolio.base.presentation.BaseRecyclerViewModel
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import unnamed.AlertDialogBuilder2
import unnamed.ClassUtils
import unnamed.DefaultListDelegate
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentUtils
import unnamed.ListFragmentContract
import unnamed.ListItem
import unnamed.DefaultListDelegate as ListViewDelegate
import unnamed.LiveDataUtils.observe
import unnamed.LogTags
import unnamed.Logger
import unnamed.Pair2
import unnamed.RecyclerAdapter
import unnamed.RecyclerModel
import kr.co.minolio.R
import unnamed.setPositiveButton

/**
 * recyclerHelper is assigned in onAttach, so inflation, observers and every helper method depend
 * on attach having run first. Earlier access throws for the uninitialised lateinit.
 */
abstract class OMBaseRecyclerFragment<VM : BaseRecyclerViewModel> : GnbAppBarContainerFragment(),
    ListFragmentContract {
    lateinit var root: ViewGroup
    lateinit var recyclerHelper: ListViewDelegate

    abstract fun getViewModel(): VM

    abstract override fun getAdapter(): RecyclerAdapter

    /**
     * Returns the application-wide activity reference, not this fragment's own host activity.
     */
    override val fragmentActivity: FragmentActivity
        get() = SsgApplication.sActivityContext


    override fun getRecyclerView(): RecyclerView? = recyclerHelper.recyclerView


    abstract fun initViews()

    abstract fun reloadOnLogin()

    fun clearItems() {
        recyclerHelper.model.clearItems()
        updateListView()
    }

    fun initScrollListener() {
        recyclerHelper.initScrollListener()
    }

    /**
     * The dialog cannot be cancelled, and dismissing it calls FragmentUtils.back, so acknowledging
     * the popup leaves the screen.
     */
    fun handlePopup(popup: Pair2<String, String>) {
        AlertDialogBuilder2(SsgApplication.sActivityContext)
            .setTitle(popup.first)
            .setMessage(popup.second)
            .setCancelable(false)
            .setPositiveButton(R.string.ok)
            .setOnDismissListener { FragmentUtils.back(activity) }
            .show()
    }

    /**
     * When loading ends, the footer type held by the view model is applied before the loading view
     * is hidden.
     */
    fun handleProgressBarAndFooter(vm: BaseRecyclerViewModel, loading: Boolean) {
        if (loading) {
            showLoadingView()
        } else {
            val pType = vm.recyclerViewModel.footerType
            setFooterView(pType)
            hideLoadingView()
        }
    }

    /**
     * For Items the order is scroll, remove, append, then one adapter notification, and a null
     * items list skips all of it, including the scroll. A movePosition of -1 means no scroll. A
     * non-positive second value in a range is replaced by the model's count, so (3, 0) with 10
     * items becomes removeItemsAtDataArea(3, 10).
     */
    fun handleRecyclerItems(result: RecyclerModel<out List<ListItem>>) {
        when (result) {
            is RecyclerModel.Items -> {
                result.items?.also { items ->
                    result.movePosition.takeUnless { it == -1 }?.also(recyclerHelper::scrollToPosition)
                    result.removeRange?.also { p ->
                        val endRange = if (p.second > 0) p.second else recyclerHelper.model.count
                        recyclerHelper.model.removeItemsAtDataArea(p.first, endRange)
                    }
                    // An empty page still reaches notifyAdapter, so a removal on its own is still
                    // shown.
                    if (items.isNotEmpty()) {
                        recyclerHelper.model.addItems(items as ArrayList<ListItem>, result.hasNext)
                    }
                    recyclerHelper.notifyAdapter()
                }
            }
            // Loading changes nothing here, because progress arrives on the separate progressBar
            // stream.
            RecyclerModel.Loading -> Unit
            is RecyclerModel.Remove -> {
                // A null pair leaves the list untouched and sends no notification.
                result.pair?.also { p ->
                    val endRange = if (p.second > 0) p.second else recyclerHelper.model.count
                    recyclerHelper.model.removeItemsAtDataArea(p.first, endRange)
                    recyclerHelper.notifyAdapter()
                }
            }
        }
    }

    /**
     * Observers are bound to this fragment's view lifecycle. This must run after initViews so views
     * exist when values arrive.
     */
    fun observeViewModel() {
        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are bound again on the next onViewCreated.
        observe(viewLifecycleOwner,  getViewModel().items, ::handleRecyclerItems)
        observe(viewLifecycleOwner,  getViewModel().progressBar) { handleProgressBarAndFooter(getViewModel(), it) }
        observe(viewLifecycleOwner,  getViewModel().popup, ::handlePopup)
    }

    override fun onCreateContaineeView(inflater: LayoutInflater, parent: ViewGroup): View {
        // root holds the inflated recycler, which must be a ViewGroup for this cast.
        this.root = recyclerHelper.inflateRecycler(inflater, parent) as ViewGroup
        return this.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        recyclerHelper = DefaultListDelegate(this, this, getContentHelper(), this)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means the tagged receivers below only fire
        // while the fragment is started.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, AbstractGnbAppbarListFragment::class.java))
    }

    override fun onStop() {
        super.onStop()
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, AbstractGnbAppbarListFragment::class.java))
    }

    override fun onTopClick() {
        recyclerHelper.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }


    /**
     * Clip and purchase list updates only rebind the current data through notifyAdapter, while a
     * completed login hands off to the subclass's reloadOnLogin.
     */
    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        recyclerHelper.notifyAdapter()
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginCompleted() {
        Logger.d(LogTags.LOG, "AbstractGnbAppbarListFragment | LOGIN_COMPLETED")
        reloadOnLogin()
    }

    @EventTag(eventTag = "UPDATE_MY_PURCHASE_LIST")
    fun receiveMyPurchaseList() {
        Logger.d(LogTags.LOG, "AbstractGnbAppbarListFragment | UPDATE_MY_PURCHASE_LIST")
        recyclerHelper.notifyAdapter()
    }

    /**
     * There are two footer overloads: one takes a type code and the other a custom view with a
     * gravity.
     */
    fun setFooterView(i: Int) {
        recyclerHelper.setFooterView(i)
    }

    fun showFooterLoading() {
        recyclerHelper.showFooterLoading()
    }

    fun setFooterView(v: ViewGroup?, gravity: Int) {
        recyclerHelper.setFooterView(v, gravity)
    }

    fun updateListView() {
        recyclerHelper.notifyAdapter()
    }

    /**
     * The more-scroll flag is set before the notification is sent.
     */
    fun updateListView(isMoreScroll: Boolean) {
        recyclerHelper.setUpdateMoreScroll(isMoreScroll)
        recyclerHelper.notifyAdapter()
    }

    fun updateListView(position: Int) {
        recyclerHelper.notifyAdapter(position)
    }

    /**
     * These range methods only forward notifications, and the model itself is not changed here.
     */
    fun updateListViewRangeChanged(positionStart: Int, itemCount: Int) {
        recyclerHelper.notifyItemRangeChanged(positionStart, itemCount)
    }

    fun updateListViewRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerHelper.notifyItemRangeInserted(positionStart, itemCount)
    }

    fun updateListViewRangeRemoved(positionStart: Int, itemCount: Int) {
        recyclerHelper.notifyItemRangeRemoved(positionStart, itemCount)
    }

    fun updateListViewInserted(position: Int) {
        recyclerHelper.notifyItemInserted(position)
    }

    fun updateListViewRemoved(position: Int) {
        recyclerHelper.notifyItemRemoved(position)
    }
}
