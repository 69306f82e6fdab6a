package unnamed

/**
 * Built-ins backed by their own "FallbackBuiltIns" storage; a single instance is shared through [getInstance].
 */
class FallbackBuiltInsProvider : z2a(cua("FallbackBuiltIns")) {
  init {
    f(true)
  }

  override fun getPlatformDependentDeclarationFilter(): jdd.a {
    return jdd.a
  }

  companion object {
    /**
     * Created once with the companion, so getInstance always returns this same instance.
     */
    private val fallbackInstance: z2a = FallbackBuiltInsProvider()
    public final fun getInstance(): z2a {
      return fallbackInstance
    }
  }
}
