package unnamed

/**
 * 타입을 구분하기 위한 키를 지정한다.
 *
 * @property discriminator 키.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeDiscriminator(val discriminator: String)
