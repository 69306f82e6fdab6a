package unnamed

/**
 * A label style of the design system (solid or outline, each in its sizes) that supplies the
 * [LabelTypeValues] a LabelComponent is drawn with.
 */
interface LabelType {
    val typeValues: LabelTypeValues
}
