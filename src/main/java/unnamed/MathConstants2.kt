package unnamed

open class MathConstants2 {
    companion object {
        // Annotation holders of the E and PI properties
        @JvmStatic
        fun `getE$annotations`() {}

        @JvmStatic
        fun `getPI$annotations`() {}
    }
}
