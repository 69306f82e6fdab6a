/*
 * Hosts a Compose screen that shows a title bar above a List composable bound to this fragment.
 * newInstance stores the top display mall in the arguments. The view model is built by a local
 * factory from the injected repository and this fragment. While the view is resumed, the fragment
 * collects the view model's side effects.
 */
package com.admin.feature.front

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.admin.feature.front.vm.FrontTestUrlViewModel
import com.tool.compose.core.List
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.FrontTestUrlRepository as FrontTestUrlRepositoryImpl
import unnamed.FrontTestUrlTitleBar
import unnamed.MallManager
import unnamed.SectionNode

class FrontTestUrlFragment : Hilt_FrontTestUrlFragment<SectionNode>() {
    companion object {
        @JvmStatic
        fun newInstance() : FrontTestUrlFragment {
            return FrontTestUrlFragment().apply {
                arguments = createBundle(MallManager.getTopDisplayMall())
            }
        }
    }

    /**
     * The factory ignores the requested class and always returns FrontTestUrlViewModel, which is
     * why the unchecked cast is needed. Because the lazy factory reads repository, viewModel must
     * not be accessed before injection sets that field.
     */
    override val viewModel by viewModels<FrontTestUrlViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return FrontTestUrlViewModel(repository, this@FrontTestUrlFragment) as T
            }
        }
    }

    @Inject
    lateinit var repository: FrontTestUrlRepositoryImpl

    @Composable
    override fun SetScreen() {
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            FrontTestUrlTitleBar(
                onClick = { onBackPressed() }
            )
            List(
                fragment = this@FrontTestUrlFragment,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // repeatOnLifecycle starts collecting each time the view reaches RESUMED and cancels
        // collection when it drops below that state. Side effects are therefore collected only
        // while the screen is resumed, and collection restarts after each pause.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.sideEffects.collect{ sideEffect ->
                    when (sideEffect) {

                        else -> {}
                    }
                }
            }
        }
    }

}
