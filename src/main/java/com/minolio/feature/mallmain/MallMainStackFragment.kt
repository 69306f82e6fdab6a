package com.minolio.feature.mallmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import unnamed.sp6

/**
 * Hosts its content through the base class; recyclerView and viewModel stay null unless set
 * elsewhere.
 */
class MallMainStackFragment : AbstractGlobalCustomFragment<sp6>() {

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
    ): sp6 {
        // attachToParent is false because the fragment attaches the returned root itself.
        return sp6.inflate(inflater, container, false)
    }
}
