/*
 * Renders a one-line label as a FrameLayout around an AppCompatTextView. The current LabelType
 * sets the height, text size, icon size and corner radius, while XML attributes or a LabelColorSet
 * set the fill, outline, text and icon colors. Construction adds the text view, then
 * applyAttributes reads the styleable array and ends by resolving an optional color-set style. The
 * type and corner setters, and the private color setters, all funnel into refreshAppearance, which
 * reapplies corner radius, text size, icon bounds and padding. The component owns a
 * GradientDrawable background, and its public background and padding overrides ignore callers, so
 * only internal super calls change them.
 */
package com.tool.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat
import com.tool.component.constants.label.LabelCornerType
import com.tool.component.constants.label.LabelGravity
import com.tool.component.constants.label.LabelTextStyle
import com.tool.component.constants.label.LabelTypeProvider
import com.tool.component.constants.label.OutlineLabelType
import com.tool.component.constants.label.SolidLabelType
import com.tool.component.debug.ComponentDebugOverlay
import kotlin.math.roundToInt
import kotlin.reflect.full.companionObjectInstance
import unnamed.AppConfig
import unnamed.ColorSetResolver
import unnamed.LabelColorSet
import unnamed.LabelColorSetGenerator
import unnamed.LabelType
import unnamed.toColorStateList
import unnamed.toPx

