package unnamed

import kotlinx.coroutines.flow.flow

/**
 * Usecase 구현은 리포지토리에 있는 함수를 사용한다.
 */
class RepositoryFlowUseCase2 : MemberLoginUseCase {
    private val repository: ProductRemoteSource = MemberRepositoryImpl()

    override fun invoke(params: MemberLoginUseCase.LoginParams) = flow {
        repository.login(params)?.let { emit(it) }
    }

}
