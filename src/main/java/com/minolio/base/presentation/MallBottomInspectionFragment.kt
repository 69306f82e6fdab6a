package com.minolio.base.presentation

/**
 * Base of the mall screens under the bottom bar. They keep the image memory caches: leaving or
 * showing one of them doesn't clear them, as it does for other screens.
 */
abstract class MallBottomInspectionFragment : BaseFragment() {

    /** Called when loading this screen's data failed on a network error; subclasses reload from here. */
    open fun onDataLoadingWhenOccurredNetError() {
    }
}
