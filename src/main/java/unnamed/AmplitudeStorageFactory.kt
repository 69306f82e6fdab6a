package unnamed

import com.amplitude.core.Amplitude as ir
import com.amplitude.core.Storage as vih
import com.amplitude.core.StorageProvider as zih
import com.amplitude.core.utilities.InMemoryStorage as EventStorage

class AmplitudeStorageFactory: zih {
    /**
     * Ignores amplitude and prefix, and returns a new EventStorage on every call.
     */
    override fun getStorage(amplitude: ir, prefix: String?): vih {
        return EventStorage()
    }

}
