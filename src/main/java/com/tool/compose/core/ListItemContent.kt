/*
 * Draws one item with fixed arguments and routes the intents it raises to the model's intent
 * handler.
 */
package com.tool.compose.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvetix.vm.GlobalComposableViewModel

class ListItemContent<Intent : Any>(
    private val uiItem: UiItem<Intent>,
    private val args: UiItem.ItemArgs,
    private val model: GlobalComposableViewModel<Intent, *>,
) {

    @Composable
    operator fun invoke() {
        // Keyed on the model, so recompositions keep one handler reference until the model itself
        // changes.
        val processIntentRef = remember(model) { model::processIntent }
        uiItem.BuildItem(args, processIntentRef)
    }

}
