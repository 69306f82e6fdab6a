/*
 * Finds the scrolling list shown inside a child fragment and reports it through one of two
 * callbacks: a RecyclerView, or a LazyGridState for composable fragments.
 * findContaineeRecyclerView waits for the child's view through its view-lifecycle LiveData,
 * observed with the parent's view lifecycle. It then reports a RecyclerView directly, or attaches
 * to a ViewPager or ViewPager2 found as the root view or a direct child of it. Once attached,
 * page-change listeners and fragment lifecycle callbacks on the child's fragment manager report
 * the list of the page that becomes current. The listeners read the shared fields childFragment,
 * viewPager and viewPagerSecond, and clear() detaches both pager kinds and drops the fragment
 * references.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.melvetix.fragment.AbstractGlobalComposableFragment
import com.melvetix.fragment.AbstractGlobalFragment

/**
 * The two callbacks can fire many times, once for the first list found and again for each page
 * that later becomes current.
 */
class ChildFragmentPagerBinder(container: Fragment?,
                               val onFoundRecyclerView: ParamFunction<RecyclerView, Unit>,
                               val onFoundComposeView: ParamFunction<LazyGridState, Unit>) {

    private var parentFragment : Fragment? = container
    /**
     * Set by findContaineeRecyclerView. The attach and detach methods reach its child fragment
     * manager through it, so while it is null no lifecycle callbacks are registered or removed.
     */
    private var childFragment : Fragment? = null
    /**
     * The attached ViewPager2, or null when none is attached. The posted page callback reads it.
     */
    private var viewPager : ViewPager2? = null
    /**
     * The attached classic ViewPager, or null. Both classic-pager listeners read its adapter and
     * current item.
     */
    private var viewPagerSecond : ViewPager? = null
    /**
     * Runs for each fragment whose view is created in the child's fragment manager. It reports
     * only a fragment that is already RESUMED at that moment.
     */
    private val viewPager2FragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated( fm : FragmentManager, f : Fragment, v : View, savedInstanceState : Bundle? ) {
            if( f.lifecycle.currentState == Lifecycle.State.RESUMED ) {
                when( f ) {
                    is AbstractGlobalFragment -> {
                        f.recyclerView?.let { onFoundRecyclerView.invoke( it ) }
                    }
                }
            }
        }
    }

    private val viewPager2PageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected( position : Int ) {
            // Posting runs the lookup on a later main-thread pass, after this selection callback
            // has returned, rather than during the page change.
            viewPager?.post { notifyResumedChildFragment( this@ChildFragmentPagerBinder ) }
        }

        private fun notifyResumedChildFragment( binder : ChildFragmentPagerBinder ) {
            // Takes the first RESUMED fragment among the child manager's fragments as the selected
            // page. It relies on that fragment being the current page.
            binder.childFragment?.ifAddedChildFragmentManager()?.fragments?.firstOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED }?.let {
                when( it ) {
                    is AbstractGlobalFragment -> {
                        it.recyclerView?.let { rv -> binder.onFoundRecyclerView.invoke( rv ) }
                    }
                }
            }
        }
    }

    /**
     * Reports only when the created fragment is the same instance the adapter returns for the
     * current item. If the pager reference is gone, the item index falls back to 0.
     */
    private val viewPagerFragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated( fm : FragmentManager, f : Fragment, v : View, savedInstanceState : Bundle? ) {
            when( val adapter = viewPagerSecond?.adapter ) {
                is FragmentStatePagerAdapter -> adapter.getItem( viewPagerSecond?.currentItem?: 0 )
                is FragmentPagerAdapter -> adapter.getItem( viewPagerSecond?.currentItem?: 0 )
                else -> null
            }?.takeIf {
                it == f
            }?.let {
                when( it ) {
                    is AbstractGlobalFragment -> {
                        it.recyclerView?.let { rv -> onFoundRecyclerView.invoke( rv ) }
                    }
                }
            }
        }
    }

    private val viewPagerPageListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Unlike the lifecycle callback, this does no RESUMED check: it reports the list of
        // whatever fragment the adapter returns for the selected position.
        override fun onPageSelected( position: Int) {

            when (val adapter = viewPagerSecond?.adapter) {
                is FragmentStatePagerAdapter -> adapter.getItem(position)
                is FragmentPagerAdapter -> adapter.getItem(position)
                else -> null
            }?.takeIf {
                when( it ) {
                    is AbstractGlobalFragment -> {
                        it.recyclerView?.let { rv -> onFoundRecyclerView.invoke( rv ) }
                    }
                }
                // The takeIf block only runs the report, and its result is not used.
                true
            }
        }
    }

    /**
     * Entry point: stores the child, then resolves its list once its view exists. Nothing happens
     * when either the parent or the child is null.
     */
    fun findContaineeRecyclerView( childFragment : Fragment? ) {
        this.childFragment = childFragment

        parentFragment?.also { parent ->
            childFragment?.let { child ->
                child.viewLifecycleOwnerLiveData?.apply {
                    // Observing with the parent's view lifecycle removes the observer when the
                    // parent's view is destroyed. The parent must already have a view, because
                    // viewLifecycleOwner throws otherwise.
                    observe( parent.viewLifecycleOwner, object : Observer< LifecycleOwner? > {
                        override fun onChanged( value : LifecycleOwner? ) {
                            // One-shot: the observer removes itself on the first value it
                            // receives, so later recreations of the child's view are not handled.
                            child.viewLifecycleOwnerLiveData.removeObserver( this )

                            child.run {
                                when( this ) {
                                    is AbstractGlobalComposableFragment<*> -> {
                                        // Composable fragments report their grid state without
                                        // checking whether the emitted owner is null.
                                        gridState?.let { onFoundComposeView.invoke( it ) }
                                    }
                                    else -> {
                                        // A null owner means the child has no view, so there is
                                        // nothing to search.
                                        if( value != null ) {
                                            val cView = view as? ViewGroup
                                            when( cView ) {
                                                is RecyclerView -> onFoundRecyclerView.invoke( cView )
                                                is ViewPager -> attachViewPager( cView )
                                                is ViewPager2 -> attachViewPager2( cView )

                                                else -> {
                                                    // Only direct children are checked for pagers. For
                                                    // example, a layout whose second child is a
                                                    // ViewPager still reports a matching RecyclerView
                                                    // found while checking the first child.
                                                    cView?.let { group ->
                                                        // the RecyclerView lookup runs after each child that is not a pager
                                                        for ( index in 0 until group.childCount ) {
                                                            when ( val childView = group.getChildAt( index ) ) {
                                                                is ViewPager -> {
                                                                    attachViewPager( childView )
                                                                    // This return leaves onChanged itself, because let
                                                                    // and for are inline, so the scan stops once a pager
                                                                    // is attached.
                                                                    return
                                                                }
                                                                is ViewPager2 -> {
                                                                    attachViewPager2( childView )
                                                                    return
                                                                }
                                                            }

                                                            ( group.findViewById< RecyclerView >( ViewIds.fragmentRecyclerView )
                                                                ?: group.findViewById< RecyclerView >( ViewIds.recyclerview ) )?.let {
                                                                onFoundRecyclerView.invoke( it )
                                                                return
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } )
                }
            }
        }
    }

    /**
     * Unregisters from the child's manager and from the pager, then forgets the pager.
     */
    private fun detachViewPager2() {
        childFragment?.ifAddedChildFragmentManager()?.run {
            unregisterFragmentLifecycleCallbacks( viewPager2FragmentCallbacks )
        }
        viewPager?.run {
            unregisterOnPageChangeCallback( viewPager2PageCallback )
        }
        viewPager = null
    }

    fun attachViewPager2( viewPager2 : ViewPager2 ) {
        viewPager = viewPager2
        childFragment?.ifAddedChildFragmentManager()?.run {
            // The false argument limits the callbacks to fragments directly in the child's
            // manager, not nested ones.
            registerFragmentLifecycleCallbacks( viewPager2FragmentCallbacks, false )
        }
        viewPager2.run {
            registerOnPageChangeCallback( viewPager2PageCallback )
        }
    }

    private fun detachViewPager() {
        // This path checks isAdded before reaching the child fragment manager.
        childFragment?.takeIf {
            it.isAdded
        }?.ifAddedChildFragmentManager()?.apply {
            unregisterFragmentLifecycleCallbacks( viewPagerFragmentCallbacks )
        }
        viewPagerSecond?.removeOnPageChangeListener( viewPagerPageListener )
        viewPagerSecond = null
    }

    fun attachViewPager( viewPager : ViewPager ) {
        viewPagerSecond = viewPager
        childFragment?.ifAddedChildFragmentManager()?.apply {
            registerFragmentLifecycleCallbacks( viewPagerFragmentCallbacks, false )
        }
        viewPager.addOnPageChangeListener( viewPagerPageListener )
    }

    /**
     * The detach calls run before the fields are nulled, because they need childFragment to reach
     * the fragment manager. Reversing the order would leave the lifecycle callbacks registered.
     */
    fun clear() {
        detachViewPager()
        detachViewPager2()
        parentFragment = null
        childFragment = null
    }

}
