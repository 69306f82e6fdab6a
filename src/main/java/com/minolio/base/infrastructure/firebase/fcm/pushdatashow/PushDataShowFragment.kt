/*
 * Shows the push payloads held in PushDataStore as a full-screen dialog list, and opens a JSON
 * viewer for the tapped entry. Build it with newInstance so that hostActivity is set. show() does
 * nothing while hostActivity is null, and every item click passes hostActivity to the viewer.
 * onCreateView inflates the layout, and onViewCreated builds the adapter and the reversed layout
 * manager and then submits the stored data. onResume stretches the window and removes the dim, and
 * each dismissal runs the caller's callback.
 */
package com.minolio.base.infrastructure.firebase.fcm.pushdatashow

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.FragmentPushDataShowBinding
import kr.co.minolio.R
import unnamed.PushDataShowAdapter
import unnamed.PushDataStore

class PushDataShowFragment : DialogFragment() {
    companion object {
        fun newInstance(
            activity: AppCompatActivity,
            centerX: Int? = null,
            centerY: Int? = null,
            onDismiss: (() -> Unit)? = null,
        ): PushDataShowFragment {
            return PushDataShowFragment().apply {
                this.hostActivity = activity
                this.onDismissListener = onDismiss
                arguments = Bundle().apply {
                    // Only coordinates that were given are stored; a null leaves its key out of
                    // the bundle.
                    centerX?.let {
                        putInt("X", it)
                    }
                    centerY?.let {
                        putInt("Y", it)
                    }
                }
            }
        }
    }

    /**
     * Set here only by newInstance; it supplies the fragment manager for show() and the second
     * argument to the JSON viewer.
     */
    var hostActivity: AppCompatActivity? = null

    // binding
    private lateinit var binding: FragmentPushDataShowBinding
    private lateinit var pushDataShowAdapter: PushDataShowAdapter

    var onDismissListener: (() -> Unit)? = null

    /**
     * The caller's callback runs after the base dismissal handling, including dismissals from the
     * back button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_push_data_show,
            container, false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // fill the screen with a white background
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The window is sized in onResume, after the dialog has created it; the opaque white
        // drawable replaces the window background so the list covers the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // remove dim
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because submitPushData uses the lateinit adapter it creates; the
        // reverse order would throw.
        initView()
        submitPushData()
    }

    /**
     * Casts context to Activity for both the viewer and the layout manager, so it only works while
     * the fragment is attached.
     */
    fun initView() {

        // adapter: init onclick
        pushDataShowAdapter = PushDataShowAdapter(
            onItemClick = { data ->
                JsonViewerLauncher.showJsonViewer(
                    context as Activity
                    , hostActivity
                    , data
                )
            }
        )

        // layout manager in reverse order
        val layoutManager = LinearLayoutManager(
            context as Activity
            , LinearLayoutManager.VERTICAL
            , true
        ).apply {
            scrollToPosition(pushDataShowAdapter.itemCount - 1)
        }

        // recyclerview
        binding.rv.apply {
            setLayoutManager(layoutManager)
            adapter = pushDataShowAdapter
        }

        // on back click listener
        binding.bcBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    /**
     * Shows the stored push data.
     */
    fun submitPushData() {
        // toList() passes a new list, so later additions to or removals from PushDataStore.data
        // appear only when this is called again.
        pushDataShowAdapter.submitList(PushDataStore.data.toList())
    }

    private fun onBackClicked(view: View) {
        // dismiss() leads to onDismiss, which then invokes onDismissListener.
        dismiss()
    }

    fun show() {
        hostActivity?.let {
            // The fragment manager's class simple name serves as the transaction tag.
            super.show(
                it.supportFragmentManager,
                it.supportFragmentManager.javaClass.simpleName
            )
        }
    }

}
