/*
 * Describes a toggle's state as one of three kinds, each giving a Korean label from its value,
 * such as Count(3) giving "3개 선택". toString prints names that differ from the class names, such as
 * ExpandType for Expanded.
 */
package unnamed

sealed class ToggleUiState {
	abstract val text: String
	
	data class Expanded(val isExpanded: Boolean) : ToggleUiState() {
		override val text: String
			get() = if (isExpanded) "펼쳐짐 상태" else "접힘 상태"
		
		override fun toString(): String = "ExpandType(isExpanded=$isExpanded)"
	}
	
	data class Count(val count: Int) : ToggleUiState() {
		override val text: String
			get() = "${count}개 선택"
		
		override fun toString(): String = "NumberType(count=$count)"
	}
	
	data class Selected(val isSelected: Boolean) : ToggleUiState() {
		override val text: String
			get() = if (isSelected) "선택 상태" else "해제 상태"
		
		override fun toString(): String = "SelectType(isSelected=$isSelected)"
	}
}
