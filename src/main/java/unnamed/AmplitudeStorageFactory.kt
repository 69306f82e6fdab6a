package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.core.Storage
import com.amplitude.core.StorageProvider
import com.amplitude.core.utilities.InMemoryStorage

class AmplitudeStorageFactory: StorageProvider {
    /**
     * Ignores amplitude and prefix, and returns a new InMemoryStorage on every call.
     */
    override fun getStorage(amplitude: Amplitude, prefix: String?): Storage {
        return InMemoryStorage()
    }

}
