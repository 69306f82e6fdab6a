package unnamed

import kotlinx.coroutines.flow.flow

/**
 * Requests the user info once per collection and emits the parsed reply.
 */
class LoginCallback4 : UserInfoInvoker {

    override fun invoke(params: UserInfoInvoker.Params) = flow {
        emit(ObservableResult.parseResponse(requestUserInfoCoroutine(params.body)))
    }
}
