package unnamed

import java.io.File
import java.io.IOException

/**
 * Thrown when an operation on a file fails.
 *
 * In addition to regular IOException information, this exception keeps the file, an optional other
 * file and an optional reason.
 */
open class FileOperationException : IOException {
    /** Gets the file that the operation was on.  */
    val file: File
    /** Gets the other file related to the operation, or `null` if there is none.  */
    val other: File?
    /** Gets the reason why the operation failed, or `null` if there is no reason.  */
    val reason: String?

    /**
     * Creates a file exception with a message based on the given information.
     *
     * @param file the file that caused the exception
     * @param other the other file related to the exception, such as a target file, or `null` for
     * no other file
     * @param reason the reason why the file caused the exception, such as "is a directory", or
     * `null` for no reason
     */
    constructor(
        file: File,
        other: File? = null,
        reason: String? = null
    ) : super(describeFile(file, other, reason)) {
        // The message is already built by describeFile from these same arguments. The fields keep
        // them so callers can inspect them without parsing text.
        this.file = file
        this.other = other
        this.reason = reason
    }
}
