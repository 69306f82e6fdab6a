/*
 * Shows an accessibility tutorial screen whose title, description, button set and home-button
 * label depend on the package mall's site number, with sites "7018" and "6005" getting an extra
 * frequent-purchase button and a highlighted last description line. onCreateView inflates the
 * binding, registers with the event bus and calls initView, which fills the texts and then runs
 * updateButtons and setAccessibilityOrder. Every button routes through onClick, which pops or
 * clears the fragment stack before moving to the chosen screen or URL. The event bus registration
 * made in onCreateView is undone in onDestroy.
 */
package com.tutorial

import android.animation.AnimatorSet
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.dc.DynamicCompositeFragment
import com.minolio.feature.nontemplate.frequently.FrequentlyFragment

import unnamed.AccessibilityTutorialBinding
import unnamed.AppUrls
import kr.co.minolio.R
import unnamed.EventBus
import unnamed.FragmentStackManager
import unnamed.FragmentStackManager2
import unnamed.MallManager
import unnamed.SearchHomeLauncher
import unnamed.StringResourceIds
import unnamed.UrlOpener
import unnamed.AnimationMutex
import unnamed.ViewIds
import unnamed.putDisplayMall

class AccessibilityTutorialFragment : BaseFragment(), View.OnClickListener, FragmentStackManager.StackRetainable {

