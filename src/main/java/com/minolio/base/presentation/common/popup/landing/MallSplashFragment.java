/*
 * Shows a splash overlay built from a background image and a text image, then fades it out and
 * removes itself. getInstance stores both drawable ids in the DisplayMall bundle, and onCreateView
 * binds the views. onActivityCreated loads the drawables and posts a fade of the root from opaque
 * to transparent. When the fade ends, the fragment is removed from FragmentStack by its tag. The
 * enter animation does nothing and the exit animation returns no animator.
 */
package com.minolio.base.presentation.common.popup.landing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.widget.FlowImageView;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.AnimationMutex;
import unnamed.ViewIds;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentStack;

public class MallSplashFragment extends BaseFragment {


    public static final String BACKGROUND_IMAGE = "backgroundImage";
    public static final String TEXT_IMAGE = "textImage";
    /**
     * Milliseconds before the fade begins. With the 400 ms fade, the splash stays about 2000 ms in
     * all.
     */
    public static final int START_DELAY = 1600;

    public View root;
    public FlowImageView backgroundImage;
    public ImageView textImage;


    public static MallSplashFragment getInstance(DisplayMall displayMallInfo, @DrawableRes int backgroundImage, @DrawableRes int textImage) {
        Bundle bundle = createBundle(displayMallInfo);
        bundle.putInt(BACKGROUND_IMAGE, backgroundImage);
        bundle.putInt(TEXT_IMAGE, textImage);
        MallSplashFragment fragment = new MallSplashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex in) {
       
    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
    	return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_mall_splash, container, false);
        backgroundImage = view.findViewById(ViewIds.background_image);
        // The flow image stays disabled until the posted runnable starts the fade, and it is
        // disabled again when the fade ends.
        backgroundImage.setEnabled(false);
        textImage = view.findViewById(ViewIds.text_image);
        root = view.findViewById(ViewIds.root);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both ids come from getInstance; 0 is the fallback when a key is absent.
            @DrawableRes int _backgroundImage = bundle.getInt(BACKGROUND_IMAGE, 0);
            @DrawableRes int _textImage = bundle.getInt(TEXT_IMAGE, 0);
            backgroundImage.setImageDrawable(ContextCompat.getDrawable(getContext(), _backgroundImage));
            textImage.setImageDrawable(ContextCompat.getDrawable(getContext(), _textImage));


            // Posting to root defers the animation until the view's message queue runs it. The
            // context check drops it if the fragment was detached in the meantime.
            root.post(new Runnable() {
                @Override
                public void run() {
                    if (getContext() == null) {
                        return;
                    }
                    backgroundImage.setEnabled(true);
                    ObjectAnimator obj = ObjectAnimator.ofFloat(root, View.ALPHA,
                            1.0f, 0.0f).setDuration(400);
                    obj.setStartDelay(START_DELAY);
                    obj.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The image is disabled before the context check, so it stops even if
                            // the fragment is already detached. Removal needs both the activity
                            // and this fragment's tag.
                            backgroundImage.setEnabled(false);
                            if (getContext() == null) {
                                return;
                            }
                            FragmentStack.remove(getActivity(), getTag());
                        }
                    });
                    obj.start();
                }
            });
        }
    }
}
