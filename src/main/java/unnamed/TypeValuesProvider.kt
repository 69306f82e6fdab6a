package unnamed

/**
 * Implementers expose the ChipTypeValues that match their type.
 */
interface TypeValuesProvider {
    /**
     * 유형에 따른 값을 반환한다.
     */
    val typeValues: ChipTypeValues
}
