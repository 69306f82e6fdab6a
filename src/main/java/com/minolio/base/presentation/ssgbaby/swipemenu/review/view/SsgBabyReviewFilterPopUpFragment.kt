/*
 * Shows a pop-up list of recommended attribute groups, keeps the user's picks in attrSelectedList
 * and hands that list to a SelectListener when the apply button is pressed. newInstance copies the
 * caller's earlier picks in before calling setData, so setData can preset each group's current
 * selection before giving the groups to the adapter. The adapter's callback keeps attrSelectedList
 * in step as groups are picked or cleared, with each pick replacing the group's earlier entry.
 * Both buttons log an event and go back, but only apply notifies the listener.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.review.view

import android.animation.AnimatorSet
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.base.data.entity.ssgbaby.RecomAttrSelected
import com.minolio.base.data.entity.ssgbaby.SsgBabyRecomAttr
import com.minolio.base.data.entity.ssgbaby.recomAttrGrp
import com.minolio.base.presentation.BaseFragment
import unnamed.AnimationMutex as AnimationSpec
import com.melvetix.data.DisplayMall
import unnamed.RecomAttrFilterAdapter as FilterAdapter
import unnamed.FragmentUtils
import kr.co.minolio.R
import unnamed.KeyboardUtils
import unnamed.OptionReacting
import unnamed.SpaceItemDecoration
import unnamed.ReactingLogger.sendReacting

class SsgBabyReviewFilterPopUpFragment : BaseFragment() {
    var closeButton: ImageView? = null
    var filterList: RecyclerView? = null
    var titleView: TextView? = null
    /**
     * Notified only by the apply button; it is not kept in the arguments bundle and is set here
     * only by newInstance.
     */
    var listener: SelectListener? = null
    /**
     * Keeps the title for initView when setData runs before the view exists, as it does from
     * newInstance.
     */
    private var pendingTitle: String? = null
    /**
     * Current picks, keyed by attribute group id. The listener receives this same list instance,
     * not a copy.
     */
    val attrSelectedList = ArrayList<RecomAttrSelected>()
    val reactingInfo = ReactingInfo()
    val filterAdapter = FilterAdapter(object : FilterAdapter.Callback {
        override fun selectFilter(data: recomAttrGrp) {

            // A selectPosition of -1 means the group was cleared. Any other value is a pick, whose
            // attribute overwrites the group's existing entry or is added as a new entry. A null
            // selectItem changes nothing.
            if (data.selectPosition != -1) {
                var isExist = false
                for (item in attrSelectedList) {
                    if (TextUtils.equals(item.recomAttrGrpId, data.recomAttrGrpId)) {
                        isExist = true
                        data.selectItem?.let {
                            item.recomAttrId = it.recomAttrId
                            item.recomAttrNm = it.recomAttrNm
                        }
                    }
                }

                if (!isExist) {
                    data.selectItem?.let {
                        attrSelectedList.add(
                            RecomAttrSelected(
                                data.recomAttrGrpId,
                                it.recomAttrId,
                                it.recomAttrNm
                            )
                        )
                    }
                }
            } else {
                // Clearing rebuilds the list without any entry whose group id matches.
                val tmpList = ArrayList<RecomAttrSelected>()
                for (item in attrSelectedList) {
                    if (!TextUtils.equals(data.recomAttrGrpId, item.recomAttrGrpId)) {
                        tmpList.add(item)
                    }
                }
                attrSelectedList.clear()
                attrSelectedList.addAll(tmpList)
            }
        }
    })

    companion object {
        fun newInstance(
            displayMall: DisplayMall?,
            data: ArrayList<recomAttrGrp>?,
            title: String?,
            attrSelectedList: ArrayList<RecomAttrSelected>,
            listener: SelectListener
        ): SsgBabyReviewFilterPopUpFragment? {

            // Earlier picks must be copied in before setData, which reads them to preset
            // selectItem. The caller's list object is not shared, but its RecomAttrSelected
            // entries are, and picks update those entries in place.
            return SsgBabyReviewFilterPopUpFragment().apply {
                arguments = createBundle(displayMall)

                this.attrSelectedList.clear()
                this.attrSelectedList.addAll(attrSelectedList)

                this.setData(data, title)
                this.listener = listener
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(
            R.layout.fragment_nana_review_filter_view,
            container,
            false
        )
        // Setting even a null click listener makes the root clickable, so taps on the pop-up are
        // consumed instead of reaching views behind it.
        view.setOnClickListener(null)
        initView(view)

        return view
    }

    /**
     * Hides the keyboard through the application-wide activity context; any exception is only
     * printed so teardown continues.
     */
    override fun onDestroy() {
        try {
            KeyboardUtils.hide(SsgApplication.sActivityContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onCreateEnterAnimation(mutex: AnimationSpec) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    /**
     * Each group whose id appears in attrSelectedList gets that entry's attribute as its
     * selectItem, and then the groups go to the adapter. A null list leaves the adapter's data
     * unchanged. titleView is still null when this runs before onCreateView, so the title is also
     * kept in pendingTitle. An empty title keeps the previous one.
     */
    fun setData(data: ArrayList<recomAttrGrp>?, title: String?) {
        if (data != null) {

            for (item in data) {
                for (check in attrSelectedList) {
                    if (TextUtils.equals(item.recomAttrGrpId, check.recomAttrGrpId)) {
                        item.selectItem = SsgBabyRecomAttr(check.recomAttrId, check.recomAttrNm)
                    }
                }
            }

            filterAdapter.setData(data)
        }

        // The reacting info is given to the adapter even when data is null.
        filterAdapter.setIReacting(reactingInfo)
        if (!TextUtils.isEmpty(title)) {
            pendingTitle = title
            titleView?.text = title
        }
    }

    fun initView(view: View) {
        closeButton = view.findViewById(R.id.iv_close)
        closeButton?.setOnClickListener { v -> onCloseClicked(v) }
        view.findViewById<TextView>(R.id.tv_btn).setOnClickListener { view1 ->
            onApplyClicked(
                view1
            )
        }
        titleView = view.findViewById(R.id.tv_title)
        if (!TextUtils.isEmpty(pendingTitle)) {
            titleView?.text = pendingTitle
        }

        filterList = view.findViewById<RecyclerView>(R.id.rl_filter).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(35))
            adapter = filterAdapter
        }
    }

    /**
     * Both buttons close the pop-up through this method.
     */
    fun onClick() {
        FragmentUtils.back(activity)
    }

    /**
     * Logs the apply event, passes the current picks to the listener and then closes; with no
     * listener set, it only logs and closes.
     */
    private fun onApplyClicked(view: View?) {
        sendReacting(
            displayMall,
            "\uc720\uc544\ub3d9_\ub9ac\ubdf0",
            "\uc544\uc774\ub9de\ucda4\ud544\ud130_\ud31d\uc5c5",
            "\uc801\uc6a9_\ud074\ub9ad"
        )
        listener?.selectFilter(attrSelectedList)

        onClick()
    }

    /**
     * Logs the close event and closes without calling the listener.
     */
    private fun onCloseClicked(view: View?) {
        sendReacting(
            displayMall,
            "\uc720\uc544\ub3d9_\ub9ac\ubdf0",
            "\uc544\uc774\ub9de\ucda4\ud544\ud130_\ud31d\uc5c5",
            "\ub2eb\uae30_\ud074\ub9ad"
        )
        onClick()
    }

    interface SelectListener {
        fun selectFilter(selectedList: ArrayList<RecomAttrSelected>)
    }

    /**
     * Supplies two fixed depth labels to the adapter through setIReacting; they are the same first
     * two labels the button handlers send.
     */
    class ReactingInfo : OptionReacting {
        override fun getReactingDepth1(): String {
            return "\uc720\uc544\ub3d9_\ub9ac\ubdf0"
        }

        override fun getReactingDepth2(): String {
            return "\uc544\uc774\ub9de\ucda4\ud544\ud130_\ud31d\uc5c5"
        }
    }
}
