package unnamed

/**
 * 메서드 설명을 표기하기 위한 애너테이션
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodDescription(
    val description: String
)
