/*
 * Builds the main dispatcher through a factory. A failed creation never yields a substitute
 * dispatcher: the failure ends in an exception.
 */
package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory

internal fun MainDispatcherFactory.tryCreateDispatcher(factories: List<MainDispatcherFactory>): CoroutineContext2 =
    try {
        createDispatcher(factories)
    } catch (e : Throwable) {
        createMissingDispatcher(e, hintOnError())
    }

internal fun CoroutineContext2.isMissing(): Boolean =
    immediate is MissingDispatcher

/**
 * This never returns normally. A non-null cause is rethrown as is; otherwise error() throws
 * IllegalStateException with the dependency hint.
 */
internal fun createMissingDispatcher(cause: Throwable? = null, errorHint: String? = null): MissingDispatcher =
    cause?.let { throw it } ?: throwMissingMainDispatcherException()

internal fun throwMissingMainDispatcherException(): Nothing =
    error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
        "and ensure it has the same version as 'kotlinx-coroutines-core'")
