/*
 * Shows the splash layout and, after a delay, starts HomeActivity through the BaseActivity helper.
 * Back presses do nothing here, so the user waits for the timer.
 */
package com.syvebex.moviebot.activity;

import android.os.Bundle;
import android.os.Handler;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.util.Constant;

/**
 *  JUST A BEAUTIFUL SPLASH SCREEN
 */

public class SplashActivity  extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onSuccess(String response, String tag) {}
    @Override
    protected void onError(String error, String tag) {}

    /**
     * The empty body replaces the default back action, so pressing back while the splash is
     * showing has no effect.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutAndBindView();
        disableExitAnimation();
        // Opens HomeActivity after SPLASH_PAGE_TIME_OUT, 2000 ms.
        new Handler().postDelayed(() -> startActivity(HomeActivity.class, true), Constant.SPLASH_PAGE_TIME_OUT);

    }
}
