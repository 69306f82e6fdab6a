/*
 * Popup fragment that shows the brand store menu bar above a list of its submenus. newInstance
 * sets the UI data and callback as plain fields, and loadData passes them to the menu bar view and
 * to the view model's loadInit. The list adapter gets a holder built from the same view model and
 * callback. On entry the content fades in once layout is done, and on exit its alpha animates to
 * zero. Tapping the root view goes back, and tapping the logo closes the popup and forwards the
 * click.
 */
package com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.selection

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.selection.vm.BrandStoreMenuBarSelectionViewModel

import unnamed.AnimationIds
import unnamed.AnimationMutex
import unnamed.BrandStoreMenuBarHolder
import unnamed.BrandStoreMenuBarSelectionBinding
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.NavigationBarHelper
import unnamed.ViewIds

/**
 * 브랜드스토어 메뉴바 하위메뉴 선택 프래그먼트
 */
class BrandStoreMenuBarSelectionFragment
    : AbstractGlobalCustomFragment<BrandStoreMenuBarSelectionBinding>() {

    companion object {
        fun newInstance(
            menuBarUiData: MenuBarUiData,
            menuBarCallback: BrandStoreMenuBar.MenuBarCallback?,
            displayMall: DisplayMall
        ): BrandStoreMenuBarSelectionFragment {
            // Only displayMall goes into the arguments bundle; menuBarUiData and menuBarCallback
            // live in fields, so an instance rebuilt from its arguments has null data and closes
            // itself in loadData.
            return BrandStoreMenuBarSelectionFragment().apply {
                arguments = BaseFragment.createBundle(displayMall)
                this.menuBarUiData = menuBarUiData
                this.menuBarCallback = menuBarCallback
            }
        }

        /**
         * 페이드 인 애니메이션 시작
         */
        private fun startFadeInAnimation(contentView: View, fragment: BrandStoreMenuBarSelectionFragment) {
            // The animation is loaded with SsgApplication.sActivityContext, not the fragment's own
            // context, and takes its duration from the fragment's animationDuration.
            val anim = AnimationUtils.loadAnimation(SsgApplication.sActivityContext, AnimationIds.fade_in)
            anim.interpolator = DecelerateInterpolator()
            anim.duration = fragment.animationDuration
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // onCreateEnterAnimation leaves the view at alpha 0 and invisible, so it is
                    // restored here and the fade_in animation then controls the drawn opacity.
                    contentView.alpha = 1.0f
                    contentView.visibility = View.VISIBLE
                    // While the fade runs, the ViewIds.fragmentAnimation tag is true;
                    // onAnimationEnd sets it back to false.
                    contentView.setTag(ViewIds.fragmentAnimation, true)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    contentView.setTag(ViewIds.fragmentAnimation, false)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            contentView.startAnimation(anim)
        }

        /**
         * 뷰 클릭시 뒤로가기 처리
         */
        private fun handleBackClick(fragment: BrandStoreMenuBarSelectionFragment, view: View) {
            // The click is handled by delegating to the fragment's own back handling.
            fragment.onBackPressed()
        }

        /**
         * 리사이클러뷰 가져오기
         */
        private fun getRecyclerViewFromBinding(fragment: BrandStoreMenuBarSelectionFragment): RecyclerView {
            return fragment.binding.rvList
        }

        /**
         * 뷰모델 Factory 생성
         */
        private fun viewModelFactory(fragment: BrandStoreMenuBarSelectionFragment): ViewModelProvider.Factory {
            return object: ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // The factory ignores the requested class and always builds this view model
                    // around the fragment; the unchecked cast holds because viewModelLazy only
                    // requests BrandStoreMenuBarSelectionViewModel.
                    return BrandStoreMenuBarSelectionViewModel(fragment) as T
                }
            }
        }
    }

    // region 멤버변수
    val viewModelLazy = createViewModelLazy(
        viewModelClass = BrandStoreMenuBarSelectionViewModel::class,
        storeProducer = { viewModelStore },
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { viewModelFactory(this@BrandStoreMenuBarSelectionFragment) }
    )

    // Lazy, so the binding is read only on first access of recyclerView, after the view has been
    // bound.
    private val recyclerViewLazy = lazy { getRecyclerViewFromBinding(this) }

    var menuBarUiData: MenuBarUiData? = null

    var menuBarCallback: BrandStoreMenuBar.MenuBarCallback? = null

    // Both values are read when the instance is constructed, and onResumeOption reapplies them on
    // every resume.
    val systemBarColor: Int = NavigationBarHelper.getSystemBarColor()
    val lightStatusBar: Boolean = NavigationBarHelper.isLightStatusBar(SsgApplication.sActivityContext)

    // endregion

    // region 상속 필드
    override val viewModel: BrandStoreMenuBarSelectionViewModel
        get() = viewModelLazy.value

    override val recyclerView: RecyclerView
        get() = recyclerViewLazy.value
    // endregion

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            BrandStoreMenuBarSelectionBinding.inflate(inflater, container, false)

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        animatableContentView?.let {
            it.alpha = 0f
            // The view stays hidden until the posted fade starts, so it does not show at full
            // opacity before the animation.
            it.visibility = View.INVISIBLE

            // 레이아웃이 완료되면 에니메이션 시작
            recyclerView.post {
                startFadeInAnimation(it, this)
            }
        }
    }

    // Returns null when there is no animatableContentView, so no exit animator is built.
    override fun onCreateExitAnimation(): AnimatorSet? {

        animatableContentView?.let {
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.duration = animationDuration
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(it, View.ALPHA, 0f))
            return animatorSet
        }

        return null
    }

    override fun onResumeOption() {
        super.onResumeOption()
        NavigationBarHelper.setSystemBarColor(systemBarColor, lightStatusBar)
    }

    override fun loadData() {
        menuBarUiData?.let {
            binding.vMenuBar.setData(it, this)
            // Hands the submenu selection data from the UI data to the view model; with no UI
            // data, the fragment is removed by its tag instead.
            viewModel.loadInit(it.selectionUiData)
        } ?: FragmentStackManager.remove(SsgApplication.sActivityContext, this.tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 메뉴바 설정
        with (binding.vMenuBar) {
            // The menu bar inside this popup is set not to show its menu.
            isMenuDisplayable = false
            setCallback(object: BrandStoreMenuBar.MenuBarCallback {
                override fun onClickLogo() {
                    // 로고 클릭시 팝업 닫고 로고 클릭 전달
                    FragmentStackManager.remove(SsgApplication.sActivityContext, this@BrandStoreMenuBarSelectionFragment.tag)
                    menuBarCallback?.onClickLogo()
                }
            })
        }

        // 리사이클러뷰 Adapter 설정
        recyclerViewHelper?.getAdapter()?.apply {
            // List rows share this fragment's view model and the outer callback; the footer is
            // cleared with null.
            setCustomProperty(BrandStoreMenuBarHolder(viewModel, menuBarCallback))
            setFooterInfo(null)
        }

        // 뷰 클릭시 뒤로가기 처리
        view.setOnClickListener {
            // A tap on the root view behaves like a back press.
            handleBackClick(this, it)
        }
    }

}
