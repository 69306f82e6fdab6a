/*
 * Draws a drawable at the start of a radio button's label by keeping one leading space in the text
 * and attaching an ImageSpan to it. The constructors read the drawable and a top padding from XML
 * through readAttributes, which builds the span and re-applies the current text. Every later
 * setText call re-adds the space and the span. The overrides forward drawable state, state jumps
 * and drawable verification to the image, so it follows the button's states.
 */
package com.minolio.base.presentation.malltemplate.trip.view.hotel;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.minolio.R;

/**
 * 문자열 왼쪽에 이미지를 표시할 RadioButton
 */
public class ImageRadioButton extends RadioButton {
    public Drawable textDrawable;
    public ImageSpan imageSpan;
    /**
     * Stays -1 only when no attributes were given; readAttributes defaults it to 0 otherwise.
     */
    public int imageTopPadding = -1;

    public ImageRadioButton(Context context) {
        super(context);
        readAttributes(context, null, -1);
    }

    public ImageRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, -1);
    }

    public ImageRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Runs after the super constructor, which may already have set text through setText, so that
     * text already starts with a space. Example: XML text "Hotel" is first stored as " Hotel".
     * Here it is cut back to "Hotel", and setText turns it into " Hotel" with the now-built span
     * on index 0. Without attributes, textDrawable stays null and the text is left as is.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageRadioButton, defStyle, 0);
            this.textDrawable = a.getDrawable(R.styleable.ImageRadioButton_radioTextImage);
            this.imageTopPadding = a.getDimensionPixelSize(R.styleable.ImageRadioButton_radioTextImageTopPadding, 0);
            a.recycle();
        }
        if (this.textDrawable != null) {
            this.imageSpan = new ImageSpan(this.textDrawable, ImageSpan.ALIGN_BASELINE) {
                @Override
                public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                    Drawable b = getDrawable();
                    canvas.save();
                    int fontMetricsInt = paint.getFontMetricsInt().descent;
                    // Places the drawable relative to the line bottom, raised by half the font
                    // descent. Example: bottom 60, bounds bottom 44 (height 40 plus padding 4) and
                    // descent 8 give shiftY = 60 - 44 - 4 = 12.
                    int shiftY = (bottom - b.getBounds().bottom) - (fontMetricsInt /2);
                    canvas.translate(x, shiftY);
                    b.draw(canvas);
                    canvas.restore();
                }
            };
            // Bounds start at imageTopPadding, so the padding moves the image further down inside
            // the span, on top of shiftY.
            this.textDrawable.setBounds(0, this.imageTopPadding, this.textDrawable.getIntrinsicWidth(), this.textDrawable.getIntrinsicHeight() + this.imageTopPadding);
            CharSequence current = getText();
            setText(current.length() > 0 ? current.subSequence(1, current.length()) : current);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.textDrawable != null) {
            // Keeps a stateful drawable, such as a checked/unchecked selector, in step with the
            // button's own state.
            this.textDrawable.setState(getDrawableState());
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.textDrawable != null) {
            this.textDrawable.jumpToCurrentState();
        }
    }

    @Override
    public void setText(CharSequence text, @NonNull BufferType type) {
        // Always prefixes one space for the span to cover; null text becomes a lone space carrying
        // the image.
        Spannable sb = new SpannableString(" " + (text == null ? "" : text));
        sb.setSpan(this.imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(sb, type);
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        if (this.textDrawable != null) {
            // Makes the view accept textDrawable as one of its own drawables, in addition to those
            // the superclass knows.
            return super.verifyDrawable(who) || who == this.textDrawable;
        } else {
            return super.verifyDrawable(who);
        }
    }
}
