package unnamed

// Unwraps the original throwable when it is wrapped
val Throwable.origin: Throwable
    get() = if (this is ThrowableWrapperException) this.origin else this
