/*
 * Shows a full-screen dialog whose only content is a child TestFragment, placed in a container
 * view built in code. The child backs its RecyclerView with LinkManagerTestViewModel, starts
 * loading through loadInit and passes each search-field change to the model. A validation button
 * compares two name sets: LinkInterface functions annotated with LinkFunction, and the last dotted
 * segment of each name registered in WebUrlStore.webUrlList. A match shows a snackbar. Otherwise a
 * dialog lists the registered names that are not declared, or, only when there are none, the
 * declared names that are never registered.
 */
package com.admin.web.linkmgr

import android.animation.AnimatorSet
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.admin.web.linkmgr.vm.LinkManagerTestViewModel
import com.google.android.material.snackbar.Snackbar
import com.environs.SsgApplication
import com.minolio.base.presentation.web.LinkInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.reflect.full.declaredFunctions
import kotlin.reflect.full.findAnnotation
import unnamed.AnimationMutex
import unnamed.CustomAlertDialog as CommonDialog
import unnamed.ItemViewFactory as FooterInfo
import unnamed.DynamicSpaceHolder as FooterViewHolder
import unnamed.UrlFuncDescription as LinkFunction
import unnamed.UrlInfoApi as LinkManagerRepository
import unnamed.LinkManagerTestBinding
import unnamed.WebActionRouter as WebUrlStore
import unnamed.toPx

/**
 구조:
 dialog fragment
 -> container 내에서 TestFragment 를 실행한다.
 */

class LinkManagerTestFragment: DialogFragment() {

    companion object {
        fun newInstance(): LinkManagerTestFragment {
            return LinkManagerTestFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press dismisses the DialogFragment itself rather than only cancelling the bare
        // Dialog, so the fragment and its child are torn down together.
        return object: Dialog(requireContext()) {
            override fun onBackPressed() {
                this@LinkManagerTestFragment.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FragmentContainerView(requireContext())
        // The replace transaction in onViewCreated targets this container by id, so it needs a
        // generated id before it is returned.
        view.id = View.generateViewId()
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Copies the current window attributes and then overrides only width and height, so the
        // dialog fills the screen while its other window settings stay the same.
        val params = WindowManager.LayoutParams()
            .apply { copyFrom(dialog?.window?.attributes) }
            .also {
                it.width  = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        dialog?.window?.attributes = params

        // Commits synchronously, so TestFragment is attached before this method returns; allowing
        // state loss avoids an exception if the state has already been saved.
        childFragmentManager
            .beginTransaction()
            .replace(view.id, TestFragment::class.java, Bundle())
            .commitNowAllowingStateLoss()
    }

    @AndroidEntryPoint
    class TestFragment: Hilt_LinkManagerTestFragment_TestFragment<LinkManagerTestBinding>() {

        @Inject
        lateinit var repository: LinkManagerRepository

        /**
         * The lazy delegate builds the model on first access, so repository must already be
         * injected by then; the factory ignores the requested class and always returns this one
         * model type.
         */
        override val viewModel: LinkManagerTestViewModel by viewModels {
            object: ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T: ViewModel> create(aClass: Class<T>): T {
                    return LinkManagerTestViewModel(repository, this@TestFragment) as T
                }
            }
        }

        override val recyclerView: RecyclerView by lazy { binding.rvList }

        override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinkManagerTestBinding {
            return LinkManagerTestBinding.inflate(inflater, container, false)
        }

        override fun loadData() {
            viewModel.loadInit()
        }

        override fun onCreateEnterAnimation(mutex: AnimationMutex) {}

        override fun onCreateExitAnimation(): AnimatorSet? { return null }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Adds a footer whose height is 180 converted by toPx and rounded to whole pixels;
            // nothing is added if the helper or adapter is null.
            recyclerViewHelper?.getAdapter()?.setFooterInfo(FooterInfo.create(FooterViewHolder::class.java, 180.toPx().roundToInt()))

            binding.btnValidation.setOnClickListener {
                validateDeclaredFunctions()
            }

            binding.etSearch.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Forwards the text on every change, including a null value.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onTextChanged(s)
                }
            })
        }

        /**
         * Closes the host dialog only when the parent is a LinkManagerTestFragment; otherwise it
         * does nothing.
         */
        fun dismiss() {
            (parentFragment as? LinkManagerTestFragment)?.dismiss()
        }

        /**
         LinkInterface 에 선언된 함수와 webUrlList 에 등록된 함수 이름이 일치하는지 확인한다.
         */
        fun validateDeclaredFunctions() {

            // Names of declared functions that carry the LinkFunction annotation.
            val check1 = LinkInterface::class.declaredFunctions
                .filter { it.findAnnotation<LinkFunction>() != null }
                .map { it.name }
                .sorted()
                .toSet()

            // Null name lists and null names are dropped; for a value like "x.y.open" only "open"
            // is kept, since split always yields at least one piece.
            val check2 = WebUrlStore.webUrlList
                .flatMap { it.funNames ?: emptyList() }
                .map { it?.split(".")?.lastOrNull() }
                .filterNotNull()
                .sorted()
                .toSet()

            // Equal sizes plus containment means the two sets are equal; two empty sets also count
            // as a match.
            if(check1.size == check2.size && check1.containsAll(check2)) {
                Snackbar.make(requireView(), "구현된 함수와 선언된 함수가 일치합니다.", Snackbar.LENGTH_SHORT).show()
                return
            }

            val buildersByGap2to1 = StringBuilder()
            val buildersByGap1to2 = StringBuilder()

            // Joins each name found in check2 but not in check1 with newlines, so there is no
            // leading or trailing break.
            check2.forEach { item -> if(!check1.contains(item)) buildersByGap2to1.also { if(it.isNotEmpty()) it.append("\n").also { it.append(item) } else { it.append(item) } } }
            // This list is shown whenever check2 has a name that check1 lacks.
            if(buildersByGap2to1.isNotEmpty()) {
                CommonDialog.Builder(SsgApplication.sActivityContext)
                            .setTitle("구현하지 않은 함수가 존재!")
                            .setMessage(buildersByGap2to1)
                            .setPositiveButton("확인")
                            .show()
                return
            }

            // Reached only when every registered name is declared; it collects declared names that
            // nothing registers.
            check1.forEach { item -> if(!check2.contains(item)) buildersByGap1to2.also { if(it.isNotEmpty()) it.append("\n").also { it.append(item) } else { it.append(item) } } }
            if(buildersByGap1to2.isNotEmpty()) {
                CommonDialog.Builder(SsgApplication.sActivityContext)
                    .setTitle("선언된 함수 중 미사용 함수가 존재!")
                    .setMessage(buildersByGap1to2)
                    .setPositiveButton("확인")
                    .show()
            }

        }

    }

}
