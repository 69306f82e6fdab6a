package unnamed

/**
 * 멤버가 없는 공통 상위 추상 클래스
 */
abstract class StableBase
