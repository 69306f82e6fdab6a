package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import com.minolio.viewlib.swipecontainer.SwipeBackLayout

/**
 * The private constructor means instances come only from Builder.build().
 */
class SwipeBackConfig private constructor(
    val dragDirection: SwipeBackLayout.DragDirection,
    val dimColor: Int,
    val offsetLeft: Int,
    val offsetRight: Int,
    val offsetTop: Int,
    val offsetBottom: Int,
    val isDraggable: Boolean,
    val useBackBtn: Boolean,
    val enterAnimDirection: String?,
    val exitAnimDirection: String?,
    val animDuration: Long?,
) {
    /**
     * The Builder never sets this, so every built config starts at "X".
     */
    var closeBtnType: String = "X"
        set(value) {
            // Only "X" or "BACK" are accepted, and any other value is ignored while the previous
            // one stays.
            if (value == "X" || value == "BACK") {
                field = value
            }
        }

    class Builder {
        private var dragDirection: SwipeBackLayout.DragDirection = defaultDragDirection

        @ColorInt
        private var dimColor: Int = Color.parseColor("#b3000000")
        /**
         * By default only the left side is offset, by 100, and the other sides use 0.
         */
        private var offsetLeft: Int = 100
        private var offsetRight: Int = 0
        private var offsetTop: Int = 0
        private var offsetBottom: Int = 0
        private var draggable: Boolean = true
        private var useBackBtn: Boolean = true
        /**
         * Enter and exit directions may be set back to null through their setters.
         */
        private var enterAnimDirection: String? = "LEFT"
        private var exitAnimDirection: String? = "RIGHT"

        /**
         * Null means no duration was set. setAnimDuration takes a non-null Long, so it can't
         * restore null.
         */
        private var animDuration: Long? = null

        /**
         * 드래그 방향
         */
        fun setDragDirection(dragDirection: SwipeBackLayout.DragDirection) = apply {
            this.dragDirection = dragDirection
        }

        /**
         * 파라미터 셋팅할 경우 기존 화면에 그레이영역을 조절할 수 있다.
         * @param dimColor : 배경 색상, 범위 0x00000000 ~ 0xFFFFFFFF
         */
        fun setDimColor(@ColorInt dimColor: Int) = apply {
            this.dimColor = dimColor
        }

        /**
         * 기존화면에 그레이 영역을 조절할 수 있다.
         * @param offset : 좌측에서 떨어질 위치
         */
        fun setOffsetLeft(offset: Int) = apply {
            this.offsetLeft = offset
        }

        /**
         * 기존화면에 그레이 영역을 조절할 수 있다.
         * @param offset : 우측에서 떨어질 위치
         */
        fun setOffsetRight(offset: Int) = apply {
            this.offsetRight = offset
        }

        /**
         * 기존화면에 그레이 영역을 조절할 수 있다.
         * @param offset : 상단에서 떨어질 위치
         */
        fun setOffsetTop(offset: Int) = apply {
            this.offsetTop = offset
        }

        /**
         * 기존화면에 그레이 영역을 조절할 수 있다.
         * @param offset : 하단에서 떨어질 위치
         */
        fun setOffsetBottom(offset: Int) = apply {
            this.offsetBottom = offset
        }

        /**
         *  드래그 가능여부
         */
        fun isDraggable(draggable: Boolean) = apply {
            this.draggable = draggable
        }

        /**
         * 뒤로가기 버튼 유무
         */
        fun useBackBtn(useBackBtn: Boolean) = apply {
            this.useBackBtn = useBackBtn
        }

        /**
         * 네이티브 애니메이션(열기) horizontal 방향
         */
        fun setEnterAnimDirection(enterAnimDirection: String?) = apply {
            this.enterAnimDirection = enterAnimDirection
        }

        /**
         * 네이티브 애니메이션(닫기) horizontal 방향
         */
        fun setExitAnimDirection(exitAnimDirection: String?) = apply {
            this.exitAnimDirection = exitAnimDirection
        }

        fun setAnimDuration(animDuration: Long) = apply {
            this.animDuration = animDuration
        }

        /**
         * Builder values are copied at call time, so the builder can be changed and built again.
         */
        fun build(): SwipeBackConfig {
            return SwipeBackConfig(
                dragDirection = dragDirection,
                dimColor = dimColor,
                offsetLeft = offsetLeft,
                offsetRight = offsetRight,
                offsetTop = offsetTop,
                offsetBottom = offsetBottom,
                isDraggable = draggable,
                useBackBtn = useBackBtn,
                enterAnimDirection = enterAnimDirection,
                exitAnimDirection = exitAnimDirection,
                animDuration = animDuration
            )
        }
    }
}
