/*
 * Builds a paged popup whose pages depend on two stored first-check flags: a permission page is
 * added when authorityPopupFirstCheck is false, and an advertise page when pushAlarmFirstCheck is
 * false. The confirm button on the permission page records the check and asks the hosting context
 * for essential permissions. It then either pages to the advertise page or removes the popup. The
 * host context must implement PermissionRequester, which onAttach enforces. If neither page was
 * added, onActivityCreated removes the popup by its tag.
 */
package com.milelia.notice

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.AnimationMutex
import unnamed.FragmentListPagerAdapter
import unnamed.InfoCheckCallback
import unnamed.KeepVisibleFragment
import unnamed.NoticePopupBinding
import unnamed.PermissionRequester2 as PermissionRequester
import unnamed.ScreenNavigator
import unnamed.SsgPrefs
import unnamed.NavigationBarHelper as SystemBarManager
import unnamed.getDisplayMall

class NoticePopupFragment : BaseFragment(), KeepVisibleFragment {

    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws.
     */
    private lateinit var binding: NoticePopupBinding

    /**
     * 리스트 View Pager를 위해 2개의 Fragment를 준비한다.
     */
    private val fragments = arrayListOf<Fragment>()

    /**
     * Taken from the host context in onAttach and cleared in onDetach; the click handler uses a
     * safe call, so no request is made while detached.
     */
    private var listener: PermissionRequester? = null

    /**
     * Handed to the advertise page when the pages are built in onCreateView; it is held only in
     * this field, not in the arguments bundle.
     */
    private var infoCheckCallback: InfoCheckCallback? = null

    override fun isRemoveAsGroup(): Boolean {
        return true
    }

    /**
     * Replaces the stored callback; only pages built in a later onCreateView receive it.
     */
    fun setInfo2CheckCallback(info2CheckCallback: InfoCheckCallback?) {
        infoCheckCallback = info2CheckCallback
    }

    companion object {
        @JvmStatic
        fun getInstance(displayMall: DisplayMall?, info2CheckCallback: InfoCheckCallback?): NoticePopupFragment {
            val instance = NoticePopupFragment()
            // The display mall travels in the arguments bundle, while the callback is set directly
            // on the instance.
            val args = createBundle(displayMall)
            instance.arguments = args
            instance.infoCheckCallback = info2CheckCallback
            return instance
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NoticePopupBinding.inflate(inflater, container, false)

        // False adds the permission page at index 0 and shows the confirm button; any other value
        // leaves the button hidden.
        when (SsgPrefs.authorityPopupFirstCheck) {
            false -> {
                fragments.add(NoticePermissionPopupFragment.getInstance(getDisplayMall()))
                binding.btnConfirm
                    .apply {
                        setOnClickListener {
                            // The flag is saved before the permission request, so this page is not
                            // added on later opens whatever the request outcome.
                            SsgPrefs.authorityPopupFirstCheck = true
                            listener?.requestEssentialPermission()
                            // Hiding the button after the first tap keeps it from being pressed
                            // again.
                            visibility = View.GONE
                            // Index 1 exists only when the advertise page was also added.
                            // Otherwise the popup removes itself.
                            if (fragments.size >= 2) {
                                binding.vpPager.setCurrentItem(1, true)
                            } else {
                                ScreenNavigator.remove(
                                    activity,
                                    this@NoticePopupFragment.tag
                                )
                            }
                        }
                        // The button is shown only when the permission page exists.
                        visibility = View.VISIBLE
                    }
            }
            else -> binding.btnConfirm
                .apply {
                    visibility = View.GONE
                }
        }
        // Added after the permission page, so it sits at index 1 when both flags are unset and at
        // index 0 when only this one is.
        if (!SsgPrefs.pushAlarmFirstCheck) {
            fragments.add(
                NoticeAdvertisePopupFragment.getInstance(
                    getDisplayMall(),
                    infoCheckCallback
                )
            )
        }

        binding.vpPager
            .apply {
                adapter =
                    FragmentListPagerAdapter(this@NoticePopupFragment.childFragmentManager, fragments)
            }

        // Bound after the adapter is set, so the indicator sees the final page count.
        binding.vIndicator.setupViewPager(binding.vpPager)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement PermissionRequester fails here with a new exception
        // naming the context.
        listener = try {
            context as PermissionRequester
        } catch (e: ClassCastException) {
            throw ClassCastException("${context}must implement Listener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Always reports the back press as handled.
     */
    override fun onBackPressed(): Boolean = true

    override fun onResumeOption() {
        super.onResumeOption()

        // Blends the current bar colour 60% toward black, e.g. white 0xFFFFFFFF becomes 0xFF666666
        // (255 × 0.4 = 102 per channel).
        SystemBarManager.setSystemBarColor(
            ColorUtils.blendARGB(
                SystemBarManager.getSystemBarColor(),
                Color.BLACK,
                0.6f
            ), true
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both flags already set means no pages were added, so the popup removes itself by tag.
        if (fragments.size == 0) ScreenNavigator.remove(
            activity,
            tag
        )
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {}

    override fun onCreateExitAnimation(): AnimatorSet? = null
}
