/*
 * Suspend function of a coroutine scope that does nothing.
 */
package com.minolio.base.presentation.template.vm

import kotlinx.coroutines.CoroutineScope

class TemplateViewModelNoOp : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
