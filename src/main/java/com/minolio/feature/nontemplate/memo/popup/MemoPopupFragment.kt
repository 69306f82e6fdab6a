/*
 * Shows a two-page popup that introduces memos and leads the user on to the memo screen or to
 * login. As soon as its view is created it records in SsgPrefs that the popup was shown. It then
 * fills a ViewPager2 linked to tabs and updates the bottom button's text on every scroll from the
 * page index and the current login state. The button either advances to page 1 or, on the last
 * page, opens memo or the login screen. An EventBus LOGIN_COMPLETED event also leads to memo, and
 * every exit path removes the fragment by its tag.
 */
package com.minolio.feature.nontemplate.memo.popup

import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.environs.SsgApplication
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.nontemplate.memo.MemoLauncher
import unnamed.AdminHost
import unnamed.AnimationMutex
import unnamed.DrawableRes2
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentStackManager2
import unnamed.LoginChecker
import unnamed.MallManager
import unnamed.MemoPopupBinding
import unnamed.MemoPopupPagerAdapter
import unnamed.MemoPopupPagerItemUiData as PopupPagerItemUiData
import unnamed.SsgPrefs
import unnamed.StringResourceIds

class MemoPopupFragment : AbstractGlobalCustomFragment<MemoPopupBinding>(), AdminHost {

    companion object {
        fun newInstance(): MemoPopupFragment {
            return MemoPopupFragment().apply {
                // The arguments bundle is built from the mall that MallManager reports as
                // top-displayed at creation time.
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
            }
        }
    }

    override val recyclerView: RecyclerView? = null
    override val viewModel: GlobalViewModel? = null

    /**
     * 이벤트 등록
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy confines LOGIN_COMPLETED delivery to
        // receiveLoginFinish to this fragment's lifetime.
        EventBus.get().register(this)
    }

    /**
     * 이벤트 해제
     */
    override fun onDestroy() {
        // Any exception from unRegister is printed and swallowed, so super.onDestroy still runs.
        try { EventBus.get().unRegister(this) }
        catch (e: Exception) { e.printStackTrace() }
        super.onDestroy()
    }

    /**
     * 프래그먼트 개별 진입 애니메이션 없음
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // 개별 애니메이션 없음
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    /**
     * 뷰 생성이 완료되면 뷰 초기화
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set before any interaction, so a popup dismissed by a background tap still
        // counts as shown.
        SsgPrefs.setShowedMemoPopup(true)
        initView()
    }

    /**
     * 로그인 완료 이벤트 수신 시 메모로 이동
     */
    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginFinish() {
        moveToMemo()
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): MemoPopupBinding {
        return MemoPopupBinding.inflate(inflater, container, false)
    }

    /**
     * 뷰 초기화
     */
    private fun initView() {
        val items = mutableListOf<PopupPagerItemUiData>()
        // When context is null, the message falls back to an empty string and the image to null,
        // so the list always holds two pages.
        items += PopupPagerItemUiData(context?.resources?.getString(StringResourceIds.memo_popup_msg1) ?: "", context?.getDrawable(DrawableRes2.em_memo_img_sample_1))
        items += PopupPagerItemUiData(context?.resources?.getString(StringResourceIds.memo_popup_msg2) ?: "", context?.getDrawable(DrawableRes2.em_memo_img_sample_2))

        val binding = this.binding
        binding.apply {
            // 이미지 뷰 페이저2 적용
            viewPagerPopup.adapter = MemoPopupPagerAdapter(items)
            // tabLayout과 viewPager 연결
            TabLayoutMediator(tabPopup, viewPagerPopup) { tab, position ->
                tab.selectPageForTab(position)
            }.attach()
        }

        // These strings are read once at setup; each one is null if there is no context.
        val castNext = context?.resources?.getString(StringResourceIds.memo_popup_button_text_next)
        val castGoMemo = context?.resources?.getString(StringResourceIds.memo_popup_button_text_to_memo)
        val castGoLogin = context?.resources?.getString(StringResourceIds.memo_popup_button_text_to_login)

        binding.viewPagerPopup.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Because position is the leftmost visible page, a drag from page 0 keeps "next"
                // until page 1 settles; on page 1, a logged-in user sees the memo text. Login is
                // re-read on every scroll callback.
                val castButtonText =
                    if (position == 0) castNext
                    else if (LoginChecker.isLogin()) castGoMemo
                else castGoLogin
                binding.tvBottomButton.text = castButtonText
            }
        })

        binding.clPopupRoot.setOnClickListener {
            close()
        }

        binding.llBottomButton.setOnClickListener {
            // This branch mirrors the button text: page 0 smooth-scrolls to page 1, and any later
            // page checks login.
            if (binding.viewPagerPopup.currentItem == 0) {
                // next click
                binding.viewPagerPopup.setCurrentItem(1, true)
            } else {
                // 로그인 상태 가드
                if (LoginChecker.isLogin()) {
                    // go memo click
                    moveToMemo()
                } else {
                    // go login click
                    showLoginGate()
                }
            }
        }
    }

    /**
     * 지정된 탭 선택
     */
    private fun TabLayout.Tab.selectPageForTab(position: Int) {
        // The pager moves to the receiver tab's own position, not to the position parameter.
        binding.viewPagerPopup.currentItem = this.position
    }

    /**
     * 로그인 화면 실행
     * 로그인 화면이 닫혔을 때 로그인되어 있지 않으면 팝업을 닫는다.
     */
    fun showLoginGate() {
        // The login screen is launched from a later main-thread message rather than inside the
        // click callback.
        Handler(Looper.getMainLooper()).post {
            FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext, {
                // After a successful login, LOGIN_COMPLETED goes through moveToMemo instead, so
                // this check avoids a second close.
                if (!LoginChecker.isLogin()) {
                    close()
                }
            }, null)
        }
    }

    /**
     * 메모 진입 처리
     */
    fun moveToMemo() {
        // The popup is removed before the memo fragment is added on the same activity context.
        close()
        MemoLauncher.addMemoFragment(SsgApplication.sActivityContext, false)
    }

    /**
     * 닫기
     */
    private fun close() {
        // Removal depends on the tag this fragment was added with; FragmentStackManager2 looks the
        // fragment up by that tag.
        FragmentStackManager2.remove(SsgApplication.sActivityContext, this.tag)
    }
}
