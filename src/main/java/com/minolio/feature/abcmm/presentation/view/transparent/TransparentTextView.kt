package com.minolio.feature.abcmm.presentation.view.transparent

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 투명한 TextView 구현
 */
class TransparentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    // 텍스트를 그리는 캔버스
    @JvmField
    var maskCanvas: Canvas? = null

    // 텍스트를 그리는 비트맵
    @JvmField
    var maskBitmap: Bitmap? = null

    // 이미지를 그리는 캔버스
    @JvmField
    var contentCanvas: Canvas? = null

    // 이미지를 그리는 비트맵
    @JvmField
    var contentBitmap: Bitmap? = null

    @JvmField
    var background: Drawable? = null

    // PorterDuff와 알파채널을 사용하여 배경을 만들기 위한 Paint
    @JvmField
    val paint: Paint = Paint()

    init {
        // 텍스트 색은 이미지 중간 계산에 사용되므로 검정으로 함
        super.setTextColor(Color.BLACK)

        // 백그라운드 설정 방지
        super.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // DST_OUT erases destination pixels wherever the mask is opaque, so the text strokes
        // become holes through the background.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /**
     * 캔버스 초기화
     */
    fun clearCanvas(canvas: Canvas) {
        // CLEAR ignores the colour and resets every pixel to transparent, which is needed because
        // the same buffers are reused on every frame.
        canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR)
    }

    /**
     * 그래픽 버퍼 작성
     */
    fun allocateBuffers(width: Int, height: Int) {
        // 캔버스 작성전에 비트맵 구조 해제
        releaseBuffers()

        // 텍스트를 그리는 Canvas를 준비한다.  알파채널만 사용되기 때문에
        // Alpha_8 포맷으로 더 적은 메모리를 사용할 수있다.
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        maskCanvas = Canvas(maskBitmap!!)

        // 이미지를 그리는 Canvas를 준비한다.
        contentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        contentCanvas = Canvas(contentBitmap!!)
    }

    /**
     * 리소스 해제
     */
    fun releaseBuffers() {
        // Nulling after recycle keeps onDraw from drawing a recycled bitmap.
        maskBitmap?.recycle()
        maskBitmap = null
        maskCanvas = null

        contentBitmap?.recycle()
        contentBitmap = null
        contentCanvas = null
    }

    override fun onDraw(canvas: Canvas) {
        // Without a background nothing is drawn, not even the text.
        if (width == 0 || height == 0 || background == null) {
            return
        }

        // 1. 알파 레이어에 텍스트 그리기
        maskCanvas?.run {
            clearCanvas(this)
            // The text is drawn in black into the ALPHA_8 mask, which keeps only its coverage as
            // alpha.
            super.onDraw(this)
        }

        // 2. 배경화면에 알파 레이어(텍스트)를 출력
        val contentCanvas = contentCanvas
        val maskBitmap = maskBitmap
        if (contentCanvas != null && maskBitmap != null) {
            clearCanvas(contentCanvas)
            background?.draw(contentCanvas)
            // This punches the text shape out of the background, leaving it transparent there.
            contentCanvas.drawBitmap(maskBitmap, 0f, 0f, paint)
        }

        // 3. 이미지를 그림
        contentBitmap?.also {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (w == 0 || h == 0) {
            releaseBuffers()
            return
        }
        allocateBuffers(w, h)

        background?.setBounds(0, 0, w, h)
    }

    @Deprecated("Deprecated in Java")
    override fun setBackgroundDrawable(background: Drawable?) {
        // The same instance skips relayout and redraw.
        if (this.background == background) {
            return
        }

        // 뷰의 레이아웃에 맞게 배경 조정
        if (background != null && width != 0 && height != 0) {
            // Before the view has a size, the bounds are set later in onSizeChanged.
            background.setBounds(0, 0, width, height)
        }
        this.background = background
        requestLayout()
        invalidate()
    }
}
