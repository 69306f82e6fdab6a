/*
 * Extension helpers that narrow a DataState2 to its Success, Error or Loading case, read their
 * payloads and chain callbacks; onLoading, onError and onSuccess each return the receiver
 * unchanged so calls can be strung together.
 */
package unnamed

fun <T> DataState2<T>.toSuccess(): DataState2.Success<T>? {
    return if (this is DataState2.Success) {
        this
    } else null
}

fun <T> DataState2<T>.toError(): DataState2.Error<T>? {
    return if (this is DataState2.Error) {
        this
    } else null
}

fun <T> DataState2.Error<T>.getOrNull(): UiStateException2? {
    return exception
}

fun <T> DataState2<T>.toLoading(): DataState2.Loading<T>? {
    return if (this is DataState2.Loading) {
        this
    } else null
}

fun <T> DataState2.Success<T>.getOrNull(): T? {
    return data ?: run {
        null
    }
}

fun <T> DataState2.Loading<T>.get(): Boolean {
    // A null isLoading counts as not loading, so onLoading then skips its action.
    return isLoading ?: run {
        false
    }
}

fun <T> DataState2<T>.onLoading(action: (Boolean) -> Unit): DataState2<T> {
    // The action fires only for a Loading whose flag is true, and always receives true.
    if (this is DataState2.Loading && this.get()) {
        action.invoke(true)
    }
    return this
}

fun <T> DataState2<T>.onError(action: (UiStateException2) -> Unit): DataState2<T> {
    if (this is DataState2.Error) {
        // An Error carrying no exception has nothing to hand to action.
        this.exception?.let { action.invoke(it) }
    }
    return this
}

fun <T> DataState2<T>.onSuccess(action: (T) -> Unit): DataState2<T> {
    if (this is DataState2.Success) {
        action.invoke(this.data as T)
    }
    return this
}
