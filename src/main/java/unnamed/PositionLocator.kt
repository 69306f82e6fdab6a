package unnamed

/**
 * 대상 위치와 타입으로 해당 대상을 찾는다.
 */
interface PositionLocator {
    /**
     * A member extension, callable only inside a PositionLocator scope. Null means no target was
     * found.
     */
    fun Any.locate(targetPosition: Pair2<Float, Float>, targetType: LocatedTarget.TargetType): LocatedTarget?
}
