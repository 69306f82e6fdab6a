/*
 * Shows an image popup whose link and image path arrive through the arguments. The image and the
 * go button share one listener, which removes the popup and then opens the link in the shared web
 * view. The never button records the image path with OmniPopupChecker, marks itself selected and
 * removes the popup. onCreate also posts the shared CREATE_POPUP event.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.minolio.base.presentation.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnimationMutex;
import com.melvetix.data.DisplayMall;
import unnamed.EventBus;
import unnamed.KeepVisibleFragment;
import kr.co.minolio.R;
import unnamed.ImageLoader;
import unnamed.LoadTag;
import unnamed.OmniPopupChecker;
import unnamed.FragmentUtils;
import unnamed.WebViewManager;

public class OmniPopupFragment extends BaseFragment implements KeepVisibleFragment  {
    public String linkUrl;
    public String imagePath;

    public static OmniPopupFragment newInstance(DisplayMall displayMall, String linkUrl, String imagePath) {
        OmniPopupFragment instance = new OmniPopupFragment();
        Bundle args = createBundle(displayMall);
        args.putString("LNKD_URL", linkUrl);
        args.putString("IMG_PATH", imagePath);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {

    }

    @Override
    public @Nullable AnimatorSet onCreateExitAnimation() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both fields stay null, and the image load and the link open then
        // receive null.
        if (args != null) {
            linkUrl    = args.getString("LNKD_URL");
            imagePath  = args.getString("IMG_PATH");
        }
        EventBus.get().send("CREATE_POPUP");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_omni_popup, container, false);

        initView(v);
        return v;
    }

    public final void initView(View v) {
        ImageView infoImage = v.findViewById(R.id.infoImg);
        View neverBtn = v.findViewById(R.id.never);
        Button goBtn = v.findViewById(R.id.goAgree);

        infoImage.setOnClickListener(agreeListener);
        neverBtn.setOnClickListener(neverListener);
        goBtn.setOnClickListener(agreeListener);

        // imagePath is already set here because onCreate runs before onCreateView.
        ImageLoader.loadImage(new LoadTag(this.getClass(), "initView"),200,infoImage,imagePath);
    }

    /**
     * Both listeners are created with the instance but read linkUrl and imagePath only on click,
     * so they see the values set in onCreate.
     */
    public View.OnClickListener neverListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Passes the image path, not the link, to the checker.
            OmniPopupChecker.setOmniPopup(imagePath);
            view.setSelected(true);
            FragmentUtils.remove(getActivity(), getTag());
        }
    };

    public View.OnClickListener agreeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Removal is requested before the link is loaded.
            FragmentUtils.remove(getActivity(), getTag());
            WebViewManager.get().loadUrl(linkUrl);
        }
    };
}
