package unnamed

interface ExternalAnnotationDescriptor : AnnotationDescriptor {

    /**
     * The only member this adds to AnnotationDescriptor.
     */
    val isIdeExternalAnnotation: Boolean

}
