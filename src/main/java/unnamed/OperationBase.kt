/*
 * Abstract operation applied to an affected value, exposing an optional atomic-operation
 * descriptor.
 */
package unnamed

public abstract class OperationBase {
    public abstract val atomicOp: OperationDescriptor<*>?

    public abstract fun perform(affected: Any?): Any?

    override fun toString(): String = classSimpleName + "@" + hexAddress
}
