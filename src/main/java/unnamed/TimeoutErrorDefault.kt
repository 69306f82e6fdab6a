package unnamed

/**
 * Always reports TIMEOUT status, with null as the second argument.
 */
class TimeoutErrorDefault : BaseResult(ResultStatus.TIMEOUT, null) {
}
