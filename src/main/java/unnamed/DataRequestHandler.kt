/*
 * Implements RequestSource by mapping each requestData overload to one call: seven strings go to
 * idPwdLogin, four to dismissByIdAppOfDvicCoroutine, two to
 * MemberRemoteDataSource.dismissByAppOfDvic, and none to appLogout.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The overloads differ only by argument count. Each one builds its object on Dispatchers.IO and
 * returns it as Any.
 */
class DataRequestHandler : RequestSource {
    override suspend fun requestData(
        p1: String,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: String,
        p7: String
    ) : Any {
        // withContext suspends the caller until the call returns on an IO thread, so any exception
        // it throws surfaces in the caller's coroutine.
        return withContext(Dispatchers.IO) {
            idPwdLogin(p1, p2, p3, p4, p5, p6, p7)
        }
    }

    override suspend fun requestData(
        p1: String,
        p2: String,
        p3: String,
        p4: String
    ) : Any {
        return withContext(Dispatchers.IO) {
            dismissByIdAppOfDvicCoroutine(p1, p2, p3, p4)
        }
    }

    override suspend fun requestData(
        p1: String,
        p2: String
    ) : Any {
        return withContext(Dispatchers.IO) {
            MemberRemoteDataSource.dismissByAppOfDvic(p1, p2)
        }
    }

    override suspend fun requestData() : Any {
        return withContext(Dispatchers.IO) {
            appLogout()
        }
    }

}
