/*
 * Adds an intent handler and one-shot side effects, which are queued in an unlimited channel so
 * that each one reaches only one collector of sideEffects.
 */
package com.melvetix.vm

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.ScreenContext

abstract class GlobalComposableViewModel<Intent : Any, SideEffect : Any>(bridgeCallback: ScreenContext) : GlobalViewModel(bridgeCallback) {
    private val _sideEffectChannel = Channel<SideEffect>(Channel.UNLIMITED)
    val sideEffects: Flow<SideEffect>
        get() = _sideEffectChannel.receiveAsFlow()

    fun sendSideEffect(sideEffect: SideEffect) {
        // Unlimited capacity lets trySend succeed without suspending.
        _sideEffectChannel.trySend(sideEffect)
    }

    abstract fun processIntent(intent: Intent)
}
