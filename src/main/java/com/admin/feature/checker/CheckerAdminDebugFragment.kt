/*
 * Shows a full-screen, transparent-background dialog that lists checker items, each with an O or X
 * mark for its result, and closes itself through ScreenNavigator. newInstance keeps the items in a
 * property and also stores preformatted text in the arguments. onViewCreated prefers the property
 * and falls back to the stored text. Window sizing is done in onViewCreated, once the dialog's
 * window exists.
 */
package com.admin.feature.checker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.FragmentCheckerAdminDebugBinding
import unnamed.ScreenNavigator

class CheckerAdminDebugFragment : DialogFragment() {
    var binding: FragmentCheckerAdminDebugBinding? = null
    var checkerData: List<CheckerManager.CheckerItem>? = null

    companion object {
        private const val ARG_CHECKER_LIST = "checker_list"

        fun newInstance(checkerData: List<CheckerManager.CheckerItem>): DialogFragment {
            return CheckerAdminDebugFragment().apply {
                // The arguments bundle is replaced here, so the list text must be put after this
                // assignment or it would be lost.
                arguments = BaseFragment.createBundle(DisplayMall("6005"))
                // The property is not restored when the fragment is recreated, so the list text
                // is also kept in the arguments.
                this.checkerData = checkerData
                arguments?.putString(ARG_CHECKER_LIST, checkerData.joinToString("\n") { "${it.name} --> [${toResultMark(it.result)}]" })
            }
        }
    }

    /**
     * Only true gives "O"; both false and null give "X".
     */
    fun toResultMark(result: Boolean?): String {
        return if (result == true) "O" else "X"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                requestFeature(1)
                // The transparent background leaves only the inflated layout visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCheckerAdminDebugBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.apply {
            window?.apply {
                val params = WindowManager.LayoutParams()
                // The current window attributes are copied first, so only size and margins change
                // and the other settings are kept.
                params.copyFrom(dialog?.window?.attributes)
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.verticalMargin = 0f
                params.horizontalMargin = 0f
                attributes = params
            }
        }

        binding?.apply {
            // For example, items A=true and B=null render as "A --> [O]" and "B --> [X]" on
            // separate lines. An empty list or a missing argument leaves only the header.
            val tempList = checkerData?.joinToString("\n") { "${it.name} --> [${toResultMark(it.result)}]" }
                ?: arguments?.getString(ARG_CHECKER_LIST).orEmpty()
            tvDetailText.text = "***** Checker List *****\n" + tempList
            btClose.setOnClickListener {
                // The fragment removes itself by its own tag, through the application's stored
                // activity context.
                ScreenNavigator.remove(
                    SsgApplication.sActivityContext,
                    tag
                )
            }
        }
    }
}
