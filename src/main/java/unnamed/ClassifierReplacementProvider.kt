package unnamed

internal interface ClassifierReplacementProvider {
    /**
     * Type used in place of local classifiers, or null when none is substituted.
     */
    val replacementTypeForLocalClassifiers: AnnotatedTypeBase?

    object NoReplacement : ClassifierReplacementProvider {
        // Default provider, with no substitution for local classifiers.
        override val replacementTypeForLocalClassifiers: AnnotatedTypeBase?
            get() = null
    }
}
