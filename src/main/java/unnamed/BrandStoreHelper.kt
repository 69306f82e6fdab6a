/*
 * Holds brand store state for a host fragment: brandStoreInfo (display policy and store id) and a
 * weak reference to the fragment. Bundle extras and id updates change brandStoreInfo, which
 * moveHome passes to BrandStoreNavigator. A lazily built ChildFragmentPagerBinder finds child
 * views, and any RecyclerView or LazyGridState it reports is forwarded to the host's parent if
 * that parent is a GnbAppBarContainerFragment.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.melvetix.fragment.dc.ContaineeHost
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.template.presentation.TemplateFragment
import java.io.Serializable
import java.lang.ref.WeakReference

class BrandStoreHelper : BrandStoreHost {
    private var fragmentRef: WeakReference<Fragment>? = null
    /**
     * Built on first access and reads fragment only at that moment, so a later
     * setInitUpdateTargetRecyclerView does not change its container.
     */
    private val containeeHelper by lazy { createContaineeHelper(this) }

    override val containeeBrandStoreHelper: ChildFragmentPagerBinder
        get() = containeeHelper

    override var fragment: WeakReference<Fragment>?
        get() = fragmentRef
        set(value) {
            fragmentRef = value
        }

    /**
     * Starts with the NORMAL policy and an empty id until setBaseExtraData or updateBrandStoreId
     * changes it.
     */
    override var brandStoreInfo = BrandStoreInfo(
        BrandStoreDisplayPolicy.NORMAL,
        "",
    )

    override fun moveHome(extraBundle: Bundle) {
        // A new Bundle copied from extraBundle is passed, so later top-level changes to either
        // bundle don't reach the other.
        BrandStoreNavigator.addBrandStoreFragment(Bundle(extraBundle), brandStoreInfo)
    }

    override fun setBaseExtraData(bundle: Bundle) {
        // When the lookup yields null, for example with no entry under this key, the current info
        // is kept.
        brandStoreInfo = bundle.getParcelableOrNull(
            key = "BUNDLE_KEY_BRAND_STORE_INFO",
            clazz = BrandStoreInfo::class.java,
        ) ?: brandStoreInfo
    }

    override fun setContaineeTemplateFragment(
        helper: ContaineeHost?,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?
    ) {
        helper?.setContaineeFragmentByClassName(
            classNm = TemplateFragment::class.java.name,
            childFm = childFm,
            extraBundle = extraBundle,
            iSerializable = iSerializable,
        )
    }

    override fun setInitUpdateTargetRecyclerView(target: Fragment?) {
        // A null target keeps the previously stored fragment.
        target?.let {
            fragment = WeakReference(it)
        }
    }

    override fun updateBrandStoreId(storeId: String?) {
        // Null or blank ids are ignored, and a valid id is written into the existing info object
        // rather than a new one.
        if (storeId != null && !StringUtils.isBlank(storeId)) {
            brandStoreInfo.storeId = storeId
        }
    }

    override fun updateTargetRecyclerView(childFragment: Fragment?) {
        // Any view found comes back through the callbacks registered in createContaineeHelper.
        containeeBrandStoreHelper.findContaineeRecyclerView(childFragment)
    }

    private fun createContaineeHelper(helper: BrandStoreHelper): ChildFragmentPagerBinder {
        return ChildFragmentPagerBinder(
            container = helper.fragment?.get(),
            onFoundRecyclerView = {
                updateParentRecyclerView(helper, it)
            },
            onFoundComposeView = {
                updateParentComposeView(helper, it)
            }
        )
    }

    private fun updateParentRecyclerView(helper: BrandStoreHelper, rcv: RecyclerView?) {
        rcv?.let {
            // Nothing happens when the fragment was collected, has no parent, or its parent is of
            // another type.
            val parent =
                helper.fragment?.get()?.parentFragment as? GnbAppBarContainerFragment
            parent?.updateTargetRecyclerView(recyclerView = it)
        }
    }

    private fun updateParentComposeView(helper: BrandStoreHelper, rcv: LazyGridState?) {
        rcv?.let {
            val parent =
                helper.fragment?.get()?.parentFragment as? GnbAppBarContainerFragment
            parent?.updateTargetComposeView(composeGrid = it)
        }
    }
}
