/*
 * Shows a dialog that runs a fingerprint scan while the fragment is resumed, updates its title,
 * description and icon on failure or help, and reports success or a switch to another login type
 * to a listener. The caller sets the crypto object, listener and member id before showing it, and
 * onAttach obtains the FingerprintManager that every availability check and scan needs. onResume
 * starts a scan with the stored crypto object and onPause cancels it through the current
 * CancellationSignal. The stopped flag marks a scan ended by stopListening so that an error
 * delivered after that cancel leaves the views alone. The auto-login checkbox mirrors a stored
 * preference in both directions.
 */
package com.minolio.base.presentation.common.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import unnamed.SsgPrefs;
import kr.co.minolio.R;
import unnamed.FingerPrintEventListener;

@TargetApi(23)
public class FingerPrintAuthDialogFragment extends DialogFragment {
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView cancelView;
    private CheckBox autoLoginCheckBox;

    private FingerprintManager.CryptoObject cryptoObject;
    private FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    private FingerPrintEventListener eventListener;
    private boolean stopped;
    private String memberId ;

    /**
     * Returns the application label, or an empty string when the fragment has no activity or the
     * lookup throws; it is the title fallback when no member id is set.
     */
    private String getAppName(Context ctxt) {
        if (getActivity() != null) {
            try {
                return (String) ctxt.getPackageManager().getApplicationLabel(ctxt.getPackageManager().getApplicationInfo(ctxt.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * @return status of fingerprint authentication
     */
    @SuppressLint("MissingPermission")
    @TargetApi(23)
    public boolean isFingerprintAuthAvailable() {
        // True only with sensor hardware and at least one enrolled fingerprint; fingerprintManager
        // is assigned in onAttach, so this must not run before attachment.
        return fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    @TargetApi(23)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the listener, crypto object and member id across
        // configuration changes, since only the caller's setters supply them.
        setRetainInstance(true);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @TargetApi(23)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Requested here, before the view is returned, because a window feature must be requested
        // before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.fragment_fingerprint_dialog, container, false);
        iconView = v.findViewById(R.id.fingerprint_icon);
        titleView = v.findViewById(R.id.fingerprint_title);
        descriptionView = v.findViewById(R.id.fingerprint_description);
        // The title format is filled with the member id, or with the app label when the id is null
        // or empty.
        titleView.setText(String.format(getString(R.string.fingerprint_titile_normal),TextUtils.isEmpty(memberId) ? getAppName(getActivity()) : memberId));
        cancelView = v.findViewById(R.id.cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null){
                    eventListener.onOtherLoginType();
                }
                FingerPrintAuthDialogFragment.this.dismiss();
            }
        });
        autoLoginCheckBox = v.findViewById(R.id.check_auto_login);
        autoLoginCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SsgPrefs.setAutoLogin(isChecked);
            }
        });
        // The listener is attached first, so restoring the stored value may fire it and write that
        // same value back.
        autoLoginCheckBox.setChecked(SsgPrefs.getAutoLogin());

        // With no sensor or no enrolled finger the dialog closes at once, though the view is still
        // returned.
        if (!isFingerprintAuthAvailable()) {
            FingerPrintAuthDialogFragment.this.dismiss();
        }
        return v;

    }

    /**
     * Stops listening to fingerprint events.
     */

    @TargetApi(23)
    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    /**
     * starts listening to fingerprint events.
     */

    @TargetApi(23)
    @Override
    public void onResume() {
        super.onResume();
        // Passes whatever setCryptoObject stored, which is null if it was never called.
        startListening(cryptoObject);
    }

    /**
     * Assign a cryptoObject to be used in fingerprint authentication.
     * The same cryptoObject will be provided in FingerPrintEventListener.onSuccessAuth() if fingerprint authentication succeeds.
     */
    @TargetApi(23)
    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    /**
     * assign a listener for fingerprint touch event.
     */
    @TargetApi(23)
    public void setFingerPrintEventListener(FingerPrintEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * starts listening
     * @param cryptoObject the crypto object associated with the authentication attempt
     */
    @SuppressLint("MissingPermission")
    @TargetApi(23)
    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        if (!isFingerprintAuthAvailable()) {
            return;
        }
        // Each scan gets a fresh signal, and stopped is cleared so errors from this scan update
        // the views again.
        cancellationSignal = new CancellationSignal();
        stopped = false;

        // Flags are 0 and the handler is null, so callbacks arrive on the main looper.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // An error ends the scan; after showing the failure for 1600 ms, stopListening
                // marks it stopped and drops the spent signal.
                if (!stopped) {
                    titleView.setText(String.format(getString(R.string.fingerprint_titile_fail) , TextUtils.isEmpty(memberId) ? getAppName(getActivity()) : memberId));
                    descriptionView.setText(errString);
                    iconView.setImageResource(R.drawable.fingerprint_fail);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FingerPrintAuthDialogFragment.this.stopListening();
                        }
                    }, 1600);
                }
            }

            // A finger that is not recognized does not end the scan, so only the views change and
            // the user can try again.
            @Override
            public void onAuthenticationFailed() {
                // The fingerprint was not recognized
                titleView.setText(String.format(getString(R.string.fingerprint_titile_fail) , TextUtils.isEmpty(memberId) ? getAppName(getActivity()) : memberId));
                descriptionView.setText(getString(R.string.fingerprint_not_recognized));
                iconView.setImageResource(R.drawable.fingerprint_fail);
            }

            // Help messages describe a recoverable problem with the touch and are shown in place
            // of the description.
            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                titleView.setText(String.format(getString(R.string.fingerprint_titile_fail) , TextUtils.isEmpty(memberId) ? getAppName(getActivity()) : memberId));
                descriptionView.setText(helpString);
                iconView.setImageResource(R.drawable.fingerprint_fail);
            }

            // The listener receives the stored crypto object field, not the one in result, and the
            // dialog then closes.
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (eventListener != null) {
                    eventListener.onSuccessAuth(FingerPrintAuthDialogFragment.this.cryptoObject);
                }
                FingerPrintAuthDialogFragment.this.dismiss();
            }
        }, null);
    }

    @TargetApi(23)
    public void stopListening() {
        // Does nothing when no scan is running; stopped is set before cancel so the error callback
        // triggered by the cancel is ignored.
        if (cancellationSignal != null) {
            stopped = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
