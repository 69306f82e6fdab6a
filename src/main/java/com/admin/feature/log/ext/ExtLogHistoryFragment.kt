/*
 * Shows a history of external logs in a full-screen dialog whose window has no dim. newInstance
 * stores a hover view id in the arguments, and show() attaches the dialog to the fragment manager
 * of SsgApplication.sActivityContext. The dialog's view is an empty container, and InnerFragment
 * is added into it with the same arguments. InnerFragment hides the view with that id while it is
 * attached and shows it again when its view is destroyed. Its title bar closes the parent dialog,
 * and its filter and delete buttons drive ExtLogHistoryViewModel.
 */
package com.admin.feature.log.ext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.admin.feature.log.ext.util.ExtLogInfo
import com.admin.feature.log.ext.vm.ExtLogHistoryViewModel
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import unnamed.CustomAlertDialog
import unnamed.ExtLogFragmentBinding
import unnamed.LogBadgeManager
import unnamed.ButtonClickListener

/**
 * Hosts InnerFragment inside a dialog so the list can sit over the activity without becoming part
 * of its layout.
 */
class ExtLogHistoryFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true) // 뒤로 가기 버튼으로 끌 수 있도록 구성
        dialog.setCanceledOnTouchOutside(true) // 바깥 영역 터치로 끌 수 있도록 구성
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container needs a fresh id because the child transaction in onViewCreated places
        // InnerFragment by this view's id.
        val frameLayout = FragmentContainerView(requireContext())
        frameLayout.id = View.generateViewId()

        return frameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 오버레이뷰 구성을 위한 프래그먼트는 전체 화면을 차지하기 위해서 width, height 를 모두 match parent 로 동작 시킵니다.
        (dialog?.window)?.apply {
            val lpNew = WindowManager.LayoutParams()
            val lp = dialog?.window?.attributes
            // Copying the current attributes keeps every window setting except the size, margins
            // and dim that are overridden below.
            lpNew.copyFrom(lp)
            lpNew.width = MATCH_PARENT
            lpNew.height = MATCH_PARENT
            lpNew.verticalMargin = 0F
            lpNew.horizontalMargin = 0F
            lpNew.dimAmount = 0f // 완전 투명하게
            this.attributes = lpNew
        }

        // 실제 표출할 프래그먼트 정보 구성
        childFragmentManager.beginTransaction().add(
            view.id,
            InnerFragment().apply {
                // The same Bundle is passed on, so InnerFragment can read
                // BUNDLE_KEY_HOVER_VIEW_ID.
                arguments = this@ExtLogHistoryFragment.arguments
            },
            InnerFragment::class.java.simpleName
        ).commitNowAllowingStateLoss()
    }


    /**
     * Uses the class simple name as the tag.
     */
    fun show() {
        show(
            SsgApplication.sActivityContext.supportFragmentManager,
            ExtLogHistoryFragment::class.java.simpleName
        )
    }



    class InnerFragment : AbstractGlobalCustomFragment<ExtLogFragmentBinding>() {
        /**
         * The factory passes this fragment to the view model's constructor, and it returns
         * ExtLogHistoryViewModel whatever class is asked for.
         */
        override val viewModel: ExtLogHistoryViewModel by viewModels {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // 생성자로 바로 전달합니다.
                    return ExtLogHistoryViewModel(
                        this@InnerFragment
                    ) as T
                }
            }
        }

        override fun onCreateBindView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): ExtLogFragmentBinding {
            return ExtLogFragmentBinding.inflate(inflater, container, false)
        }

        /**
         * 전달받은 id 의 호버 뷰를 숨긴다.
         */
        override fun onAttach(context: android.content.Context) {
            super.onAttach(context)

            arguments?.run {
                // If the key is missing, getInt yields 0 and that id is looked up instead.
                getInt(BUNDLE_KEY_HOVER_VIEW_ID).let {
                    activity?.window?.findViewById<View>(it)?.visibility = View.GONE
                }
            }

            trackingParam.isUsingLifeCycle = false // 필요시 Lifecycle 사용 않함을 명시적으로 셋팅
        }

        /**
         * 최하단에 남겨진 항목에 대한 visibility 상태도 복구
         */
        override fun onDestroyView() {
            // The view is shown again before super.onDestroyView, while the activity window is
            // still reachable.
            arguments?.run {
                getInt(BUNDLE_KEY_HOVER_VIEW_ID).let {
                    activity?.window?.findViewById<View>(it)?.visibility = View.VISIBLE
                }
            }

            super.onDestroyView()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Any title bar button, whatever its buttonType, dismisses the host dialog.
            binding.vTitleBar.addCallback(object :
                ButtonClickListener {
                override fun onClickButton(
                    buttonType: String,
                    data: Any?
                ) {
                    (parentFragment as? DialogFragment)?.dismiss()
                }

            })

            // 필터링
            binding.btnFilter.setOnClickListener {
                CustomAlertDialog
                    .Builder(it.context)
                    .setItemsWithDefault(
                        items = listOf(
                            "All",
                            "Braze",
                            "FaceBook",
                            "Firebase",
                        ),
                        defaultPosition = 0,
                    ) { di, position ->
                        viewModel.onFilter(
                            clazz = when (position) {
                                // Positions follow the item list. For example, picking "FaceBook"
                                // gives position 2, which passes ExtLogInfo.FaceBook::class.java.
                                // "All" at position 0 passes null, so no type filter is applied.
                                1 -> ExtLogInfo.Braze::class.java
                                2 -> ExtLogInfo.FaceBook::class.java
                                3 -> ExtLogInfo.Firebase::class.java
                                else -> null
                            }
                        )
                    }
                    .setCancelable(true) //cancel 가능 유무
                    .show()
            }

            // 삭제
            binding.btnDelete.setOnClickListener {
                // The badge data is cleared first so that refreshData reloads the emptied state.
                LogBadgeManager.clear()
                viewModel.refreshData()
            }

            // Footer 는 사용하지 않도록 설정한다.
            recyclerViewHelper?.getAdapter()?.setFooterInfo(null)
        }

        /**
         * The lazy delegate reads binding on first use, which has to come after the view is
         * created.
         */
        override val recyclerView: RecyclerView by lazy { binding.rvLog }
        /**
         * Loading is handed to the view model's loadInit.
         */
        override fun loadData() {
            viewModel.loadInit()
        }

        companion object {
            /**
             * Written by newInstance and read by InnerFragment in onAttach and onDestroyView.
             */
            const val BUNDLE_KEY_HOVER_VIEW_ID = "BUNDLE_KEY_HOVER_VIEW_ID"
        }
    }


    companion object {
        /**
         * The id is stored in the arguments, so it is kept when the system recreates the fragment.
         */
        fun newInstance(
            @IdRes hoverViewId: Int
        ) = ExtLogHistoryFragment().apply {
            arguments = Bundle().apply {
                putInt(InnerFragment.BUNDLE_KEY_HOVER_VIEW_ID, hoverViewId)
            }
        }
    }
}
