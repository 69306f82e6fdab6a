/*
 * Shows a full-screen, title-less dialog that lists each checker item's name with an O or X mark
 * for its result. newInstance stores the items in checkerData and also writes them as formatted
 * text into the arguments bundle. onViewCreated uses checkerData first and falls back to that text
 * when the field is null. Arguments survive recreation and plain fields do not, so the text
 * version keeps the list visible after the fragment is rebuilt.
 */
package com.admin.checker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.admin.feature.checker.CheckerManager as AppConfigChecker
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.FragmentCheckerAdminDebugBinding as DialogCheckerAdminDebugBinding
import unnamed.FragmentTagUtil

class CheckerAdminDebugFragment : DialogFragment() {
    /**
     * Only newInstance sets this, so it is null for any instance built another way or restored by
     * the system.
     */
    var checkerData : List<AppConfigChecker.CheckerItem>? = null

    /**
     * Set in onCreateView; every use goes through a safe call because it is null before then.
     */
    var binding: DialogCheckerAdminDebugBinding? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var d = super.onCreateDialog(savedInstanceState)
        val w = d.window
        if (w != null) {
            // requestFeature must run before the dialog's content is set, so it is done here
            // before any view exists.
            w.requestFeature(Window.FEATURE_NO_TITLE)
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return d
    }

    /**
     * Only a non-null true gives "O"; both false and null give "X".
     */
    fun resultToMark(result : Boolean?) : String{
        if(result != null && result){
            return "O"
        }
        return "X"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCheckerAdminDebugBinding.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            val attributes = WindowManager.LayoutParams()
            // Copying the current attributes first keeps the window's other settings, so only the
            // size and margins change.
            dialog?.window?.attributes?.let { attributes.copyFrom(it) }
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.verticalMargin = 0f
            attributes.horizontalMargin = 0f
            window.attributes = attributes
        }

        binding?.apply {
            // For example, name "A" with result true gives "A --> [O]". A null checkerData falls
            // back to the list text kept in the arguments.
            val checkerListStr = checkerData?.joinToString(separator = "\n"){
                "${it.name} --> [${resultToMark(it.result)}]"
            } ?: arguments?.getString(ARG_CHECKER_LIST)

            // If both sources are null, string concatenation shows the literal "null" under the
            // header.
            tvDetailText.setText("***** Checker List *****\n" + checkerListStr)

            btClose.setOnClickListener {
                // Passes the activity context and this dialog's tag to FragmentTagUtil.remove.
                FragmentTagUtil.remove(SsgApplication.sActivityContext, tag)
            }
        }
    }


    companion object{
        private const val ARG_CHECKER_LIST = "checker_list"

        fun newInstance(checkerData: List<AppConfigChecker.CheckerItem>): DialogFragment{
            val bundle = BaseFragment.createBundle(DisplayMall("6005"))
            return CheckerAdminDebugFragment().apply {
                this.checkerData = checkerData
                arguments = bundle
                // Uses the same line format as onViewCreated, so the fallback text looks the same
                // as the live list.
                arguments?.putString(ARG_CHECKER_LIST, checkerData.joinToString(separator = "\n"){
                    "${it.name} --> [${resultToMark(it.result)}]"
                })
            }
        }
    }
}
