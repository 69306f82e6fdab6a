package unnamed

/**
 * Fixed SUCCESS status; the second ApiResult argument is always null.
 */
class SuccessResult : ApiResult(ResultStatus.SUCCESS, null)
