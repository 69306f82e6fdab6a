/*
 * Represents a constant whose value is an error. Reading value always throws
 * UnsupportedOperationException. create returns a variant whose text and error type both carry the
 * given message.
 */
package unnamed

/**
 * A constant value that is erroneous.
 */
abstract class ErrorValue : ValueWrapper3<Unit>(Unit) {
    override val value: Unit
        get() = throw UnsupportedOperationException()

    companion object {
        fun create(message: String): ErrorValue = MessageErrorValue(message)
    }

    class MessageErrorValue(private val message: String) : ErrorValue() {
        override fun toString(): String = message

        override fun getType(module: ModuleDescriptor): ErrorType2 = ErrorTypeFactory.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, message)
    }
}
