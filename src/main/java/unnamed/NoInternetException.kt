/*
 * An IOException with a fixed message, so IOException handlers also catch it.
 */
package unnamed

import java.io.IOException

class NoInternetException() : IOException() {
    override val message: String
        get() =  "No Internet Connection"
}
