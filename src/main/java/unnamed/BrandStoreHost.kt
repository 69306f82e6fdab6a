/*
 * Declares what a brand-store host must expose: child fragment and recycler view targets, a weakly
 * held fragment, brand store info and extra bundle data, plus moving home and switching the store
 * id.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melvetix.fragment.dc.ContaineeHost
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import java.io.Serializable
import java.lang.ref.WeakReference

interface BrandStoreHost {
    fun setInitUpdateTargetRecyclerView(target: Fragment?)
    fun updateTargetRecyclerView(childFragment: Fragment?)
    fun setContaineeTemplateFragment(
        helper: ContaineeHost?,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?
    )
    /**
     * Because the fragment is held weakly, the host does not keep it reachable, and it may be
     * cleared.
     */
    var fragment: WeakReference<Fragment>?
    val containeeBrandStoreHelper: ChildFragmentPagerBinder
    var brandStoreInfo: BrandStoreInfo
    fun setBaseExtraData(bundle: Bundle)
    fun moveHome(bundle: Bundle)
    fun updateBrandStoreId(brandStoreId: String?)
}
