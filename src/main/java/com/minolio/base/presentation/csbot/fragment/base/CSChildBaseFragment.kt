/*
 * Finishes a nested fragment by removing it through its parent's manager; top-level fragments keep
 * the base onFinish behaviour.
 */
package com.minolio.base.presentation.csbot.fragment.base

import androidx.annotation.CallSuper

abstract class CSChildBaseFragment : CSAbstractFragment() {

    @CallSuper
    override fun onFinish() {
        parentFragment ?: return super.onFinish()
        try {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } catch ( e : Exception) {
            e.printStackTrace()
        }
    }
}
