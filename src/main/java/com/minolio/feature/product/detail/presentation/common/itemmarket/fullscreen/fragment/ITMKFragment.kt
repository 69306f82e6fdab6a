/*
 * Shows a full-screen item market list inside a recycler layer, and both back buttons close it.
 * newInstance packs the DisplayMall and the request parameters into arguments, and onCreate reads
 * the parameters back as strings. onViewCreated binds the title, wires the buttons, creates the
 * presenter over the recycler helper's model and adds a spacer between rows. loadData starts the
 * presenter's first load, and the presenter fills the model and sets the title through setTitle.
 */
package com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.fragment

import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.recycler.RecyclerCustomLayerFragment
import com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.presenter.ITMKPresenter

import unnamed.RecyclerAdapter
import com.melvetix.data.DisplayMall
import unnamed.DisplayUtils as DisplayUtil
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.ItemMarketAdapter
import unnamed.ItemMarketView
import unnamed.Layouts
import unnamed.RequestParams
import unnamed.ViewIds

class ITMKFragment : RecyclerCustomLayerFragment(), ItemMarketView {

    /**
     * Bound in onViewCreated, so a setTitle call before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTitleView: TextView

    /**
     * Rebuilt in onCreate from the values newInstance keeps in arguments, so a fragment the system
     * recreates has them too. onViewCreated hands it to the presenter.
     */
    lateinit var mParameters: RequestParams

    /**
     * Created in onViewCreated, so loadData must not run before the view exists or the lateinit
     * access throws.
     */
    lateinit var mPresenter: ITMKPresenter

    private fun onTitleBackClick(view: View) {
        onClose()
    }

    private fun onBackClick(view: View) {
        onClose()
    }

    override fun getBodyContainerId(): Int {
        return ViewIds.bodyContainer
    }

    override fun getRecyclerAdapter(): RecyclerAdapter {
        return ItemMarketAdapter(displayMall)
    }

    override fun getRootLayoutResId(): Int {
        return Layouts.pd_fragment_itemmarkets
    }

    override fun loadData() {
        // The presenter builds the first rows into the recycler model and then calls setTitle back
        // on this fragment.
        mPresenter.loadInit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parameters = arguments?.getBundle(KEY_PARAMETERS)
        // Every value comes back as a String, so a page number 2 put as an Int in newInstance
        // returns as "2". With no parameters bundle the map stays empty.
        mParameters = RequestParams().apply { parameters?.keySet()?.forEach { put(it, parameters.getString(it)) } }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mTitleView = view.findViewById(ViewIds.tvTitle)
        view.findViewById<View>(ViewIds.btnTitleBack).setOnClickListener { this.onTitleBackClick(it) }
        view.findViewById<View>(ViewIds.btnBack).setOnClickListener { this.onBackClick(it) }
        mPresenter = ITMKPresenter(this, recyclerHelper.model, this, mParameters)
        // Transparent 8dp gap between rows
        val itemDecoration = DividerItemDecoration(context, 1)
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.intrinsicHeight = DisplayUtil.dpToPx(context, 8)
        // Color 0 with SRC_IN draws nothing visible, so the shape adds only its height as spacing.
        shapeDrawable.setColorFilter(0, PorterDuff.Mode.SRC_IN)
        itemDecoration.setDrawable(shapeDrawable)
        recyclerHelper.addItemDecoration(itemDecoration)
    }

    override fun setTitle(title: String) {
        mTitleView.text = title
    }

    companion object {
        private const val KEY_PARAMETERS = "parameters"

        @JvmStatic
        fun newInstance(displayMall: DisplayMall, parameters: RequestParams): ITMKFragment {
            val instance = ITMKFragment()
            instance.arguments = BaseFragment.createBundle(displayMall).apply {
                // Values are stored through toString, and a null value is stored as a null string
                // under its key.
                putBundle(KEY_PARAMETERS, Bundle().apply { parameters.forEach { (key, value) -> putString(key, value?.toString()) } })
            }
            return instance
        }
    }
}
