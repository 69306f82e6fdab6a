package unnamed

// Function invoked with an arbitrary number of arguments
interface VarargFunction<out R> : ResultMarker<R>, ArityFunction<R> {
    /**
     * Arguments arrive packed in one array, so any number can be passed.
     */
    operator fun invoke(vararg args: Any?): R

    override val arity: Int
}
