/*
 * A splash fragment whose factory passes the caller's extras through
 * SplashFragment.createArguments before setting them as the fragment's arguments.
 */
package kr.co.minolio;

import android.os.Bundle;

import com.minolio.splash.view.SplashFragment;

public class SsgSplashFragment extends SplashFragment {

    public static SsgSplashFragment newInstance(Bundle extras) {
        SsgSplashFragment fragment = new SsgSplashFragment();
        fragment.setArguments(SplashFragment.createArguments(extras));

        return fragment;
    }
}
