package unnamed

/**
 * ViewModel에서 처리하는 Listener를 Fragment/Activity에서 이용하기 위해 인터페이스로 제공
 */
interface TalkViewModelProvider {
	/**
	 * May return null when no listener is available.
	 */
	fun getITalkViewModel(): TalkVoteSwipeListener?
}
