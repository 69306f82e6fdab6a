package unnamed

interface ej9 {
  /** Report a single class. */
  fun reportClass(classDescriptor: aj9)

  /** No-op implementation of [ej9]. */
  object a : ej9 {
    // Ignores every class, for callers that need an ej9 but report nothing.
    override fun reportClass(classDescriptor: aj9) {
      // No-op
    }
  }
}