class LabelComponent @kotlin.jvm.JvmOverloads constructor(
   context: Context, 
   attrs: AttributeSet? = null, 
   defStyleAttr: Int = 0
)
  : FrameLayout(context, attrs, defStyleAttr) {

   /**
    * Sole child, added in init, that draws the text and the compound drawables; it takes the
    * parent's drawable state and is hidden from accessibility, so the parent's contentDescription
    * speaks for it.
    */
   private val textView: AppCompatTextView = AppCompatTextView(context)

   private var backgroundDrawable: GradientDrawable? = null

   /**
    * Pixel paddings in which -1 means unset; labelPaddingLeft and labelPaddingRight resolve the
    * fallbacks.
    */
   private var padding: Int = -1

   private var paddingLeft: Int = -1

   private var paddingRight: Int = -1

   var normalSet: LabelColorSet = LabelColorSet()
       set(value) {
           field = value
           // Clears the resource id once the applied set no longer equals the set resolved from
           // it, so the debug check normalSetRes != 0 in onDraw stays true only while the id
           // describes the current colors.
           if (value != colorSetProvider.getColorSet(context, normalSetRes)) {
               normalSetRes = 0
           
}
           // applyNormalSetColors skips empty sets, so assigning an empty set leaves the previous
           // colors in place.
           applyNormalSetColors()
       
}

   private val colorSetProvider: ColorSetResolver<LabelColorSet> = ColorSetResolver(LabelColorSetGenerator)

   var labelType: LabelType = SolidLabelType.XXS
       set(value) {
           field = value
           refreshAppearance()
       
}

   var cornerType: LabelCornerType = LabelCornerType.ROUND_RECT
       set(value) {
           field = value
           refreshAppearance()
       
}

   private var debugOverlay: ComponentDebugOverlay? = null

   @StyleRes
   var normalSetRes: Int = 0
       set(value) {
           field = value
           // Storing 0 leaves normalSet unchanged; a nonzero id is resolved and assigned, which
           // re-enters the normalSet setter and applies the colors.
           if (normalSetRes != 0) {
               normalSet = colorSetProvider.getColorSet(context, normalSetRes)
           }
       
}

   val compoundDrawables: Array<Drawable?>
       get() {
           return textView.compoundDrawables
       
}

   var compoundDrawablePadding: Int
       get() {
           return textView.compoundDrawablePadding
       
}
       set(pad) {
           textView.compoundDrawablePadding = pad
       
}

   private var defaultContentDescription: CharSequence? = null

   private val labelPaddingLeft: Int
       get() {
           val it = paddingLeft
           // A side-specific value wins, then the shared padding, then 0; for example paddingLeft
           // -1 with padding 8 gives 8, while paddingLeft 4 gives 4 whatever padding holds.
           return if (it == -1) if ((padding != -1)) padding else 0 else it
       
}

   private val labelPaddingRight: Int
       get() {
           val it = paddingRight
           return if (it == -1) if ((padding != -1)) padding else 0 else it
       
}

   @get:Px
   val size: Int
       get() {
           // Label height in pixels from the type's label size; onMeasure forces the view to
           // exactly this height.
           return labelType.typeValues.labelSize.size.toPx(context = context).roundToInt()
       
}

   init {
       // 设置初始属性
       textView.gravity = Gravity.CENTER
       textView.includeFontPadding = false
       // Lets state-list text and icon colors follow the label's own pressed or enabled state.
       textView.isDuplicateParentStateEnabled = true
       
       textView.maxLines = 1
       textView.ellipsize = TextUtils.TruncateAt.END
       // The parent carries the accessible text through contentDescription, which setText keeps in
       // sync.
       textView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

       // 添加TextView到布局中
       addView(textView, LayoutParams(
           LayoutParams.WRAP_CONTENT,
           LayoutParams.MATCH_PARENT
       ).apply {
           gravity = Gravity.CENTER
       
})
       // Captured before applyAttributes runs setText, so it holds only a description the View
       // constructor read from XML; setText uses it to decide whether to mirror the text.
       defaultContentDescription = getContentDescription()
       
       applyAttributes(context, attrs)

       // The debug overlay is never created in the layout editor preview.
       if (!isInEditMode) {
           initDebugOverlay()
       
}
   
}

   fun setEllipsize(where: TextUtils.TruncateAt) : Unit {
       textView.ellipsize = where
   
}

   fun setCompoundDrawables(left: Drawable?, right: Drawable?) : Unit {
       textView.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
       // Rescales the new icons to the type's icon size and reapplies the resolved padding.
       updatePadding()
   
}

   fun setCompoundDrawables(@DrawableRes left: Int, @DrawableRes right: Int) : Unit {
       textView.setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0)
       updatePadding()
   
}

   fun setText(@StringRes resId: Int) : Unit {
       setText(context.getString(resId))
   
}

   fun setText(text: CharSequence?) : Unit {
       textView.text = text
       updatePadding()
       val defDesc = defaultContentDescription
       // Uses the text as the description unless a non-empty XML description was captured at
       // construction.
       contentDescription = if (defDesc == null || defDesc.length == 0) text else defaultContentDescription
   
}

   fun setGravity(gravity: LabelGravity) : Unit {
       textView.gravity = gravity.value
   
}

   fun setPaddingLeft(padding: Int) : Unit {
       // Passes the argument through toPx and rounds it, whereas setForcePadding stores XML pixel
       // sizes unchanged.
       paddingLeft = padding.toPx().roundToInt()
       updatePadding()
   
}

   fun setPaddingRight(padding: Int) : Unit {
       paddingRight = padding.toPx().roundToInt()
       updatePadding()
   
}

   fun setPadding(padding: Int) : Unit {
       this.padding = padding.toPx().roundToInt()
       updatePadding()
   
}

   /**
    * Left empty so callers cannot replace the GradientDrawable; the component installs it only
    * through super.setBackground.
    */
   override fun setBackground(background: Drawable?) {
        // 禁用外部设置背景的功能
   
}

   override fun setBackgroundColor(@ColorInt color: Int) {
        // 忽略外部设置的背景颜色
   
}

   override fun setBackgroundResource(resId: Int) {
        // 忽略外部设置的背景资源
   
}

   override fun setBackgroundTintList(tint: ColorStateList?) {
        // 忽略外部设置的背景色调
   
}

   /**
    * Ignores all four values; updatePadding reaches the view through super.setPadding with top and
    * bottom always 0.
    */
   override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // 忽略外部设置的padding，使用预定义的padding
   
}

   public override fun onDraw(canvas: Canvas) : Unit {
       super.onDraw(canvas)
       // The overlay exists only in debug builds; the lambda reports whether a color-set resource
       // currently drives the colors.
       debugOverlay?.onDraw(canvas, this, { normalSetRes != 0 })
   
}

   public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
       // Replaces the parent's height spec with an exact spec of size, while the width spec passes
       // through unchanged.
       super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY))
   
}

   fun scaleDrawable(drawable: Drawable?, size: Int) : Drawable? {
       if (drawable == null) return null
       // Keeps the aspect ratio at a fixed height; an intrinsic size of 48x24 with size 16 gives
       // bounds 0,0,32,16.
       drawable.setBounds(
           0,
           0,
           ((drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight) * size).roundToInt(),
           size
       )
       return drawable
   
}

   private fun setTextColor(@ColorInt color: Int) : Unit {
       textView.setTextColor(color)
   
}

   fun ensureBackgroundDrawable() {
       // Created and installed once; later color calls mutate this same instance.
       if (backgroundDrawable == null) {
           backgroundDrawable = GradientDrawable()
           super.setBackground(backgroundDrawable)
       
}
   
}

   fun clearBackground() {
       backgroundDrawable = null
       super.setBackground(null)
       // With no drawable, updateCornerRadius does nothing, and the next fill or border call
       // creates a fresh drawable.
       refreshAppearance()
   
}

   fun applyAttributes(context: Context, attrs: AttributeSet?) {
       // The label type is applied first because padding and icon scaling read its sizes;
       // color-set colors come after the direct color attributes, so they override them.
       val ta = context.obtainStyledAttributes(attrs, R.styleable.LabelComponent, 0, 0)

       // 设置标签类型

        applyLabelType(ta, labelType)

       applyCornerType(ta, cornerType)

       setForcePadding(ta)

       // 设置文本
       
        setText(ta.getString(R.styleable.LabelComponent_android_text))

        // MEDIUM is the style used when lc_textStyle is absent.
        applyTextStyle(ta,LabelTextStyle.MEDIUM)

        setCompoundDrawables(
            ta.getDrawable(R.styleable.LabelComponent_android_drawableLeft),
            ta.getDrawable(R.styleable.LabelComponent_android_drawableRight)
        )

        compoundDrawablePadding = ta.getDimensionPixelSize(R.styleable.LabelComponent_android_drawablePadding,0)

       // Value 1 maps to RIGHT and 0 to LEFT; an absent attribute (-1) or any other value centers
       // the text.
       when(ta.getInt(R.styleable.LabelComponent_lc_gravity,-1)) {
           1 -> setGravity(LabelGravity.RIGHT)
           0 -> setGravity(LabelGravity.LEFT)
           else -> setGravity(LabelGravity.CENTER)
       
}

       // Values that are unmapped or absent keep the END truncation set in init.
       when(ta.getInt(R.styleable.LabelComponent_android_ellipsize,-1)){
           3 -> setEllipsize(TextUtils.TruncateAt.END)
           4 -> setEllipsize(TextUtils.TruncateAt.MARQUEE)
           1 -> setEllipsize(TextUtils.TruncateAt.START)
           2 -> setEllipsize(TextUtils.TruncateAt.MIDDLE)
       
}

       // 设置背景颜色
       if (ta.hasValue(R.styleable.LabelComponent_lc_fillColor)) {
           val color = ta.getColorOrThrow(R.styleable.LabelComponent_lc_fillColor)
           // Passes a ColorStateList, which selects the private overload rather than the ignored
           // public setBackgroundColor(Int).
           setBackgroundColor(color.toColorStateList())
       
}
       
       // 设置边框颜色
       if (ta.hasValue(R.styleable.LabelComponent_lc_outlineColor)) {
           val color = ta.getColorOrThrow(R.styleable.LabelComponent_lc_outlineColor)
           setBorderColor(color)
       
}

       // 设置文字颜色
       setTextColor(ta.getColor(
           R.styleable.LabelComponent_android_textColor,
           context.getColor(R.color.gray900)
       ))

       // 设置图标和图片的颜色
       setCompoundDrawableTintList(ta.getColorStateList(R.styleable.LabelComponent_lc_iconColor))

       // Installs the drawable again; if no fill or outline attribute created one, this passes
       // null.
       super.setBackground(backgroundDrawable)

       // 处理颜色集样式
       if (ta.hasValue(R.styleable.LabelComponent_lc_normalSetStyle)) {
           // Assigning a nonzero id resolves the set and assigns normalSet, whose setter applies
           // the colors.
           normalSetRes = ta.getResourceIdOrThrow(R.styleable.LabelComponent_lc_normalSetStyle)
       
}
       
       ta.recycle()

       // 应用颜色集
       applyNormalSetColors()
       
       // Applies the corner radius now that a background drawable may exist.
       refreshAppearance()
       
       // Always allow drawing for debug overlay
       setWillNotDraw(false)
   
}

   fun updatePadding() {
       // 更新drawable大小
       updateCompoundDrawableSizes()
       
       // 只使用预定义的padding
       super.setPadding(labelPaddingLeft, 0, labelPaddingRight, 0)
   
}

   fun updateCompoundDrawableSizes() {
       val drawables = textView.compoundDrawables
       val size = labelType.typeValues.iconSize.size.toPx(context = context).roundToInt()

       // Uses setCompoundDrawables rather than the intrinsic-bounds variant so the bounds from
       // scaleDrawable are kept; empty slots stay null.
       textView.setCompoundDrawables(
           scaleDrawable(drawables[0], size),
           scaleDrawable(drawables[1], size),
           scaleDrawable(drawables[2], size),
           scaleDrawable(drawables[3], size)
       )
   
}

   fun refreshAppearance() {
        // Each step reads labelType, so every change to the type or corner style is reflected in
        // the radius, the text size, the icon bounds and the padding.
        updateCornerRadius()
        updateTextSize()
        updatePadding()
   
}

   fun updateTextSize() {
        // The type's text size is read as dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelType.typeValues.textSize)
   
}

   private fun setCompoundDrawableTintList(tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
   
}

   fun updateCornerRadius() {
       backgroundDrawable?.run {
           // Does nothing until a fill or border call has created the drawable.
           cornerRadius = labelType.typeValues.getCornerRadius(context, cornerType)
       
}
   
}

   fun applyTextStyle(ta: TypedArray,default:LabelTextStyle) {
       val typeId = ta.getInteger(R.styleable.LabelComponent_lc_textStyle, -1)
       // Value 1 maps to MEDIUM, 2 to BOLD and 0 to REGULAR; an absent attribute (-1) or any other
       // value uses the default.
       val flags = when (typeId) {

           1 -> LabelTextStyle.MEDIUM
           2 -> LabelTextStyle.BOLD
           0 -> LabelTextStyle.REGULAR
           else -> default
       
}
        setTextStyle(flags)
   
}

   fun applyCornerType(ta: TypedArray,defaultType: LabelCornerType) {
       val typeId = ta.getInteger(R.styleable.LabelComponent_lc_cornerType, -1)
       val type = when (typeId) {
           0 -> LabelCornerType.RECT
           1 -> LabelCornerType.ROUND_RECT
           2 -> LabelCornerType.OVAL
           else -> defaultType
       
}
       // Assigning cornerType runs refreshAppearance through its setter.
       cornerType = type
   
}

   fun applyLabelType(ta: TypedArray,defaultType: LabelType) {
       // Companion of the default type's class, used as the provider when lc_type is absent and
       // the view is not in the editor.
       val clazz = defaultType::class.companionObjectInstance
       val provider = when(clazz){
           is LabelTypeProvider<*> -> clazz
           else -> null
       }
       // The default's position among its enum constants becomes the size index used when lc_size
       // is absent.
       val indexOf = defaultType.javaClass.enumConstants.indexOf(defaultType)
       // lc_type 0 picks the solid builder and 1 the outline builder; otherwise the editor preview
       // chooses by class name and runtime uses the companion provider.
       val target: LabelTypeProvider<*>? = when (ta.getInteger(R.styleable.LabelComponent_lc_type, -1)) {
           1 -> OutlineLabelType.Builder
           0 -> SolidLabelType.Builder
       
           else -> {
               if (isInEditMode) {
                   when(defaultType.javaClass.simpleName){
                       "SolidLabelType" -> SolidLabelType.Builder
                       "OutlineLabelType" -> OutlineLabelType.Builder
                       else -> SolidLabelType.Builder
                   
}
               
} else provider
           
}
       
}
       // Example: with default SolidLabelType.XXS at index i, lc_type 1 and no lc_size, the result
       // is OutlineLabelType.Builder.getType(i); a null provider keeps the default.
       labelType = target?.run {
           val size = ta.getInteger(R.styleable.LabelComponent_lc_size,indexOf)
           getType(size)
       
} ?: defaultType
   
}

   fun applyNormalSetColors() {
    // 颜色集非空时才应用
    if (!normalSet.isEmpty()) {
        setColorSetStyle(normalSet)
    
}
   
}

   private fun setColorSetStyle(styleAttrs: LabelColorSet) {
        // 设置文字颜色
        setTextColor(styleAttrs.textColor ?: context.getColor(R.color.gray900))

        // 设置边框颜色
        setBorderColor(styleAttrs.outlineColor)

        // 设置图标和图片的颜色
        setCompoundDrawableTintList(
            styleAttrs.iconColor?.let { it.toColorStateList() }
        )

        setBackgroundColor(styleAttrs.fillColor?.let {
            it.toColorStateList()
        })
   
}

   fun setTextStyle(textStyle: LabelTextStyle) {
        // A failed font lookup assigns a null typeface instead of throwing.
        val textFont = try {
            ResourcesCompat.getFont(context, textStyle.fontFamilyRes)
        
} catch (exception: Exception) {
            null
        
}
        textView.typeface = textFont
   
}

    private fun setBackgroundColor(colors: ColorStateList?) {
        // Creates the drawable on first use, then refreshes so the corner radius matches the type.
        ensureBackgroundDrawable()
        backgroundDrawable?.setColor(colors)
        refreshAppearance()
    
}

    private fun setBorderColor(@ColorInt color: Int?) {
        ensureBackgroundDrawable()
        if(color != null){
            // Draws a one-unit stroke passed through toPx; a null color sets the stroke width to
            // 0.
            backgroundDrawable?.setStroke(1.toPx(context = context).roundToInt(), color)
        
}else backgroundDrawable?.setStroke(0,0)
        refreshAppearance()
    
} 
    
   private fun setForcePadding(ta: TypedArray) {
    // 获取自定义padding属性
    padding = ta.getDimensionPixelSize(R.styleable.LabelComponent_lc_padding, -1)
    paddingLeft = ta.getDimensionPixelSize(R.styleable.LabelComponent_lc_paddingLeft, -1)
    paddingRight = ta.getDimensionPixelSize(R.styleable.LabelComponent_lc_paddingRight, -1)
   
}

    fun initDebugOverlay() {
    // The overlay is created only when AppConfig.DEBUG is set; otherwise the safe call below does
    // nothing.
    if (AppConfig.DEBUG) {
        debugOverlay = ComponentDebugOverlay(colorSetProvider)
    
}
    // Gives the overlay a supplier of the label description and a reference to normalSetRes, so
    // both are read on demand.
    debugOverlay?.setDebugColorSet(this, { describeLabelType(this@LabelComponent) }, this::normalSetRes)
   
}

    companion object {
        private fun describeLabelType(component: LabelComponent): String {
            // For a type whose class is SolidLabelType and whose toString is XXS, this yields
            // "SolidLabel (xxs)".
            val typeKey = component.labelType.javaClass.simpleName.removeSuffix("Type")
            val styleKey = component.labelType.toString().lowercase()
            return "$typeKey ($styleKey)"
        
}
    
}


}
