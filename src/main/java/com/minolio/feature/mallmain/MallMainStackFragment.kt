/*
 * Creates the fragment for the mall main stack screen on the shared custom-fragment base. Its only
 * own work is inflating its view binding. The recycler view and view model the base class asks for
 * both start as null.
 */
package com.minolio.feature.mallmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import unnamed.FragmentMallMainStackBinding

class MallMainStackFragment : AbstractGlobalCustomFragment<FragmentMallMainStackBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = MallMainStackFragment()
    }

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMallMainStackBinding {
        // False for attachToParent, because the fragment machinery adds the returned root view
        // itself.
        return FragmentMallMainStackBinding.inflate(inflater, container, false)
    }
}
