/*
 * Feature base with an isEnabled flag, default false; one subclass holds a lateinit TypeRefiner.
 */
package unnamed

abstract class ToggleableFeature {
    var isEnabled = false

    class TypeRefinerFeature : ToggleableFeature() {
        lateinit var typeRefiner: TypeRefiner
    }
}
