package unnamed

class AmplitudeStorageFactory: zih {
    /**
     * Ignores amplitude and prefix, and returns a new EventStorage on every call.
     */
    override fun getStorage(amplitude: ir, prefix: String?): vih {
        return EventStorage()
    }

}
