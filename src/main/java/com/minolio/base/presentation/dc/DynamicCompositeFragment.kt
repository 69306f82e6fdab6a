/*
 * Hosts a single child fragment inside its container, under a template title bar and an optional
 * GNB, and loads that child by web URL or by class name. newInstance reads the extra bundle for
 * the title, a serializable parameter and the landing URL's mGnbYn flag. onCreateContaineeView
 * then builds the ContaineeHelper and the title bar, and loadData places the child once the view
 * lifecycle has started. setCategory, setTitle, setTitleBtn and setTitleUnfreeze push data into
 * titleBar, which is lateinit, so they must only be called after the view has been created.
 */
package com.minolio.base.presentation.dc

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.minolio.base.data.entity.template.TOptionItem as TOptnListItem
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.titlebar.TemplateTitleBarView
import java.io.Serializable
import com.melvetix.fragment.dc.ContaineeHost as ContaineeHelper
import unnamed.FragmentStack
import unnamed.LayoutIds
import unnamed.BundleDisplayMall as MallBundleUtil
import unnamed.ReactingLogger
import unnamed.TitleBarCallback
import unnamed.TopClickable
import unnamed.ViewIds

/**
 * Logic 을 프래그먼트에 넣지 않고 Container 방식으로 길게 쓸 때.
 */
open class DynamicCompositeFragment : GnbAppBarContainerFragment() {
    /**
     * When a container holder exists, loadData uses this before targetName.
     */
    private var webUrl : String? = null
    private var targetName : String? = null
    private var titleText : String =""
    private var extraParam: Serializable? = null
    private var extraBundle: Bundle? = null
    private var containeeHolder: ContaineeHelper? = null
    var displayGnb = true
    var screenName : String? = null

    override fun onCreateContaineeView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(LayoutIds.fragment_dynamic_composite, parent, false)
        containeeHolder = ContaineeHelper(ViewIds.flContainer, this, null, object: ContaineeHelper.Listener {
            override fun onFailure() {
                // The back navigation is posted instead of run directly, so it happens after the
                // current call has returned.
                Handler().post{
                    FragmentStack.back(fragmentActivity)
                }
            }
        })


