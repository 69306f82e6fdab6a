/*
 * Opens a classpath resource as a stream. It uses the system class loader when this class has
 * none; otherwise it resolves a URL and reads it through a Firebase Performance instrumented
 * connection with caching off.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.URLConnection

class ResourceLoader {

    fun loadResource(path: String): InputStream? {
        val classLoader = ResourceLoader::class.java.classLoader
        if (classLoader == null) {
            return ClassLoader.getSystemResourceAsStream(path)
        }
        // A missing resource gives null rather than an exception.
        val url = classLoader.getResource(path) ?: return null
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        connection.useCaches = false
        return connection.inputStream
    }
}
