package unnamed

/**
 * A failed load without details: the response carried no data, or its error was not passed on.
 */
class EmptyError : Exception("No data")
