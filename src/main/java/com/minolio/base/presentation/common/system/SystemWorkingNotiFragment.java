/*
 * Full-screen, non-cancelable dialog that shows a server message: the first line is the title, the
 * remaining lines are the body, and one button exits the app. newInstance packs the message into
 * arguments, onCreate reads it back and onCreateView splits it into the two texts. show attaches
 * the dialog to the fragment manager of the activity held by SsgApplication. A static active flag
 * is set in newInstance and cleared on exit click or destroy, so isActive reports whether a notice
 * is pending.
 */
package com.minolio.base.presentation.common.system;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.environs.SsgApplication;

import unnamed.AppUtils;
import unnamed.LayoutIds;
import kr.co.minolio.R;
import unnamed.ViewIds;
import unnamed.Logger;

public class SystemWorkingNotiFragment extends DialogFragment {

	public static final String TAG_FRAGMENT = SystemWorkingNotiFragment.class.getSimpleName();
	public static final String SERVER_MSG = "msg";

	public String message;
	/**
	 * Static, so every instance shares it. It turns true in newInstance even if show is never
	 * called.
	 */
	public static boolean active = false;

	public static boolean isActive() {
		return active;
	}

	public static SystemWorkingNotiFragment newInstance(String message) {
		active = true;
		Bundle args = new Bundle();
		if (message == null) {
			message = "";
		}
		args.putString(SERVER_MSG, message);
		SystemWorkingNotiFragment f = new SystemWorkingNotiFragment();
		f.setArguments(args);
		f.setCancelable(false);
		return f;
	}

	public final void initView(View view) {
		TextView title = (TextView) view.findViewById(ViewIds.tvDate);
		TextView textMsg = (TextView) view.findViewById(ViewIds.textMsg);
		if (TextUtils.isEmpty(message)) {
			title.setText("");
			textMsg.setText("");
		} else {
			try {
				// For example, "Notice\\nLine1\\nLine2" gives the title "Notice" and the body
				// "Line1\nLine2"; breaks go only between body lines. A message with no break gives
				// a title and an empty body.
				String[] array = message.replace("\\n", "\n").split("\n");
				String txtTitle = "";
				StringBuilder txtMsg = new StringBuilder();

				if (array.length > 0) {
					txtTitle = array[0];
					for (int i = 1 ; i < array.length ; i++) {
						txtMsg.append(array[i]);
						if (i < (array.length - 1)) {
							txtMsg.append("\n");
						}
					}
				}
				title.setText(txtTitle);
				textMsg.setText(txtMsg);

			} catch (Exception ignore) {
				title.setText("");
				textMsg.setText("");
			}
		}

		Button btnAppExit = (Button) view.findViewById(ViewIds.btnAppExit);
		btnAppExit.setOnClickListener(SystemWorkingNotiFragment::onExitClick);
	}

	/**
	 * Static so it can serve as the button's method reference. The flag is cleared before the app
	 * finishes.
	 */
	public static void onExitClick(View v) {
		active = false;
		AppUtils.finishApp(SsgApplication.sActivityContext);

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called in onCreate, before the dialog is built, so the full-screen style applies to it.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
		Bundle bundle = getArguments();
		// Without arguments the dialog dismisses itself, and message stays null, so initView
		// leaves both texts empty.
		if (bundle == null) {
			dismiss();
		} else {
			message = bundle.getString(SERVER_MSG, "");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// A dim amount of 0 stops the window behind the dialog from being darkened.
		params.dimAmount = 0.0f;
		window.setAttributes((WindowManager.LayoutParams) params);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			active = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Logger.d(TAG_FRAGMENT, "onCreateView()");
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF)); // White
		View view = inflater.inflate(LayoutIds.fragment_system_working_noti, container, false);
		initView(view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	public void show() {
		FragmentManager fm = SsgApplication.sActivityContext.getSupportFragmentManager();
		// Does nothing when there is no manager or it is destroyed; active then stays true from
		// newInstance.
		if (fm != null && !fm.isDestroyed()) {
			super.show(fm, TAG_FRAGMENT);
		}
	}

}
