/*
 * An activity on BaseSplashActivity whose only override returns an SsgSplashFragment built from
 * the bundle it is given.
 */
package kr.co.minolio.activity.etc;

import android.os.Bundle;

import com.minolio.splash.view.SplashFragment;

import kr.co.minolio.SsgSplashFragment;

import unnamed.BaseSplashActivity;

public class MainActivity extends BaseSplashActivity {


    @Override
    public SplashFragment getSplashFragment(Bundle arg) {
        return SsgSplashFragment.newInstance(arg);
    }
}
