/*
 * Runs as a two-argument suspend lambda that stores key through the repository's storage. invoke
 * ignores its first argument and builds a fresh instance through create with the same repository
 * and key. It then runs invokeSuspend, which rethrows a failed result, calls storage.update once
 * and returns Unit without suspending.
 */
package unnamed;

import kotlin.Unit;

public final class IdPwdSuspendAction extends SuspendLambdaBase implements BinaryFunction {
    public final SessionReplayUploader repository;
    public final String key;

    public IdPwdSuspendAction(SessionReplayUploader sessionReplayUploader, String str, ContinuationHandle continuation) {
        super(2, continuation);
        this.repository = sessionReplayUploader;
        this.key = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new IdPwdSuspendAction(this.repository, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((IdPwdSuspendAction) create(obj, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultSupport.throwOnFailure(obj);
        this.repository.storage.update(this.key);
        return Unit.INSTANCE;
    }
}
