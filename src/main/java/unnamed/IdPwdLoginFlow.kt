/*
 * Runs the ID/password login use case and hands each result to a LoginResultCollector, which
 * passes everything on to the same downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class IdPwdLoginFlow(
    private val request: MemberLoginUseCase.LoginParams,
    private val useCase: LoginFlowUseCase
) {
    suspend operator fun invoke(downstream: FlowCollector<ObservableResult<*>>) {
        // 1. 아이디/패스워드 로그인
        useCase.loginUseCase(request).collect(
            LoginResultCollector(
                request, useCase, downstream
            )
        )
    }
}
