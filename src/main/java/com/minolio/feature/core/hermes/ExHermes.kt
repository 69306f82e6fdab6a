/*
 * Binds an AdapterDependencyHolder to a RecyclerView and ties their cleanup to the lifecycle of
 * the fragment or activity that hosts the view. Each set*State entry point clears the adapter when
 * given a null holder. Otherwise it resolves a LifecycleOwner from the view, and throws if there
 * is none. It then builds the adapter, and for the grid variants a GridLayoutManager that takes
 * per-position spans from that adapter, before calling setState. setState registers a destroy hook
 * that undoes the binding, then hands the adapter to both the holder and the view.
 */
package com.minolio.feature.core.hermes

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AdapterDependencyHolder
import unnamed.AdapterItem
import unnamed.GridAdapter
import unnamed.TabGridAdapter

/**
 * Runs block with the receiver as this and returns the receiver, exactly like apply; createChild
 * below does the same.
 */
fun <T> T.attachRoot(block: T.() -> Unit) = this.apply(block)

fun <T> T.createChild(block: T.() -> Unit): T = apply(block)

// Walks up the context chain to the first activity; null when that activity is not a T.
@RestrictTo(RestrictTo.Scope.LIBRARY)
inline fun <reified T : ComponentActivity> findActivity(view: View): T? {
    var ctx = view.context
    while(ctx is ContextWrapper) {
        // The T check comes before the Activity check, so an activity of the wanted type is
        // returned rather than ending the walk.
        if(ctx is T) {
            return ctx
        } else if(ctx is Activity) {
            break
        }
        // Steps one wrapper inward; the loop ends once the context is no longer a ContextWrapper.
        ctx = ctx.baseContext
    }
    return null
}

@RestrictTo(RestrictTo.Scope.LIBRARY)
fun findFragmentOrNull(view: View): Fragment? {
    return try {
        // findFragment throws IllegalStateException when the view is not inside a fragment's view
        // hierarchy, which is turned into null here.
        view.findFragment<Fragment>()
    } catch (e: IllegalStateException) {
        null
    }
}

@RestrictTo(RestrictTo.Scope.LIBRARY)
fun findLifecycleOwner(view: View): LifecycleOwner? {
    val fragment = findFragmentOrNull(view)
    return if(fragment != null) {
        // Prefers the fragment's view lifecycle, so cleanup runs when the fragment's view is
        // destroyed rather than the fragment itself.
        fragment.viewLifecycleOwner ?: findActivity<ComponentActivity>(view)
    } else {
        findActivity<ComponentActivity>(view)
    }
}

@RestrictTo(RestrictTo.Scope.LIBRARY)
fun LifecycleOwner.onDestroy(runnable: () -> Unit) {
    lifecycle.onDestroy(runnable)
}

@RestrictTo(RestrictTo.Scope.LIBRARY)
fun Lifecycle.onDestroy(runnable: () -> Unit) {
    val lifecycle = this
    // The observer removes itself after running, so each registration fires runnable at most once.
    addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            runnable()
            lifecycle.removeObserver(this)
        }
    })
}

fun <T : AdapterItem> RecyclerView.setGridState(holder: AdapterDependencyHolder<T>?) {
    if (holder == null) {
        this.adapter = null
        return
    }
    val owner =
        findLifecycleOwner(this) ?: throw IllegalStateException("Set argument after attaching on the activity or fragment. It's essential to prevent memory leak  ")
    val adapter = GridAdapter<T>(owner)
    // Example: with defaultSpanSize 2, an item whose adapter span is 2 fills a row, and one with
    // span 1 takes half.
    val layoutManager = GridLayoutManager(this.context, holder.defaultSpanSize)
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return adapter.getSpanCount(position)
        }
    }
    this.layoutManager = layoutManager
    // Removing the animator means item changes redraw without animation.
    this.itemAnimator = null
    this.setHasFixedSize(true)
    adapter.setHasStableIds(true)
    setState(holder, adapter, owner)
}

/**
 * No layout manager is set here, so the RecyclerView keeps whatever one it already has.
 */
fun <T : AdapterItem> RecyclerView.setLinearState(holder: AdapterDependencyHolder<T>?) {
    if (holder == null) {
        this.adapter = null
        return
    }
    val owner =
        findLifecycleOwner(this) ?: throw IllegalStateException("Set argument after attaching on the activity or fragment. It's essential to prevent memory leak  ")
    val adapter = GridAdapter<T>(owner)
    setState(holder, adapter, owner)
}

fun <T : AdapterItem> RecyclerView.setState(
    viewSate: AdapterDependencyHolder<T>,
    adapter: GridAdapter<T>,
    owner: LifecycleOwner? = null
) {
    // Without an owner, no destroy hook is registered, and the adapter and holder stay linked
    // until replaced.
    if (owner != null) {
        // Release the adapter and the model once the owner is destroyed
        owner.onDestroy {
            this.adapter = null
            viewSate.onDestroyModel()
            viewSate.setAdapterDependency(null)
        }
    }
    // The hook is registered first, so a holder bound here is always released on ON_DESTROY.
    viewSate.setAdapterDependency(adapter)
    this.adapter = adapter
}

fun <T : AdapterItem> RecyclerView.setTabGridState(
    viewSate: AdapterDependencyHolder<T>?,
    useAnimation: Boolean?
) {
    if (viewSate == null) {
        this.adapter = null
        return
    }
    val owner =
        findLifecycleOwner(this) ?: throw IllegalStateException("Set argument after attaching on the activity or fragment. It's essential to prevent memory leak  ")
    val adapter = TabGridAdapter<T>(owner)
    val layoutManager = GridLayoutManager(this.context, viewSate.defaultSpanSize)
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return adapter.getSpanCount(position)
        }
    }

    this.layoutManager = layoutManager
    // Only true keeps the existing animator, with change duration 0; false or null removes the
    // animator entirely.
    if (useAnimation == true) {
        this.itemAnimator?.let {
            it.changeDuration = 0
        }
    } else {
        this.itemAnimator = null
    }

    this.setHasFixedSize(true)
    setState(viewSate, adapter, owner)
}
