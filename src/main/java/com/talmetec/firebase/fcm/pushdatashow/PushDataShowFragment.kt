/*
 * Shows a full-screen dialog listing the PushDataShowItem entries held in RecentLogQueue, and
 * opens the JSON of a tapped entry through PushDataHelper.showJsonViewer. onCreateView inflates
 * the binding. onViewCreated then runs initView, which assigns the adapter, before submitData
 * hands that adapter a snapshot of the queue. A caller-supplied callback runs whenever the dialog
 * is dismissed.
 */
package com.talmetec.firebase.fcm.pushdatashow

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.FragmentPushDataShowBinding
import unnamed.LayoutIds
import unnamed.MessageListAdapter
import unnamed.RecentLogQueue

class PushDataShowFragment : DialogFragment() {
    private lateinit var binding: FragmentPushDataShowBinding
    private lateinit var pushDataShowAdapter: MessageListAdapter
    /**
     * Set only by newInstance and held on the instance rather than in the arguments. It is invoked
     * from onDismiss.
     */
    private var onDismiss: (() -> Unit)? = null

    companion object {
        /**
         * X and Y go into the arguments only when given, so a missing coordinate leaves no key at
         * all.
         */
        fun newInstance(centerX: Int? = null, centerY: Int? = null, onDismiss:(() -> Unit)? = null): PushDataShowFragment {
            val pushDataShowFragment = PushDataShowFragment().apply {
                this.onDismiss = onDismiss
            }
            val args = Bundle().apply {

                if (centerX != null) {
                    putInt("X", centerX)
                }
                if (centerY != null) {
                    putInt("Y", centerY)
                }
            }
            pushDataShowFragment.arguments = args
            return pushDataShowFragment
        }
    }

    private fun initView() {
        // The cast requires the fragment to be attached to an Activity. The true flag lays the
        // list out in reverse, with the first item at the bottom.
        val layoutManager = LinearLayoutManager(context as Activity, LinearLayoutManager.VERTICAL, true)
        pushDataShowAdapter = MessageListAdapter { data ->
            PushDataHelper.showJsonViewer(context as Activity, activity, data)
        }

        binding.rv.apply {
            this.layoutManager = layoutManager
            adapter = pushDataShowAdapter
        }

        binding.bcBack.setOnClickListener {
            dismiss()
        }
    }

    private fun submitData() {
        // Copies the queue into a new list, so the adapter gets a fixed snapshot. Items offered to
        // RecentLogQueue afterwards appear only when this runs again.
        val dataList = RecentLogQueue.getData().toList()
        // The callback runs after the list is committed and then scrolls to the last index.
        pushDataShowAdapter.submitList(dataList) {
            binding.rv.scrollToPosition(dataList.lastIndex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_push_data_show, container, false)
        return binding.root
    }

    /**
     * Applied in onResume, when the dialog window exists, so the dialog fills the screen with a
     * white background and no dimming behind it.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        submitData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    fun show(activity: FragmentActivity) {
        val ft = activity.supportFragmentManager
        // The tag is the simple class name of the fragment manager, not of this fragment.
        super.show(ft, ft::class.java.simpleName)
    }
}
