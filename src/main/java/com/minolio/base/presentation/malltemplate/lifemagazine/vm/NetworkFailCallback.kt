/*
 * Callback that passes a network failure on to the view model.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine.vm

class NetworkFailCallback(private val model: SsgLifeMagazineViewModel) : () -> Unit {
    override fun invoke() {
        model.networkFail()
    }
}
