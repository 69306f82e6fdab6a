/*
 * Data class with four versions of one type T, plus the file path and class id they refer to.
 */
package unnamed

data class IncompatibleVersionErrorData<out T>(
    val actualVersion: T,
    val compilerVersion: T,
    val languageVersion: T,
    val expectedVersion: T,
    val filePath: String,
    val classId: ClassId
)
