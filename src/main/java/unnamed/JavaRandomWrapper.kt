/*
 * Wraps a given java.util.Random as an AbstractJavaRandom that is also Serializable.
 */
package unnamed

import java.io.Serializable
import java.util.Random

@Suppress("SerialVersionNameDoesntMatchSpec")
class JavaRandomWrapper(override val impl: Random) : AbstractJavaRandom(), Serializable{
    companion object {
        private const val serialVersionUID = 0L
    }
}
