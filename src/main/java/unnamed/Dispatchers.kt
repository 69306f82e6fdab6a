package unnamed

object Dispatchers {
    @JvmStatic
    val Default: CoroutineDispatcher = unnamed.nl4

    @JvmStatic
    val IO: CoroutineDispatcher = unnamed.ok4
    @JvmStatic
    val Unconfined: CoroutineDispatcher = unnamed.ihk

    @JvmStatic
    val Main: MainCoroutineDispatcher get() = unnamed.a3b.dispatcher

    /**
     * Shuts down vh4 and the Default dispatcher; IO and Unconfined get no call here.
     */
    fun shutdown() {
        unnamed.vh4.shutdown()
        unnamed.nl4.shutdown()
    }
}