        // Assigned only here, so calling the setters below before the view exists throws
        // UninitializedPropertyAccessException.
        titleBar = view.findViewById(ViewIds.tbTitle)
        titleBar.bridgeCallback = this
        titleBar.addCallback(object: TitleBarCallback {
            override fun onClickButton(buttonType: String, extra: Any?) {
                // Only BACK is handled. The navigation always happens, but the log is sent only
                // when screenName is set.
                if (buttonType == "BACK") {
                    FragmentStack.back(fragmentActivity)
                    screenName?.let {
                        ReactingLogger.sendReacting(it, "헤더", "뒤로가기")
                    }
                }
            }
        })
        titleBar.setVisibility(View.VISIBLE)
        // An empty title from readArguments leaves the title bar's own title in place.
        if(titleText.isNotEmpty()){
            titleBar.setTitle(titleText)
        }
        return view
    }

    lateinit var titleBar : TemplateTitleBarView

    fun readArguments(extraBundle: Bundle) {
        this.extraBundle = extraBundle
        titleText = extraBundle.getString("extra_key_title_data", "")
        extraParam = extraBundle.getSerializable("extra_key_param_data")
        try{
            // mGnbYn=N in the landing url hides the GNB
            val mallLandingUrl = MallBundleUtil.getLandingUrl(extraBundle)
            val mGnbYn = Uri.parse(mallLandingUrl).getQueryParameter("mGnbYn")
            // The comparison ignores case, so "n" also hides the GNB, while a missing parameter
            // (null) or any other value shows it. If parsing throws, displayGnb keeps its previous
            // value, which starts as true.
            displayGnb = !"N".equals(mGnbYn, true)
        }catch (e: Exception){
        }
    }

    val innerChildFragment : Fragment?
    get() = findChildBaseFragment()

    companion object {
        @JvmStatic
        fun newInstance(webUrl: String?, targetNm:String?, extraBundle: Bundle) : DynamicCompositeFragment {
            val result = DynamicCompositeFragment()
            // Runs before arguments is replaced, and the new arguments bundle holds only the
            // display mall. The other values read from extraBundle live only in fields.
            result.readArguments(extraBundle)
            result.targetName = targetNm
            val mall = MallBundleUtil.getDisplayMall(extraBundle)
            val bundle = BaseFragment.createBundle(mall)
            result.arguments = bundle
            result.webUrl = webUrl

            // Repeats the mGnbYn check so that gnbOption also gets the flag. readArguments alone
            // sets only displayGnb.
            try{
                val mallLandingUrl = MallBundleUtil.getLandingUrl(extraBundle)
                val mGnbYn = Uri.parse(mallLandingUrl).getQueryParameter("mGnbYn")
                result.displayGnb = !"N".equals(mGnbYn, true)
                result.gnbOption.isDisplayGnb = result.displayGnb
            }catch (e: Exception){
            }

            return result
        }
    }

    override fun loadData() {
        // The block starts once the view lifecycle reaches STARTED and is cancelled when that view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The URL path returns early, so when a holder exists targetName is ignored. If the
            // holder is null, control falls through to the class-name branch.
            webUrl?.let { WebUrl ->
                 containeeHolder?.let { Holder ->
                     Holder.setContaineeFragmentByUrl(displayMall,WebUrl, childFragmentManager,extraBundle, extraParam)
                     baseSlidingHelper.updateTarget(containeeHolder?.getRecyclerViewFromFragment())
                     return@launchWhenStarted
                }

            }
            targetName?.let { targetCls ->
                containeeHolder?.let { Holder ->
                    Holder.setContaineeFragmentByClassName(targetCls, childFragmentManager,extraBundle, extraParam)
                }

            }

            // Reached for the class-name path, or when neither a URL nor a class name was loaded.
            baseSlidingHelper.updateTarget(containeeHolder?.getRecyclerViewFromFragment())

        }

    }


    override fun onTopClick() {
        val containeeFragment = containeeHolder?.getContaineeFragment(childFragmentManager)
        if (containeeFragment is TopClickable) {
            (containeeFragment as TopClickable?)?.onTopClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.setUsingLifeCycle(false)
    }

    override fun isRemoveAsGroup(): Boolean {
        return true
    }

    fun setCategory(ctgData : ArrayList<TOptnListItem>?){
        ctgData?.let { ctgDatas ->
            for(i in ctgDatas){
                // Only LEFT_CZ_CATE items with data are used. If several of them match, the last
                // one's values are the ones left on the title bar.
                if(i.optnId == "LEFT_CZ_CATE" &&  (i.optnData != null)){
                    titleBar.setIReacting(CategoryReacting(i))
                    // For a level "1" category, the prior-list entry with the same id is copied
                    // into priorCtgInfo and marked selected, and the current category then gets a
                    // fixed label and priorCtgInfo's id. Example: current id "10" and a prior
                    // entry "10" named Shoes give priorCtgInfo Shoes/10 (selected) and current
                    // "10" with the label. These changes are made to the items that were passed
                    // in.
                    if(i.optnData.currDispCtg.dispCtgLvl == "1"){
                        for(j in i.optnData.priorCtgList){
                            if(j.dispCtgId == i.optnData.currDispCtg.dispCtgId){
                                i.optnData.priorCtgInfo.dispCtgNm = j.dispCtgNm
                                i.optnData.priorCtgInfo.dispCtgId = j.dispCtgId
                                i.optnData.priorCtgInfo.linkUrl = j.linkUrl
                                i.optnData.priorCtgInfo.selected = true
                            }
                        }

                        i.optnData.currDispCtg.dispCtgNm = "전체보기"
                        i.optnData.currDispCtg.dispCtgId = i.optnData.priorCtgInfo.dispCtgId
                    }

                    titleBar.setCtgInfo(i.optnData.currDispCtg, i.optnData.priorCtgInfo)
                    titleBar.setCtgList(i.optnData.siblingCtgList, i.optnData.priorCtgList)
                }
            }
        }
    }

    fun setTitle(titleText : String?){
        // A null or empty title is set as "", which clears the title instead of leaving it
        // unchanged.
        titleBar.setTitle( if(titleText == null || titleText.isEmpty()) "" else titleText )
        titleBar.setVisibility(View.VISIBLE)
    }

    fun setTitleBtn(headerBtnLists: ArrayList<TOptnListItem>?){
        // Stays null, and null is passed to setServerBasedButtons, when either screenName or
        // headerBtnLists is null.
        var list : ArrayList<TOptnListItem>? = null
        screenName?.let { screenName ->
            headerBtnLists?.let { headerBtnList ->
                list = arrayListOf<TOptnListItem>().apply {
                    headerBtnList.forEach {
                        val reactId  = screenName + "|" + "헤더"
                        // Each button is copied with reactPrefix set to screenName, "|" and the
                        // header label (for example "Home|헤더") and useGnbYn set to the current
                        // displayGnb.
                        this.add(it.copy(reactPrefix = reactId, useGnbYn = displayGnb))
                    }
                }
            }


        }
        titleBar.setServerBasedButtons(list)

    }

    fun setTitleUnfreeze() {
        // Passes the title bar to the base class so it can be positioned below the GNB when the
        // GNB is hidden.
        updateToBelowGnbViewWhenGnbHidden(titleBar)
    }

}
