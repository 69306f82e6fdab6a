/*
 * Source-only annotation for value parameters; its companion holds a mutable NUMBER string,
 * initially "10".
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class NumberQualifier {
    companion object {
        var NUMBER : String = "10"
    }
}
