package unnamed

/**
 * An input chip style of the design system (solid, outline or text, each in its sizes) that
 * supplies the [InputChipTypeValues] an InputChipComponent is drawn with.
 */
interface InputChipType {
    val typeValues: InputChipTypeValues
}
