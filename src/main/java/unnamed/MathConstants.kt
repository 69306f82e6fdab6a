/*
 * Exposes E and PI as compile-time Double constants on a MathUtils3 subclass.
 */
package unnamed

class MathConstants : MathUtils3() {

    companion object {
        const val E = 2.718281828459045
        const val PI = 3.141592653589793
    }
}
