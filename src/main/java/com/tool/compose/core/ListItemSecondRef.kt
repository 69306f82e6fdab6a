/*
 * Function object that forwards any value it receives to the model's intent handler.
 */
package com.tool.compose.core

import com.melvetix.vm.GlobalComposableViewModel

class ListItemSecondRef(
    private val receiver: GlobalComposableViewModel<Any, *>
) : (Any) -> Unit {

    override fun invoke(p0: Any) {
        receiver.processIntent(p0)
    }

}
