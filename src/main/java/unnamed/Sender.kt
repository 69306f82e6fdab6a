/*
 * Declares four send overloads, each ending in a continuation or collector object and returning
 * Any?; three share an endpoint, access token and device and channel parameter block.
 */
package unnamed

interface Sender {

    /**
     * The only overload without an endpoint or access token; it takes just uHashUdid, value and a
     * continuation.
     */
    fun send(uHashUdid: String, value: String, continuation: SendContinuation): Any?

    fun send(
        endpoint: String,
        accessToken: String,
        upsalesDcd: String,
        shimgAuthKey: String,
        deviceId: String,
        channelCd: String,
        refreshTokenCollector: RefreshTokenCollector,
    ): Any?

    fun send(
        endpoint: String,
        accessToken: String,
        upsalesDcd: String,
        shimgAuthKey: String,
        deviceId: String,
        channelCd: String,
        dstorUid: String?,
        tokenLoginInvokeContinuation: TokenLoginInvokeContinuation,
    ): Any?

    fun send(
        endpoint: String,
        accessToken: String,
        upsalesDcd: String,
        shimgAuthKey: String,
        deviceId: String,
        channelCd: String,
        trsrVal: String,
        continuation: TokenSendContinuation,
    ): Any?
}
