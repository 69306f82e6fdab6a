/*
 * Login-parameter converter whose invoke takes any value and may return null.
 */
package unnamed

interface ValueConverter : Converter<MemberLoginUseCase.LoginParams, ApiResponse<out Any>> {
    override fun invoke(value: Any?): ConversionResult?
}
