package unnamed

/**
 * 비디오 실행 상태, 스케일 타입, 음소거 유무
 */
class VideoPlayerState {
    /**
     * Defaults are state 0, scale type 1 and not always muted.
     */
    var currentState = 0
    var scaleType = 1
    var isAlwaysMute = false
}
