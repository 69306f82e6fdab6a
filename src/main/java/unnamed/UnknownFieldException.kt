/*
 * Input exception for an unknown field, with a message given directly or built from an index.
 */
package unnamed

class UnknownFieldException : InvalidInputException {
    constructor(index: Int) : this("An unknown field for index " + index)
    constructor(message: String?) : super(message) {}
}
