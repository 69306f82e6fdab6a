/*
 * Shows a brand store screen. newInstance stores the caller's extra bundle and web URL in the
 * arguments. onCreate reads them back and builds the store parameter, and onCreateView wires the
 * menu header, the child-page container and the view-model observers. The view model delivers the
 * store data, which fills the header, and the current main menu item, whose link opens as a child
 * page whose list becomes the scroll target. A logo click drops the child page and reloads, and a
 * container failure navigates back.
 */
package com.minolio.base.presentation.productlist.specialstore.brand

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.minolio.base.R
import com.minolio.base.data.entity.specialstore.MenuItem
import com.minolio.base.data.entity.specialstore.MenuTree
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.BrandStoreMenuHeaderView
import com.minolio.base.presentation.productlist.specialstore.brand.viewmodel.BrandStoreTemplateViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.minolio.base.data.entity.specialstore.BrandStoreData
import unnamed.BrandStoreHelper
import unnamed.BrandStoreHost
import unnamed.BundleDisplayMall
import com.melvetix.fragment.dc.ContaineeHost as ContaineeManager
import unnamed.FragmentUtils
import unnamed.MallManager
import unnamed.ScrollToTop
import unnamed.StoreHeaderData
import unnamed.ParamData as StoreParam
import unnamed.StoreType

@AndroidEntryPoint
class BrandStoreTemplateFragment : BaseFragment(), BrandStoreHost by BrandStoreHelper() {

    /**
     * Created in onCreateView, so it is null before then; the null-safe calls turn container work
     * done earlier into no-ops.
     */
    private var containeeManager: ContaineeManager? = null
    var storeParam: StoreParam? = null

    private var webUrl: String? = null

