/*
 * Opens a collection layer from a CollectionLayerDiData in one of two ways. If the data carries a
 * non-empty linkUrl, that URL is opened and no fragment is made. Otherwise it builds a
 * CollectionLayerFragment and pushes it onto the activity's stack, using the activity and display
 * mall settings taken from the ScreenContext.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData
import com.minolio.feature.abcmm.presentation.fragment.collection.imgcollection.screen.CollectionLayerFragment

class CollectionLayerLauncher {

    companion object {

        fun addCollectionLayer(diData: CollectionLayerDiData?, logData: ReactingLogData?, bridgeCallback: ScreenContext, onInstanceFragment: (BaseFragment) -> Unit = { _ -> }) {
            // A null diData makes linkUrl null, which counts as empty, so control falls to the
            // else branch. There the null check means nothing happens at all.
            if (!diData?.linkUrl.isNullOrEmpty()) {
                UrlOpener.openUrl(diData?.linkUrl)
            } else {
                if (diData != null) {
                    // A new DisplayMall is built from the callback's siteNo, and isUsingSet is
                    // copied onto it.
                    val displayMall = DisplayMall(bridgeCallback.displayMall.siteNo)
                    displayMall.isUsingSet = bridgeCallback.displayMall.isUsingSet
                    val activity: FragmentActivity = bridgeCallback.fragmentActivity
                    val fragment = CollectionLayerFragment.newInstance(
                        CollectionLayerFragment.Companion.ForwardingData(
                            diData, logData, bridgeCallback
                        ),
                        displayMall
                    )
                    // The caller sees the fragment before addScreen, so it can set it up before it
                    // is added.
                    onInstanceFragment(fragment)
                    FragmentStackManager2.addScreen(activity, fragment)
                }
            }

        }
    }

}
