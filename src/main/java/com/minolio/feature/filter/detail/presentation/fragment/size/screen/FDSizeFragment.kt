/*
 * Lets the user set preferred sizes in a web page, but only once they are logged in. The list
 * adapter gets the status and a shared `events` LiveData through `SizeCustomProperty`, and items
 * post `SizeFilterEvent` values there. The observer in `onViewCreated` reacts to an `OpenWebView`
 * event. If the user is logged in, it opens the page at once. If not, it shows a dialog whose
 * login button opens the login screen with a `LoginResultCallback`, which reopens the same URL
 * after a successful login.
 */
package com.minolio.feature.filter.detail.presentation.fragment.size.screen

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.filter.detail.presentation.screen.FilterDetailFragment
import com.web.presentation.GlobalWebViewFragment

import javax.inject.Inject

import unnamed.CustomAlertDialog as CommonDialog
import unnamed.FilterDetailLoader2 as FilterRepository
import unnamed.FragmentNavigator
import unnamed.AppLoginFacade as LoginInfo
import unnamed.SizeCustomProperty
import unnamed.SizeFilterEvent
import kr.co.minolio.R
import unnamed.TripWebViewListener as WebViewActionCallback
import unnamed.LayerWebViewFragmentManager as WebViewLauncher
import unnamed.DialogCallbacks as WebViewOption

/**
 * 슈즈 탭 Title: 선호사이즈 설정 필터 클래스
 */
class FDSizeFragment : Hilt_FDSizeFragment() {

    @Inject
    lateinit var repository: FilterRepository

    /**
     * Shared with the adapter through SizeCustomProperty; the adapter posts events here, and the
     * observer registered in onViewCreated consumes them.
     */
    private val events = MutableLiveData<SizeFilterEvent>()

    fun openWebView(webUrl: String) {
        WebViewLauncher.addWebViewFragment(
            webUrl,
            BaseFragment.createBundle(displayMall),
            WebViewOption.Builder().setActionCallback(object : WebViewActionCallback() {
                // The sizes argument is not read; the page is dismissed and the parent is asked to
                // reload fit info, and the safe cast means nothing more happens when the parent is
                // not a FilterDetailFragment.
                override fun onShoeSizeChanged(fragment: GlobalWebViewFragment, sizes: String?) {
                    fragment.dismiss()

                    (parentFragment as? FilterDetailFragment)?.onChangeCustFitInfo()
                }
            }).build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // If there is no helper or adapter yet, nothing is wired and no events can reach the
        // observer below.
        recyclerViewHelper?.getAdapter()?.setCustomProperty(SizeCustomProperty(status, events))

        // The value is cleared before handling so a re-delivered event, for example after the view
        // is recreated, does not open the page twice; the null this delivers matches no branch.
        events.observe(viewLifecycleOwner) { value ->
            events.value = null
            when (value) {
                is SizeFilterEvent.OpenWebView -> {
                    // A logged-in user goes straight to the page; otherwise the URL is kept in
                    // LoginResultCallback and is retried only after a successful login.
                    if (LoginInfo.isLogin()) {
                        openWebView(value.webUrl)
                    } else {
                        CommonDialog.Builder(
                            context
                        )
                            .setMessage(R.string.search_size_setting_dialog_msg)
                            .setPositiveButton(R.string.login) { _, _ ->
                                FragmentNavigator.showLoginScreen(
                                    SsgApplication.sActivityContext,
                                    LoginResultCallback(this, value)
                                )
                            }
                            .setNegativeButton(R.string.close)
                            .show()
                    }

                }
            }
        }
    }
}