    /**
     * Set only in onCreateView, so every method reading it, including spanDesc and the
     * accessibility delegates, must run after inflation or the lateinit access throws.
     */
    private lateinit var binding: AccessibilityTutorialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccessibilityTutorialBinding.inflate(inflater, container, false)
        EventBus.get().register(this)
        initView()
        return binding.root
    }

    override fun onDestroy() {
        // Any exception from unregistering is only printed, so super.onDestroy still runs.
        try {
            EventBus.get().unRegister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // no op
    }

    /**
     * Supplies no exit animator set, matching the empty enter animation above.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    private fun initView() {
        binding.lyClose.setOnClickListener(this)
        binding.tvBtnFrq.setOnClickListener(this)
        binding.tvBtnSearch.setOnClickListener(this)
        binding.tvBtnHome.setOnClickListener(this)
        binding.tvBtnQna.setOnClickListener(this)

        binding.tvTitle.text = String.format(requireContext().getString(StringResourceIds.tutorial_access_title), MallManager.getMallName(MallManager.getPackageMall().siteNo))
        val siteNo = MallManager.getPackageMall().siteNo
        // Only the two frequent-purchase sites get the description with the mall name formatted
        // in; spanDesc repeats the same site check to decide on highlighting.
        val desc = if (siteNo == "7018" || siteNo == "6005") {
            String.format(requireContext().getString(StringResourceIds.tutorial_access_desc_frequently), MallManager.getMallName(MallManager.getPackageMall().siteNo))
        } else {
            requireContext().getString(StringResourceIds.tutorial_access_desc_regular)
        }
        // Passing the SpannableStringBuilder rather than a String keeps the color span.
        binding.tvDesc.setText(spanDesc(desc))

        updateButtons()
        setAccessibilityOrder()
    }

    // Highlights the text from the last line break on for malls that offer frequent purchases
    fun spanDesc(content: String): SpannableStringBuilder {
        val spanned = SpannableStringBuilder(content)
        val siteNo = MallManager.getPackageMall().siteNo
        if (siteNo == "7018" || siteNo == "6005") {
            val color = ContextCompat.getColor(binding.tvDesc.context, R.color.color_ff5b59)
            // The span starts at the last line break, so that break is included. For "ab\ncd"
            // lastIndexOf gives 2 and the span covers 2 to 5, "\ncd". The frequent-purchase
            // description text must contain a line break.
            spanned.setSpan(
                ForegroundColorSpan(color),
                content.lastIndexOf("\n"), content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanned
    }

    fun openFrequentlyScreen() {
        // The stack is cleared first, then the frequent-purchase fragment is added wrapped in a
        // DynamicCompositeFragment through the application's stored activity context, with the
        // display mall and a fixed title in its arguments.
        FragmentStackManager2.removeAll(requireActivity())
        val args = Bundle().apply {
            putDisplayMall(displayMall)
            putString("extra_key_title_data", "자주구매")
        }
        FragmentStackManager2.addScreen(
            SsgApplication.sActivityContext,
            DynamicCompositeFragment.newInstance(
                null, FrequentlyFragment::class.java.name, args
            )
        )
    }

    // Screen reader order: frequent purchase -> search -> home -> Q&A -> close
    fun setAccessibilityOrder() {
        // Each delegate marks its host as traversed after the previous button, chaining frequent
        // purchase, search, home, Q&A and close. The super call then fills in the default node
        // info.
        ViewCompat.setAccessibilityDelegate(binding.tvBtnSearch, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                info.setTraversalAfter(binding.tvBtnFrq)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
        ViewCompat.setAccessibilityDelegate(binding.tvBtnHome, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                info.setTraversalAfter(binding.tvBtnSearch)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
        ViewCompat.setAccessibilityDelegate(binding.tvBtnQna, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                info.setTraversalAfter(binding.tvBtnHome)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
        ViewCompat.setAccessibilityDelegate(binding.lyClose, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                info.setTraversalAfter(binding.tvBtnQna)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
    }


    fun updateButtons() {
        // For "7018" or "6005" the frequent button and the gap30 spacer are shown and gap89 is
        // hidden. Every other site hides the frequent button and swaps the spacers. Search and
        // home are visible in both cases.
        when (MallManager.getPackageMall().siteNo) {
            "7018", "6005" -> {
                setVisible(binding.tvBtnFrq, true)
                setVisible(binding.tvBtnSearch, true)
                setVisible(binding.tvBtnHome, true)
                setVisible(binding.gap30, true)
                setVisible(binding.gap89, false)
            }

            else -> {
                setVisible(binding.tvBtnFrq, false)
                setVisible(binding.tvBtnSearch, true)
                setVisible(binding.tvBtnHome, true)
                setVisible(binding.gap30, false)
                setVisible(binding.gap89, true)
            }
        }

        // The home button label has the mall name formatted into its string resource.
        binding.tvBtnHome.text = String.format(requireContext().getString(StringResourceIds.tutorial_btn_home), MallManager.getMallName(MallManager.getPackageMall().siteNo))
    }

    fun setVisible(v: View, visible: Boolean) {
        if (visible) {
            v.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden button or spacer takes no layout space.
            v.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Close only pops this screen, leaving the rest of the stack intact.
            ViewIds.ly_close -> FragmentStackManager2.back(requireActivity())
            ViewIds.tv_btn_frq -> openFrequentlyScreen()
            ViewIds.tv_btn_search -> {
                // The stack is cleared before the search home for the package mall is added.
                FragmentStackManager2.removeAll(requireActivity())
                SearchHomeLauncher.addSearchHomeFragment(MallManager.getPackageMall())
            }

            ViewIds.tv_btn_home -> FragmentStackManager2.showHomeWithStackClear(requireActivity())
            ViewIds.tv_btn_qna -> {
                // The tutorial is popped first, then the accessibility Q&A URL is opened.
                FragmentStackManager2.back(activity)
                UrlOpener.openUrl(AppUrls.accessibilityQnaUrl)
            }

            else -> {}
        }
    }

    companion object {

        /**
         * Lets Java callers invoke newInstance directly on the class. Its arguments are built from
         * the package mall by createBundle.
         */
        @JvmStatic
        fun newInstance(): AccessibilityTutorialFragment {
            val fragment = AccessibilityTutorialFragment()
            fragment.arguments = createBundle(MallManager.getPackageMall())
            return fragment
        }
    }
}
