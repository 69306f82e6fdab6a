/*
 * Inflates fragment_detail_layer_setting as its view and wires the iv_close icon to closeFragment
 * from TalkBaseFragment.
 */
package view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.Layouts;
import unnamed.ViewIds;

import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;

/**
 * 설정 > 도움말
 */

public class TalkSettingHelpFragment extends TalkBaseFragment {
    public ImageView ivClose;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The superclass's return value is discarded and this layout is returned instead. It is
        // inflated without attaching, so the framework adds it to the container.
        View view = inflater.inflate(Layouts.fragment_detail_layer_setting, container, false);
        view.setOnClickListener(null); // 화면 눌러도 동작 하지 못하게
        bindCloseButton(inflater, view);
        return view;
    }

    /*
     일반 뷰 VIEW BIND
     */
    public final void bindCloseButton(LayoutInflater  inflater, View view){
        // The layout must contain iv_close. Otherwise findViewById returns null and the next line
        // throws.
        ivClose = view.findViewById(ViewIds.iv_close);
        ivClose.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view){
        closeFragment();
    }

}
