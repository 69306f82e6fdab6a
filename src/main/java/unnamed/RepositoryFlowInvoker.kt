package unnamed

class RepositoryFlowInvoker : CertCodeCall {

    private val repository: CertCodeRepository =  DefaultRepository()

    /**
     * Each call returns a cold flow; the repository block runs on collection.
     */
    override fun invoke(param: CertCodeCall.Params) = flow { repositoryFlowBlock(param, repository) }
}
