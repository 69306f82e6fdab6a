package unnamed

/**
 * Told how the start ended: once finished, or with the error that stopped it (error type 4 never
 * comes here; the starter shows its own retry dialog for it).
 */
interface AppStarterCallback {
    fun onAppStarterFinish()

    fun onAppStarterError(errorInfo: SetupData.ErrorInfo)
}
