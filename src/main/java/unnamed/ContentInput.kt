/*
 * Sealed set of content inputs: a typed variant with an optional type, plus two singletons.
 */
package unnamed

sealed class ContentInput(val type: CustomInfoInputType? = null) {
    class TypedInput(type: CustomInfoInputType? = null) : ContentInput(type)
    data object LayerInput : ContentInput() {
        override fun toString(): String = "Layer"
    }
    data object DetailInput : ContentInput()
}
