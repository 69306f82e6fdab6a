/*
 * Draws one item with fixed arguments and passes it the model's intent handler as its intent
 * callback.
 */
package com.tool.compose.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvetix.vm.GlobalComposableViewModel

class ListItemSecondContent<Intent : Any>(
    private val uiItem: UiItem<Intent>,
    private val args: UiItem.ItemArgs,
    private val model: GlobalComposableViewModel<Intent, *>,
) {

    @Composable
    operator fun invoke() {
        // Keyed on the model, so recompositions hand the item the same reference until the model
        // is replaced.
        val processIntentRef = remember(model) { model::processIntent }
        uiItem.BuildItem(args, processIntentRef)
    }

}
