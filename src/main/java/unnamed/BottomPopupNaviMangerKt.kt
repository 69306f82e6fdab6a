/*
 * Shows a bottom popup once its images are prefetched or a timer runs out, whichever happens
 * first. The public openBottomPopup overloads return early for null items or when the
 * accessibility check returns true. Otherwise they build a BottomPopupFragment and pass it to
 * launchBottomPopup, which starts Fresco prefetches and a 2-second timer that both feed one
 * main-thread actor. That actor runs a callback that finds a FragmentContainer, either a matching
 * MallMainFragment or the target's topmost ancestor. showBottomPopup then swaps the popup in at
 * once, or for an AbstractGlobalFragment waits for its data set, a network failure or a 3.5-second
 * timeout before posting the swap to its RecyclerView.
 */
@file:JvmName("BottomPopupNaviMangerKt")

package unnamed

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.api.launch.option.data.PopupItemDiData
import com.environs.SsgApplication
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.melvetix.data.DisplayMall
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.LayerContainerFragment
import com.milelia.bottom.ui.BottomPopupFragment
import com.minolio.feature.mallmain.MallMainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.ImageUrls as ImageSizeConfig

@Suppress("unused")
private fun replaceBottomPopup(iGlobalContainer: FragmentContainer, childFragment: Fragment) {
    // Any exception from the transaction is printed and swallowed, so a failed swap leaves the
    // popup unshown without crashing the caller.
    try {
        val iGlobalFragmentManager = iGlobalContainer.containerFragment.childFragmentManager
        val supportFragmentManager = iGlobalFragmentManager
        val tft = supportFragmentManager.beginTransaction()
        // Only the first layer container that already holds a BottomPopupFragment is removed, so
        // the new popup replaces it rather than stacking on top of it.
        iGlobalContainer.containerFragment.childFragmentManager.fragments.firstOrNull {
            it is LayerContainerFragment && it.currentFragment is BottomPopupFragment
        }?.let {
            tft.remove(it)
        }

        // The new fragment goes into the container's root view id; if that view is null, only the
        // removal is committed.
        iGlobalContainer.containerFragment.view?.let { rootView ->
            tft.add(
                rootView.id,
                childFragment,
                FragmentStackManager2.createFragmentTag(rootView.id, childFragment)
            )
        }

        // Commits synchronously and does not throw when state is already saved, so the swap is
        // done before this function returns.
        tft.commitNowAllowingStateLoss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@Suppress("unused")
private fun prefetchBottomPopupImages(
    r: ArrayList<PopupItemDiData>,
    t: () -> Unit
) {
    // Filled only inside the launched coroutine, one Deferred per item.
    val s = mutableListOf<kotlinx.coroutines.Deferred<Boolean>>()

    // Runs on a background dispatcher, so t is also invoked off the main thread.
    CoroutineScope(Dispatchers.Default).launch {
        r.forEach { item ->
            val resizedNewUrl = ImageSizeConfig.getResizedNewUrl(item.imgFileNm, 200)

            s.add(
                async {
                    // prefetchImage reports failure as false rather than throwing, so one bad
                    // image neither cancels its siblings nor keeps t from running.
                    prefetchImage(SsgApplication.getContext(), resizedNewUrl)
                }
            )
        }

        // With an empty list this returns at once and t runs immediately.
        s.awaitAll()

        t()
    }
}

@Suppress("unused")
private fun postReplaceBottomPopup(
    recyclerView: RecyclerView?,
    ez: FragmentContainer,
    childFragment: LayerContainerFragment,

) {
    // Posting queues the swap on the view's message queue instead of running it now; a null
    // RecyclerView means the popup is never shown.
    recyclerView?.post {
        runReplaceBottomPopup(ez, childFragment)
    }
}

@Suppress("unused")
private fun runReplaceBottomPopup(ez: FragmentContainer, fragment: LayerContainerFragment) {
    replaceBottomPopup(
        iGlobalContainer = ez,
        childFragment = fragment
    )
}

@Suppress("unused")
private fun isSameSite(containerFragment: BaseFragment, fragment: LayerContainerFragment): Boolean {
    val containerSiteNo = containerFragment.displayMall.siteNo
    // Site number from the display mall in the popup's arguments; missing arguments give null.
    val fragmentSiteNo = fragment.arguments?.let { fragmentArguments ->
        fragmentArguments.getDisplayMall()
    }?.siteNo

    // TextUtils.equals treats two nulls as equal, so a container and a popup that both lack a site
    // number count as the same site.
    return TextUtils.equals(containerSiteNo, fragmentSiteNo)
}

@Suppress("unused")
private fun launchBottomPopup(
    tempItems: ArrayList<PopupItemDiData>,
    s: LayerContainerFragment,
    r: (LayerContainerFragment) -> Unit
){
    // Together with the actor's single receive, this keeps r to at most one run, whichever signal
    // arrives first.
    var isDone = false
    // The actor runs on Dispatchers.Main, so r and the fragment transaction it leads to happen on
    // the main thread even when the prefetch finishes in the background; after one receive the
    // actor ends and later trySend calls fail without throwing.
    val a = CoroutineScope(Dispatchers.Main).actor<LayerContainerFragment>(capacity = 1) {
        receive()
        if(!isDone){
            isDone = true
            r(s)
        }
    }

    // Fallback: after 2000 ms the popup is sent even if prefetching has not finished; with the
    // interval equal to the duration, onTick does no work.
    val timer = object : CountDownTimer(2000, 2000) {
        override fun onTick(millisUntilFinished: Long) = Unit
        override fun onFinish() {
            a.trySend(s)
        }
    }

    timer.start()

    // Finishing all prefetches cancels the timer and sends s, so the popup waits at most two
    // seconds for images.
    prefetchBottomPopupImages(tempItems) {
        cancelTimerAndSend(timer,a,s)
    }
}

@Suppress("unused")
private fun cancelTimerAndSend(
    timer: CountDownTimer,
    zgg1: SendChannel<LayerContainerFragment>,
    fragment: LayerContainerFragment
) {
    // Cancelling first keeps the timer from queuing a second send.
    timer.cancel()
    zgg1.trySend(fragment)
}

@Suppress("unused")
private suspend fun prefetchImage(context: Context, imgUrl: String): Boolean {
    // Resumes false for an invalid URL, a cancelled request or a failure, and true on success or
    // when the image is already cached in both places.
    return suspendCancellableCoroutine { k ->
        if (!imgUrl.isValid()) {
            k.resume(false)
            return@suspendCancellableCoroutine
        }

        val imagePipeline = Fresco.getImagePipeline()
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).build()
        val d = object : BaseRequestListener() {
            override fun onRequestCancellation(requestId: String) {
                k.resume(false)
            }

            override fun onRequestFailure(
                request: ImageRequest,
                requestId: String,
                throwable: Throwable,
                isPrefetch: Boolean
            ) {
                k.resume(false)
            }

            override fun onRequestSuccess(
                request: ImageRequest,
                requestId: String,
                isPrefetch: Boolean
            ) {
                k.resume(true)
            }
        }

        // Example: an image already in the bitmap memory cache but not on disk is only written to
        // disk; one found in both caches resolves true without any request.
        if (!imagePipeline.isInBitmapMemoryCache(imageRequest)) {
            imagePipeline.prefetchToBitmapCache(imageRequest, context, d)
        } else if (!imagePipeline.isInDiskCacheSync(imageRequest)) {
            imagePipeline.prefetchToDiskCache(imageRequest, context, d)
        } else {
            k.resume(true)
        }
    }
}

@Suppress("unused")
private fun createBottomPopupCallback(activity: FragmentActivity): (LayerContainerFragment) -> Unit {
    return { fragment ->
        showBottomPopupInMainFragment(activity, fragment)
    }
}

@Suppress("unused")
fun openBottomPopup(
    activity: FragmentActivity,
    displayMall: DisplayMall?,
    tempItems: ArrayList<PopupItemDiData>?
) {
    // Null items mean no popup.
    if (tempItems == null) return

    // A true result from the accessibility check suppresses the popup entirely.
    if (AccessibilityUtils.checkAccessibilityPermissions(activity)) {
        return
    }

    // Always uses PopupType.LAUNCH and leaves the choice of host to showBottomPopupInMainFragment.
    launchBottomPopup(
        tempItems = tempItems,
        s = BottomPopupFragment.newInstance(
            displayMall,
            tempItems,
            BottomPopupFragment.PopupType.LAUNCH
        ),
        r = createBottomPopupCallback(activity)
    )
}

@Suppress("unused")
private fun replaceBottomPopupIfPossible(
    root: Fragment?,
    it: LayerContainerFragment
) {
    // A null root, or one that is not a FragmentContainer, drops the popup without notice.
    root
        .let { it as? FragmentContainer }
        ?.let { container ->
            showBottomPopup(container, it)
        }
}

@Suppress("unused")
private fun showBottomPopup(v: FragmentContainer, u: LayerContainerFragment) {
    // When the current fragment is not global, the popup is swapped in immediately with no site
    // check.
    if (v.currentFragment is AbstractGlobalFragment) {
        val t = v.currentFragment as? AbstractGlobalFragment ?: return

        // Data already loaded: show at once, but only when the container's site matches the
        // popup's.
        if (t.viewModel.adapterDataSet.value == true) {
            if (isSameSite(v.containerFragment, u)) {
                postReplaceBottomPopup(t.recyclerView, v, u)
            }
        } else {
            var isDone = false
            var s: Observer<Boolean>? = null

            // Shows the popup once the data set is loaded, the network fails or the timer runs out
            val a = CoroutineScope(Dispatchers.Main).actor<Boolean>(capacity = 1) {
                val isDataSetLoaded = receive()
                // Only true is ever sent, so the first message shows the popup; the isDone flag
                // and the single receive stop any repeat.
                if (isDataSetLoaded && !isDone) {
                    isDone = true

                    // Detaching the observer here stops later data-set changes from sending again.
                    s?.let { t.viewModel.adapterDataSet.removeObserver(it) }

                    // Unlike the loaded branch, the site here comes from the global fragment's own
                    // displayMall, not from the container's.
                    val isSite = TextUtils.equals(
                        t.displayMall.siteNo,
                        u.arguments?.let { fragmentArguments ->
                            fragmentArguments.getDisplayMall()
                        }?.siteNo
                    )
                    if (isSite) {
                        postReplaceBottomPopup(t.recyclerView, v, u)
                    }
                }
            }

            // Times out after 3500 ms; the 500 ms ticks do no work.
            val b = object : CountDownTimer(3500, 500) {
                override fun onTick(millisUntilFinished: Long) = Unit
                override fun onFinish() {
                    //timeout
                    a.trySend(true)
                }
            }
            b.start()

            // False values are ignored, so the timer keeps running until a true value or the
            // timeout.
            s = Observer { isDataSetLoaded ->
                sendIfReady(b,a,isDataSetLoaded)
            }
            t.viewModel.adapterDataSet.observe(t, s)
            // The observer removes itself on the first value, so only the first network state
            // counts; Fail ends the wait early, and any other outcome leaves it to the data set or
            // the timer.
            t.viewModel.networkState.observe(t, object :
                Observer<Outcome> {
                override fun onChanged(value: Outcome) {
                    t.viewModel.networkState.removeObserver(this)
                    if (value == Outcome.Fail) {
                        b.cancel()
                        a.trySend(true)
                    }
                }
            })
        }
    } else {
        replaceBottomPopup(v, u)
    }
}

/**
 * Shows the popup on the first MallMainFragment whose site matches the popup's site.
 *
 * @param activity
 * @param fragment
 */
@Suppress("unused")
private fun showBottomPopupInMainFragment(activity: FragmentActivity, fragment: LayerContainerFragment) {

    // Only the activity's top-level fragments are checked, and return stops at the first
    // MallMainFragment with a matching site, so at most one host gets the popup.
    activity.supportFragmentManager.fragments.forEach {
        if (it is MallMainFragment) {
            if(isSameSite(it, fragment)) {
                showBottomPopup(it, fragment)
                return
            }
        }
    }
}

@Suppress("unused")
private fun sendIfReady(
    timer: CountDownTimer,
    zgg1: SendChannel<Boolean>,
    isReady: Boolean
) {
    // A false value leaves the timer running.
    if (isReady) {
        timer.cancel()
        zgg1.trySend(true)
    }
}

@Suppress("unused")
fun openBottomPopup(
    activity: FragmentActivity,
    displayMall: DisplayMall?,
    tempItems: ArrayList<PopupItemDiData>?,
    type: BottomPopupFragment.PopupType,
    targetFragment: BaseFragment
) {
    if (tempItems == null) return

    if (AccessibilityUtils.checkAccessibilityPermissions(activity)) {
        return
    }

    // The host is the topmost ancestor of targetFragment, never targetFragment itself.
    val root = findRootFragment(targetFragment)

    launchBottomPopup(
        tempItems = tempItems,
        s = BottomPopupFragment.newInstance(
            displayMall,
            tempItems,
            type
        )
    ) {
        // Called from the main-thread actor once images are ready or the timer fires.
        replaceBottomPopupIfPossible(root, it)
    }
}

@Suppress("unused")
private fun findRootFragment(targetFragment: BaseFragment) :Fragment? {
    // Example: target inside A inside B, with B at the top: root starts at A, the loop moves it to
    // B, and B's null parent breaks out, returning B; a target with no parent returns null.
    var root: Fragment? = targetFragment.parentFragment

    var parentFragment = root
    while (true) {
        parentFragment = parentFragment?.parentFragment ?: break
        root = parentFragment
    }

    return root
}
