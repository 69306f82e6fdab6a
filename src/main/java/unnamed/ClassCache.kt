package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * [compute] 함수를 인자로 받고 해당 함수의 par값이 바뀌는 변수일 때 각각의 경우에 대한 결과값들을 기억하는 클래스
 */
class ClassCache<V : Any>(private val compute: (Class<*>) -> V) : ClassKeyedCache<V>() {

    private val cache = ConcurrentHashMap<Class<*>, V>()

    /**
     * 캐시 삭제 함수
     * 해당 함수를 호출하면 지금까지 쌓아온 결과값들을 삭제합니다.
     * 이때 {compute}의 par값이 key가 되고 returnValue가 value가 되어 쌓이는 Map은 삭제합니다.
     * @see ConcurrentHashMap.clear
     */
    override fun clear() = cache.clear()

    /**
     * 캐시에 저장
     * par값이 바뀌는 변수일 때 각각의 경우에 대한 결과값을 캐쉬로 저장합니다.
     * 예 : par가 1일 때 returnValue는 m 이라고 한다면 이 정보를 메모리에 저장합니다.
     */
    override operator fun get(key: Class<*>): V = cache[key] ?: compute(key).let {
        // Two threads may compute the same key at once; putIfAbsent keeps the first stored value
        // and every caller returns that one.
        cache.putIfAbsent(key, it) ?: it
    }
}
