/*
 * Shows a full-screen dialog that hosts a child screen for testing link functions.
 * LinkManagerTestFragment builds a plain Dialog and supplies a FragmentContainerView as its view.
 * It then stretches the window to match the parent and places TestFragment into that container at
 * once. TestFragment binds a list, a search field and a validation button. Search text goes to
 * LinkManagerTestViewModel, which is built from the injected UrlInfoApi. The button compares
 * LinkInterface's annotated function names with the names registered in
 * WebActionRouter.webUrlList.
 */
package com.admin.feature.linkmgr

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
import com.admin.feature.linkmgr.vm.LinkManagerTestViewModel
import com.environs.SsgApplication
import com.google.android.material.snackbar.Snackbar
import com.minolio.base.presentation.web.LinkInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.reflect.full.declaredFunctions
import unnamed.AnimationMutex
import unnamed.CustomAlertDialog
import unnamed.DynamicSpaceHolder
import unnamed.ItemViewFactory
import unnamed.UrlFuncDescription as LinkFunction
import unnamed.LinkManagerTestBinding
import unnamed.UrlInfoApi
import unnamed.WebActionRouter
import unnamed.toPx

class LinkManagerTestFragment : DialogFragment() {
    companion object {
        /**
         * Bundle key under which the container view id is saved and then read back in
         * onCreateView.
         */
        private const val KEY_CONTAINER_ID = "container_id"

        fun newInstance(): LinkManagerTestFragment {
            return LinkManagerTestFragment().apply {
                // The arguments are an empty Bundle, so no option is passed in.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()) {
            /**
             * Back press calls the fragment's dismiss directly instead of the Dialog's default
             * back handling.
             */
            @Deprecated("Deprecated in Java", ReplaceWith("this@LinkManagerTestFragment.dismiss()"))
            override fun onBackPressed() {
                this@LinkManagerTestFragment.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The generated id is required because the child transaction replaces into view.id.
        // It is kept across recreation so a restored child finds its container again.
        return FragmentContainerView(requireContext()).apply {
            id = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID } ?: View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is saved only while a view exists. Without a view the key is absent, and
        // onCreateView generates a new id.
        view?.let { outState.putInt(KEY_CONTAINER_ID, it.id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val params = WindowManager.LayoutParams().apply {
            // Copying the current window attributes first means only width and height change.
            copyFrom(dialog?.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.attributes = params
        // The commit runs at once, so TestFragment is attached before this method returns. Replace
        // swaps out any child already in the container after recreation. Allowing state loss lets
        // the commit run even after state was saved.
        childFragmentManager.beginTransaction().replace(view.id, TestFragment::class.java, Bundle()).commitNowAllowingStateLoss()
    }

    @AndroidEntryPoint
    class TestFragment : Hilt_LinkManagerTestFragment_TestFragment<LinkManagerTestBinding>() {
        @Inject
        lateinit var repository: UrlInfoApi

        override val recyclerView: RecyclerView by lazy { binding.rvList }

        override val viewModel: LinkManagerTestViewModel by viewModels {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores aClass and always builds LinkManagerTestViewModel from
                 * repository and this fragment. The delegate is lazy, so repository must be
                 * injected before viewModel is first read, or the lateinit access throws.
                 */
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return LinkManagerTestViewModel(repository, this@TestFragment) as T
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // This is skipped when the helper or its adapter is null. Otherwise a spacer footer of
            // 180.toPx(), rounded to an Int, is set.
            recyclerViewHelper?.getAdapter()?.run {
                setFooterInfo(ItemViewFactory.create(
                    DynamicSpaceHolder::class.java,
                    180.toPx().roundToInt()
                ))
            }
            binding.btnValidation.setOnClickListener {
                validateFunctions()
            }
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every change is forwarded, including clearing to empty, and s may be null.
                    viewModel.onTextChanged(s)
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        override fun onCreateBindView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): LinkManagerTestBinding {
            return LinkManagerTestBinding.inflate(inflater, container, false)
        }

        override fun onCreateEnterAnimation(mutex: AnimationMutex) {

        }

        override fun onCreateExitAnimation(): AnimatorSet? {
            return null
        }

        /**
         * Compares the annotated functions of [LinkInterface] with the function names
         * registered in the web URL list and reports any mismatch.
         */
        fun validateFunctions() {
            // sorted() runs before toSet(), so the set keeps alphabetical order and any names
            // listed later come out sorted.
            val interfaceFuncs = LinkInterface::class.declaredFunctions.filter { it.annotations.any { it is LinkFunction } }.map { it.name }.sorted().toSet()
            // Null lists and null entries are dropped, and each name is cut to the part after its
            // last dot, so "a.b.openPage" becomes "openPage".
            val definedFuncs = WebActionRouter.webUrlList.flatMap { it.funNames ?: emptyList() }.mapNotNull { it?.split(".")?.lastOrNull() }.sorted().toSet()
            // Equal size plus containment means the two sets are equal, which gives the success
            // message.
            if(interfaceFuncs.size == definedFuncs.size && interfaceFuncs.containsAll(definedFuncs)) {
                Snackbar.make(requireView(), "구현된 함수와 선언된 함수가 일치합니다.", Snackbar.LENGTH_SHORT).show()
            } else if (!interfaceFuncs.containsAll(definedFuncs)) {
                // This branch is reached when some registered name has no annotated function, and
                // only those names are listed, one per line. For interface {a, b} and registered
                // {a, c}, it lists c, and b is not reported.
                val view = StringBuilder()
                definedFuncs.forEach { func ->
                    if(! interfaceFuncs.contains(func)) {
                        if(view.isNotEmpty()) {
                            view.appendLine()
                        }
                        view.append(func)
                    }
                }
                CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                    .setTitle("구현하지 않은 함수가 존재!")
                    .setMessage(view)
                    .setPositiveButton("확인")
                    .show()
            } else {
                // Here every registered name is in the interface set but the sizes differ, so the
                // interface has extras. For interface {a, b, c} and registered {a, b}, it lists c.
                val view = StringBuilder()
                interfaceFuncs.forEach { func ->
                    if(! definedFuncs.contains(func)) {
                        if(view.isNotEmpty()) {
                            view.appendLine()
                        }
                        view.append(func)
                    }
                }
                if(view.isNotEmpty()) {
                    CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                        .setTitle("선언된 함수 중 미사용 함수가 존재!")
                        .setMessage(view)
                        .setPositiveButton("확인")
                        .show()
                }
            }
        }

        /**
         * The outer dialog is closed only when the parent is a LinkManagerTestFragment; under any
         * other parent nothing happens.
         */
        fun dismiss() {
            (parentFragment as? LinkManagerTestFragment)?.dismiss()
        }

        override fun loadData() {
            viewModel.loadInit()
        }
    }
}
