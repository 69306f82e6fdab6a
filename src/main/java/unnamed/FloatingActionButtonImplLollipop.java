/*
 * Floating action button implementation for API 21 and later that relies on platform elevation.
 * Its background is a tinted shape drawable, optionally layered with a border drawable, wrapped in
 * a RippleDrawable. Elevation changes per view state are driven by a StateListAnimator that E
 * rebuilds from three elevation values. q decides the padding insets from the compat-padding
 * setting and c0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
public class FloatingActionButtonImplLollipop extends com.google.android.material.floatingactionbutton.a
{
    /**
     * Reports itself as stateful unconditionally, so drawable state changes are always forwarded
     * to it.
     */
    public static class ShadowShapeDrawable extends ShapeAppearanceDrawable
    {

        @Override
        public boolean isStateful()
        {
            return true;
        }

        public ShadowShapeDrawable(ShapeAppearance shapeappearance)
        {
            super(shapeappearance);
        }
    }


    @Nullable
    public StateListAnimator shadowStateAnimator;

    public FloatingActionButtonImplLollipop(FloatingActionButton floatingactionbutton, ShadowDelegate shadowdelegate)
    {
        super(floatingactionbutton, shadowdelegate);
    }

    @Override
    public void B()
    {
        g0();
    }

    @Override
    public void D(int ai[])
    {
    }

    @Override
    public void E(float f, float f1, float f2)
    {
        // The animator is replaced only while w still holds the one installed here, so an animator
        // set from elsewhere is left in place.
        if (w.getStateListAnimator() == shadowStateAnimator)
        {
            StateListAnimator statelistanimator = createStateListAnimator(f, f1, f2);
            shadowStateAnimator = statelistanimator;
            w.setStateListAnimator(statelistanimator);
        }
        if (a0())
        {
            g0();
        }
    }

    @Override
    public boolean L()
    {
        return false;
    }

    @Override
    public void W(@Nullable ColorStateList colorstatelist)
    {
        Drawable drawable = c;
        // When the background is a ripple, its color is updated in place; any other drawable falls
        // back to the superclass.
        if (drawable instanceof RippleDrawable)
        {
            ((RippleDrawable)drawable).setColor(RippleColors.sanitizeRippleDrawableColor(colorstatelist));
            return;
        } else
        {
            super.W(colorstatelist);
            return;
        }
    }

    /**
     * True when compat padding is enabled or c0 is false, the same cases in which q applies
     * non-zero insets.
     */
    @Override
    public boolean a0()
    {
        return x.isCompatPaddingEnabled() || !c0();
    }

    @Override
    public void e0()
    {
    }

    @Override
    public float getElevation()
    {
        return w.getElevation();
    }

    @NonNull
    public FabBorderDrawable createBorderDrawable(int i, ColorStateList colorstatelist)
    {
        Object obj = w.getContext();
        // checkNotNull throws NullPointerException if a_4 is null; the four stroke colors are read
        // from resources using w's context.
        FabBorderDrawable borderdrawable = new FabBorderDrawable(Preconditions.checkNotNull(a_4));
        borderdrawable.setStrokeColors(ContextCompat.getColor(((Context) (obj)), R.color.design_fab_stroke_top_outer_color), ContextCompat.getColor(((Context) (obj)), R.color.design_fab_stroke_top_inner_color), ContextCompat.getColor(((Context) (obj)), R.color.design_fab_stroke_end_inner_color), ContextCompat.getColor(((Context) (obj)), R.color.design_fab_stroke_end_outer_color));
        borderdrawable.setBorderWidth(i);
        borderdrawable.setBorderTint(colorstatelist);
        return borderdrawable;
    }

    @Override
    @NonNull
    public ShapeAppearanceDrawable k()
    {
        ShapeAppearance shapeappearance = Preconditions.checkNotNull(a_4);
        return new ShadowShapeDrawable(shapeappearance);
    }

    @Override
    public void q(@NonNull Rect rect)
    {
        if (x.isCompatPaddingEnabled())
        {
            super.q(rect);
        } else
        if (!c0())
        {
            // Half the size difference, floored by integer division: k 48 and size 40 gives 4; k
            // 49 gives 4 as well.
            int i = (k - w.getSizeDimension()) / 2;
            rect.set(i, i, i, i);
            return;
        } else
        {
            rect.set(0, 0, 0, 0);
            return;
        }
    }

    @Override
    public void w(ColorStateList colorstatelist, @Nullable PorterDuff.Mode mode, ColorStateList colorstatelist1, int i)
    {
        // Rebuilds b, d, c and e on each call; the shape is tinted and, if a mode is given, its
        // tint mode is set.
        b = k();
        b.setTintList(colorstatelist);
        if (mode != null)
        {
            b.setTintMode(mode);
        }
        b.initializeElevationOverlay(w.getContext());
        Drawable drawable;
        if (i > 0)
        {
            // The border sits at index 0 and the shape at index 1, so the LayerDrawable draws the
            // border first and the shape on top of it.
            d = createBorderDrawable(i, colorstatelist);
            Drawable adrawable[] = new Drawable[2];
            adrawable[0] = Preconditions.checkNotNull(d);
            adrawable[1] = Preconditions.checkNotNull(b);
            drawable = new LayerDrawable(adrawable);
        } else
        {
            // A width of zero or less clears d, so no border is left from an earlier call.
            d = null;
            drawable = b;
        }
        // The ripple has no mask layer and becomes both c and e.
        e = c = new RippleDrawable(RippleColors.sanitizeRippleDrawableColor(colorstatelist1), drawable, null);
    }

    @Override
    public void z()
    {
    }

    @NonNull
    public final StateListAnimator createStateListAnimator(float f, float f1, float f2)
    {
        StateListAnimator statelistanimator = new StateListAnimator();
        statelistanimator.addState(com.google.android.material.floatingactionbutton.a.I, createElevationAnimator(f, f2));
        statelistanimator.addState(com.google.android.material.floatingactionbutton.a.J, createElevationAnimator(f, f1));
        statelistanimator.addState(com.google.android.material.floatingactionbutton.a.K, createElevationAnimator(f, f1));
        statelistanimator.addState(com.google.android.material.floatingactionbutton.a.L, createElevationAnimator(f, f1));
        AnimatorSet animatorset = new AnimatorSet();
        List<Animator> arraylist = new ArrayList<>();
        ObjectAnimator objectanimator = ObjectAnimator.ofFloat(w, "elevation", new float[] {
            f
        }).setDuration(0L);
        arraylist.add(objectanimator);
        // On SDK 24 and older, an extra step animates translationZ to its current value over 100
        // ms before it returns to zero.
        if (Build.VERSION.SDK_INT <= 24)
        {
            View view = w;
            arraylist.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[] {
                view.getTranslationZ()
            }).setDuration(100L));
        }
        arraylist.add(ObjectAnimator.ofFloat(w, View.TRANSLATION_Z, new float[] {
            0.0F
        }).setDuration(100L));
        animatorset.playSequentially(arraylist.toArray(new Animator[0]));
        animatorset.setInterpolator(com.google.android.material.floatingactionbutton.a.D);
        statelistanimator.addState(com.google.android.material.floatingactionbutton.a.M, animatorset);
        // The last state resets both elevation and translationZ to zero.
        statelistanimator.addState(com.google.android.material.floatingactionbutton.a.N, createElevationAnimator(0.0F, 0.0F));
        return statelistanimator;
    }

    /**
     * Elevation jumps to f at once, with duration 0, while translationZ animates to f1 over 100 ms
     * at the same time, both using interpolator D.
     */
    @NonNull
    public final Animator createElevationAnimator(float f, float f1)
    {
        AnimatorSet animatorset = new AnimatorSet();
        animatorset.play(ObjectAnimator.ofFloat(w, "elevation", new float[] {
            f
        }).setDuration(0L)).with(ObjectAnimator.ofFloat(w, View.TRANSLATION_Z, new float[] {
            f1
        }).setDuration(100L));
        animatorset.setInterpolator(com.google.android.material.floatingactionbutton.a.D);
        return animatorset;
    }
}
