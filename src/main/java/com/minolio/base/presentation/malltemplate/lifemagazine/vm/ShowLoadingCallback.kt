/*
 * Callback that asks the view model to show its loading state.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine.vm

class ShowLoadingCallback(private val model: SsgLifeMagazineViewModel) : () -> Unit {
    override fun invoke() {
        model.showLoading()
    }
}
