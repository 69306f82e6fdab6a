/*
 * Hosts a swipeable list of live-commerce items and closes when the background or the arrow is
 * tapped. newInstance stores the mall and link URL in the arguments. The view model factory reads
 * the URL back from there. On view creation, the logo, its top margin and the text margin are each
 * picked by passing displayMall and three lambdas to MallValueSelector.invokeMethod. The swipe
 * view is then initialised, and it is refilled whenever the view model's live list changes.
 */
package com.minolio.feature.nontemplate.livecommerce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.nontemplate.livecommerce.viewmodel.LiveCommerceMultiViewModel
import com.minolio.feature.template.presentation.unit.ssglive.swipe.view.TSsgLiveSwipe01View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BaseUnitViewHolder as BaseViewHolder
import unnamed.DensityUtils
import unnamed.LiveCommerceMultiBinding
import unnamed.LiveCommerceMultiRepository
import kr.co.minolio.R
import unnamed.StoreCommonUtil as MallValueSelector
import kotlin.math.roundToInt

@AndroidEntryPoint
class LiveCommerceMultiFragment : Hilt_LiveCommerceMultiFragment<LiveCommerceMultiBinding>() {

    /**
     * Lazy, so binding is first read when swipeView or recyclerView is accessed. That access must
     * come after the binding is inflated.
     */
    private val swipeView: TSsgLiveSwipe01View by lazy {
        binding.vSwipe
    }

    /**
     * Set by newInstance, which also stores it in arguments so it survives recreation. The view
     * model factory prefers the arguments copy.
     */
    private var linkUrl: String = ""
    override fun getEnterAnimationDirection(): String = "TOP"

    override fun getExitAnimationDirection(): String = "BOTTOM"

    override val recyclerView: RecyclerView get() = swipeView

    @Inject
    lateinit var repository: LiveCommerceMultiRepository

    /**
     * The URL comes from arguments first. After recreation the field is back to "", so the
     * arguments copy is the one that survives.
     */
    override val viewModel: LiveCommerceMultiViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return LiveCommerceMultiViewModel(this@LiveCommerceMultiFragment, repository, arguments?.getString(ARG_LINK_URL) ?: linkUrl) as T
            }
        }
    }

    /**
     * Inflates with LayoutInflater.from(context) and not the passed inflater. Both the root and
     * the arrow clicks lead to onFinish.
     */
    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LiveCommerceMultiBinding {
        return LiveCommerceMultiBinding.inflate(LayoutInflater.from(context), container, false).apply {
            flRoot.setOnClickListener(this@LiveCommerceMultiFragment::onRootClick)
            ivArrow.setOnClickListener(this@LiveCommerceMultiFragment::onArrowClick)
        }
    }

    companion object {
        private const val ARG_LINK_URL = "LiveCommerceMultiFragment.linkUrl"

        /**
         * The URL is put into the bundle returned by createBundle, after it is assigned. A null
         * linkUrl is stored as "". If arguments were null, the URL would live only in the field.
         */
        fun newInstance(displayMall: DisplayMall, linkUrl: String?): LiveCommerceMultiFragment {
            return LiveCommerceMultiFragment().apply {
                arguments = BaseFragment.createBundle(displayMall)
                this.linkUrl = linkUrl ?: ""
                arguments?.putString(ARG_LINK_URL, this.linkUrl)
            }
        }
    }

    /**
     * Delegates the initial load to the view model, which publishes results through
     * liveListLiveData.
     */
    override fun loadData() {
        viewModel.loadInit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.ivLive) {
            background = ContextCompat.getDrawable(
                context,
                MallValueSelector.invokeMethod(
                    displayMall,
                    { getEmallLogoRes() }, { getEmallLogoResAlt() }, { getSsgLogoRes() }
                )
            )
            // The cast requires MarginLayoutParams and throws otherwise. Reassigning layoutParams
            // makes the new margin take effect.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = MallValueSelector.invokeMethod(
                    displayMall,
                    { getLogoTopMarginSmall(this@with) }, { getLogoTopMarginAlt(this@with) }, { getLogoTopMarginLarge(this@with) }
                )
            }
        }

        with(binding.tvLive) {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = MallValueSelector.invokeMethod(
                    displayMall,
                    { getTextTopMargin(this@with) }, { getTextTopMarginAlt(this@with) }, { getNoMargin() }
                )
            }
        }

        binding.vSwipe.initView(
            BaseViewHolder.ViewHolderProperty(this, videoViewModel),
            16
        )

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null list
        // throws at !!.
        viewModel.liveListLiveData.observe(viewLifecycleOwner) { list ->
            runWithLock {
                binding.vSwipe.setData(list!!)
            }
        }
    }

    /**
     * Both tap handlers close the screen through onBackPressed, so they behave the same.
     */
    private fun onFinish() {
        onBackPressed()
    }

    private fun onRootClick(view: View) {
        onFinish()
    }

    private fun onArrowClick(view: View) {
        onFinish()
    }

    /**
     * Rounds the float pixel value. For example, if dpToPxInFloat returns 19.5, roundToInt gives
     * 20, since ties round up.
     */
    private fun getLogoTopMarginSmall(view: ImageView): Int {
        return DensityUtils.dpToPxInFloat(view.context, 20f).roundToInt()
    }
    /**
     * Uses the same 20 dp as the small variant, so these two lambdas give equal margins.
     */
    private fun getLogoTopMarginAlt(view: ImageView): Int {
        return DensityUtils.dpToPxInFloat(view.context, 20f).roundToInt()
    }
    private fun getLogoTopMarginLarge(view: ImageView): Int {
        return DensityUtils.dpToPxInFloat(view.context, 30f).roundToInt()
    }

    private fun getEmallLogoRes(): Int = R.drawable.sl_all_img_logo_emall_many
    /**
     * Returns the same drawable as getEmallLogoRes.
     */
    private fun getEmallLogoResAlt(): Int = getEmallLogoRes()
    private fun getSsgLogoRes(): Int = R.drawable.sl_all_img_logo_ssg

    private fun getTextTopMargin(view: TextView): Int {
        return DensityUtils.dpToPxInFloat(view.context, 13f).roundToInt()
    }

    /**
     * Delegates to getTextTopMargin, so both variants yield the same 13 dp margin.
     */
    private fun getTextTopMarginAlt(view: TextView): Int {
        return getTextTopMargin(view)
    }

    /**
     * Supplies the third lambda for the text margin, which sets no top offset.
     */
    private fun getNoMargin(): Int {
        return 0
    }
}
