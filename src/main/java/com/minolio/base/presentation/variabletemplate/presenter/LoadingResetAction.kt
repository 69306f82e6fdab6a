/*
 * Callable that clears the presenter's loading flag, e.g. via runWithLock.
 */
package com.minolio.base.presentation.variabletemplate.presenter

class LoadingResetAction(
    private val presenter: VariableTemplatePresenter<*>
) : ()->Unit{
    override fun invoke() {
        presenter.setLoading(false)
    }
}
