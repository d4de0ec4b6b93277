/*
 * Shows the app's version name and offers outward links: a button opens a developer web page, and
 * the options menu either rates the app or shares a store link for it. BaseActivity does layout
 * and view binding through setLayoutAndBindView, which reads getLayout; the two network callbacks
 * are empty because this screen starts no calls.
 */
package com.syvebex.moviebot.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvebex.moviebot.BuildConfig;
import com.syvebex.moviebot.R;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.util.Utility;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.txtVersionName)
    TextView txtVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before txtVersionName is used, or the field would still be null here.
        setLayoutAndBindView();
        txtVersionName.setText(BuildConfig.VERSION_NAME);
    }

    @OnClick(R.id.btnAboutDeveloper)
    void goToDevelopersPage() {
        // Hands the URI to whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://developer.example/")));
    }

    @Override
    protected void onSuccess(String response, String endPointTag) {

    }

    @Override
    protected void onError(String errorMsg, String endPointTag) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_rate:
                Utility.openPlayStore(this);
                break;
            case R.id.action_share:
                // The shared link is built from APPLICATION_ID, so it follows the package id of
                // the build.
                Utility.shareUrl(this,
                        "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
                break;
            default:
                // Any other item id goes to the parent, and its result is returned.
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
}
