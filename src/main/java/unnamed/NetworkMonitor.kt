package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.amplitude.f3

/**
 * 네트워크 상태 모니터링 클래스
 *
 * NetworkCallback API를 사용하여 네트워크 연결 변화를 감지합니다.
 */
class NetworkMonitor(
    val context: Context,
    val logger: ErrorLogger
) {
    // 네트워크 이벤트 전송기
    var networkEventSender: NetworkEventSender? = null

    // 네트워크 콜백 - 연결 상태 변화 모니터링
    var networkCallback: NetworkStateCallback? = null

    // Amplitude 클라이언트
    var amplitudeClient: f3? = null

    /**
     * 모니터링 시작 메서드
     * 오류 발생 시 경고 로그만 남김
     */
    fun startListening() {
        // Any failure during registration is only logged. If registerNetworkCallback throws,
        // networkCallback is already set but not registered. stopListening then swallows the
        // IllegalArgumentException.
        try {
            registerListener()
        } catch (e: Throwable) {
            logger.warn("Error starting network listener: ${e.message}")
        }
    }

    /**
     * 네트워크 리스너 등록
     */
    fun registerListener() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Callbacks fire only for unmetered networks, and metered networks are never reported.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) // 비종량제 네트워크만 감지
            .build()

        // 네트워크 콜백 네트워크 상태 변화 모니터링 설정
        networkCallback = NetworkStateCallback(this)

        // 네트워크 상태 변화 등록
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
    }

    /**
     * 모니터링 중지 메서드
     * 콜백 정리 시 예외 처리
     */
    fun stopListening() {
        try {
            // 콜백 등록 해제
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Null when listening never started. networkCallback is not cleared afterwards, so a
            // second stop call reaches the IllegalArgumentException branch.
            networkCallback?.let { callback ->
                connectivityManager.unregisterNetworkCallback(callback)
            }
        } catch (e: IllegalArgumentException) {
            // 등록되지 않은 콜백을 해제하려 할 때 발생하는 예외 처리
        } catch (e: IllegalStateException) {
            // 이미 해제된 경우 발생할 수 있는 예외 처리
        } catch (e: Throwable) {
            logger.warn("Error stopping network listener: ${e.message}")
        }
    }

}
