/*
 * Row widget that switches among four children: a pre-action image or button, a progress bar and a
 * completion image. initView inflates the layout and reads the bg, btn_visibility, btn_text and
 * btn_bg attributes from the app namespace. btnVisible decides whether the idle state shows the
 * button or the image. startProgress, complete and refresh switch which children are visible, and
 * refresh returns to the idle state that btnVisible picks.
 */
package view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import kr.co.minolio.R;

public class AddProgressView extends RelativeLayout {

    public AddProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(attrs);
    }

    public AddProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(attrs);
    }

    public AddProgressView(Context context) {
        super(context);

        initView(null);
    }

    /**
     * Resource ID 0 is never valid on Android, so this value stands for "no image set".
     */
    public static final int NONE = 0;

    public Button preButton;
    public ImageView preImage;
    public ProgressBar progressBar;

    public ImageView completeImage;

    public boolean btnVisible;

    public void initView(AttributeSet attrs){

        int btnBgDrawableId = 0;
        int imgDrawableId = 0;
        // -1 means no btn_text attribute, which leaves the button's text from the layout.
        int btnTextId = -1;
        if(attrs != null){
            imgDrawableId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "bg", 0);
            btnVisible = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "btn_visibility", false);

            btnTextId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "btn_text", btnTextId);
            // The default background applies only when attributes are present. The code-only
            // constructor leaves btnBgDrawableId at 0, so no background is set.
            btnBgDrawableId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "btn_bg", R.drawable.btn_ssgtalk_setting_bg);
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added, so the inflated root becomes this layout's
        // only direct child.
        View view = inflater.inflate(R.layout.view_ssgtalk_addprogress, this, false);
        addView(view);

        preButton = view.findViewById(R.id.pre_btn);
        preImage = view.findViewById(R.id.pre_img);
        progressBar = view.findViewById(R.id.progress);
        completeImage = view.findViewById(R.id.complete);

        // Exactly one of the pre image and the pre button is visible; the progress bar and
        // completion image start as the layout file sets them.
        preImage.setVisibility(btnVisible ? GONE : VISIBLE);
        preButton.setVisibility(btnVisible ? VISIBLE : GONE);

        if(btnTextId != -1){
            preButton.setText(btnTextId);
        }

        if(imgDrawableId != NONE){
            preImage.setImageResource(imgDrawableId);
        }

        if(btnBgDrawableId != 0){
            preButton.setBackgroundResource(btnBgDrawableId);
        }
    }

    public void refresh(){
        preButton.setVisibility(btnVisible ? VISIBLE : GONE);
        preImage.setVisibility(btnVisible ? GONE : VISIBLE);
        progressBar.setVisibility(GONE);
        completeImage.setVisibility(GONE);
    }

    public void complete(int drawableId){
        preButton.setVisibility(GONE);
        preImage.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        // With 0 all four children end up hidden.
        if(drawableId == 0){
            completeImage.setVisibility(GONE);
        }else{
            completeImage.setVisibility(VISIBLE);
            completeImage.setImageResource(drawableId);
        }
    }

    public ImageView getCompleteView(){
        return completeImage;
    }

    public void startProgress(){
        preButton.setVisibility(GONE);
        preImage.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        completeImage.setVisibility(GONE);
    }

    /**
     * Changes only the pre image's drawable, not which child is visible.
     */
    public void setImageResource(int drawableId){
        preImage.setImageResource(drawableId);
    }
}