    /**
     * This default is replaced in onCreate by the extra bundle that newInstance put in the
     * arguments.
     */
    private var baseBundle: Bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())

    lateinit var brandStoreMenuHeaderView: BrandStoreMenuHeaderView

    /**
     * The GNB is shown whenever existGnbYn is false; for example, existGnbYn true and useGnbYn
     * false gives false.
     */
    val isUseGnb: Boolean
        get() = if (existGnbYn) useGnbYn else true

    // Resets the screen and reloads the store from its main page.
    private fun clickLogo(view: View?) {
        prepareReload()
        resetScrollState()

        // The current child page is removed before reloading, and commitAllowingStateLoss lets
        // that removal commit even after the state has been saved.
        containeeManager?.getContaineeFragment(childFragmentManager)
            ?.let { containeeFragment ->
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.remove(containeeFragment)
                fragmentTransaction.commitAllowingStateLoss()
            }

        loadData()
    }

    override fun loadData() {
        // Falls back to an empty StoreParam if onCreate has not yet set storeParam.
        viewModel.loadData(
            displayMall,
            storeParam ?: StoreParam()
        )
    }

    private val viewModel: BrandStoreTemplateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup): View {
        // The observers' callbacks use brandStoreMenuHeaderView and containeeManager, which are
        // assigned later in this method, so they depend on LiveData delivering only once the view
        // owner is active.
        observeLiveData()
        val view = inflater.inflate(R.layout.fragment_brandstore_template, root, false)
        initMenuHeader(view)
        containeeManager = ContaineeManager(
            R.id.flContainer,
            this,
            null,
            object : ContaineeManager.Callback {
                // Leaves the screen when the contained page cannot be shown.
                override fun onFailure() {
                    // Posting defers the back navigation until the container's failure callback
                    // has returned, instead of popping this fragment during it.
                    Handler(Looper.getMainLooper()).post {
                        FragmentUtils.back(fragmentActivity)
                    }
                }
            }
        )
        return view
    }

    private fun initMenuHeader(view: View) {
        brandStoreMenuHeaderView = view.findViewById(R.id.menuHeaderView)
        // Both header callbacks pass baseBundle, so menus opened from the header carry the extras
        // restored in onCreate.
        brandStoreMenuHeaderView.onMenuClicked = { menuView: View, data: StoreHeaderData ->
            showLeftMenu(
                menuView,
                data,
                baseBundle,
                this
            )
        }

        brandStoreMenuHeaderView.onSubMenuClicked = { menuTree: MenuTree ->
            moveSubMenu(
                baseBundle,
                menuTree
            )
        }
    }

    private fun observeLiveData() {
        viewModel.brandStoreLiveData.observe(viewLifecycleOwner) {
            bindBrandStore(it)
        }

        viewModel.currentMenuMainLiveData.observe(viewLifecycleOwner) {
            openMenuItem(it)
        }
    }

    private fun openMenuItem(menuItem: MenuItem?) {
        // A null item opens nothing and leaves the current child page in place.
        menuItem?.let {
            val bundle = Bundle()
            // The same link is stored under both the templateWebUrl key and the landingUrl key.
            bundle.putString(
                "templateWebUrl",
                it.linkUrl
            )
            bundle.putString(
                "landingUrl",
                it.linkUrl
            )
            bundle.putString(
                "brandId",
                brandStoreId
            )
            BundleDisplayMall.putDisplayMall(bundle, displayMall)

            setContaineeTemplateFragment(
                containeeManager,
                childFragmentManager,
                bundle,
                null
            )

            // Points the scroll controller at the new child page's RecyclerView, if the container
            // finds one.
            containeeManager?.getRecyclerViewFromFragment()?.let { r ->
                scrollController.updateTarget(r)
            }
        }
    }

    override fun onTopClick() {
        val fragment =
            containeeManager?.getContaineeFragment(childFragmentManager)
        // Only child pages that implement ScrollToTop react; for any other page the tap does
        // nothing.
        if (fragment is ScrollToTop) {
            fragment.onTopClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the arguments, so a fragment the system re-creates through the no-arg
        // constructor gets its store back.
        val args = requireArguments()
        // If the key is missing, the default bundle built from the top display mall stays in
        // place.
        args.getBundle(KEY_EXTRA_BUNDLE)?.let { baseBundle = it }
        setBaseExtraData(baseBundle)
        brandStoreType = StoreType.Brand()
        webUrl = args.getString(KEY_WEB_URL)
        // Built after setBaseExtraData has received the bundle, so brandStoreId is read only after
        // the extras are applied.
        storeParam = StoreParam(brandStoreId)

        // isUseGnb is read here, after the extras have been applied.
        headerSettings()
            .setDisplayGnb(isUseGnb)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.setUsingLifeCycle(false)
    }

    override fun isRemoveAsGroup(): Boolean = true

    companion object {
        private const val KEY_EXTRA_BUNDLE = "brandStoreExtraBundle"
        private const val KEY_WEB_URL = "brandStoreWebUrl"

        @JvmStatic
        fun newInstance(
            webUrl: String?,
            extraBundle: Bundle
        ): BrandStoreTemplateFragment {
            val fragment = BrandStoreTemplateFragment()
            // The store is set up from these arguments in onCreate.
            fragment.arguments = BaseFragment.createBundle(BundleDisplayMall.getDisplayMall(extraBundle)).apply {
                putBundle(KEY_EXTRA_BUNDLE, extraBundle)
                putString(KEY_WEB_URL, webUrl)
            }

            return fragment
        }

        /**
         * Null data leaves the header untouched. For a store named X, reactingDepth1 becomes
         * "X_공식브랜드관_메인".
         */
        fun BrandStoreTemplateFragment.bindBrandStore(data: BrandStoreData?) {
            data?.let {
                reactingDepth1 = String.format(
                    "%s_공식브랜드관_메인",
                    data.menu.storeName
                )
                brandStoreMenuHeaderView.setData(data, this)
                // The logo handler is attached again on every bind, so a new menuBarView from
                // setData still reloads the store.
                brandStoreMenuHeaderView.menuBarView.onLogoClicked = ::clickLogo
            }
        }
    }

}
