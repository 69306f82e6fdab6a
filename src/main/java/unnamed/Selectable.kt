package unnamed

/**
 * 선택여부를 제공하는 인터페이스
 */

interface Selectable {
    /**
     * This interface only reads selection and has no way to change it.
     */
    val isSelected: Boolean
}
