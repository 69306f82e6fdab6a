package unnamed

/**
 * Fixed SUCCESS status; a success carries no body.
 */
class SuccessResult : ApiResult(ResultStatus.SUCCESS)
