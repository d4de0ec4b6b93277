/*
 * Shared base for screens. A subclass supplies its layout and the two result callbacks, then calls
 * setLayoutAndBindView, setUpApiEndpoint and setUpProgressDialog before sending requests through
 * startCall. startCall checks connectivity, can show a blocking progress dialog, enqueues the call
 * and unwraps the JSON envelope into onSuccess or onError, tagged with a page value derived from
 * the call. Overrides of finish and startActivity add slide transitions to every screen change.
 */
package com.syvebex.moviebot.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.api.APIClient;
import com.syvebex.moviebot.api.APIEnd;
import com.syvebex.moviebot.model.BaseResponse;
import com.syvebex.moviebot.util.Utility;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity {

    protected APIEnd apiEnd;
    protected Bundle bundle;
    private ProgressDialog progressDialog;
    private Call<ResponseBody> runningCall;
    /**
     * Set to false by disableExitAnimation, so finish then leaves without the slide-out
     * transition.
     */
    private boolean exitAnimationEnabled = true;

    /*
     * Set the default layout and bind UI
     * */
    protected void setLayoutAndBindView() {
        // Must run before ButterKnife.bind, which looks up views in the inflated layout; bundle is
        // null when the launching intent carried no extras.
        setContentView(getLayout());
        //Bind the views to this context
        ButterKnife.bind(this);
        //Get the data bundle sent in the intent
        bundle = this.getIntent().getExtras();

        //Set the default properties for Activities
        if (getSupportActionBar() != null) {
            //Enable the back arrow if the hasBackArrow() returns true
            getSupportActionBar().setDisplayHomeAsUpEnabled(hasBackArrow());
            //Show the title if hasTitle() returns true
            getSupportActionBar().setDisplayShowTitleEnabled(hasTitle());
        }
    }

    /*
     * Set the title of the toolbar of this activity
     * */
    protected void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /*
     * Set the subtitle of the toolbar of this activity
     * */
    protected void setSubtitle(String subtitle) {
        // An empty subtitle is ignored rather than applied, so a subtitle already shown stays in
        // place; subtitle must be non-null.
        if (getSupportActionBar() != null && !subtitle.isEmpty()) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    protected abstract int getLayout();

    protected abstract void onSuccess(String data, String page);

    protected abstract void onError(String message, String page);

    protected void startCall(Call<ResponseBody> call) {
        startCall(true, call);
    }

    /**
     * Only the latest call is kept, and starting another replaces it, so cancelRunningCall can
     * stop only the newest one. When progress is true, setUpProgressDialog must have run first.
     */
    protected void startCall(final boolean progress, Call<ResponseBody> runningCall) {
        this.runningCall = runningCall;
        //Get the parsed call.
        final String page = Utility.parseCall(runningCall);

        // With no connection the call is never enqueued and onError runs at once with the generic
        // message.
        if (Utility.internetNotAvailable(this)) {
            onError(getString(R.string.error_message), page);
        } else {
            if (progress) {
                showProgress();
            }
            runningCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // The dialog is dismissed before any branch runs, so it closes on success,
                    // server error and parse failure alike.
                    if (progress) {
                        hideProgress();
                    }
                    ResponseBody responseBody = response.body();
                    // Retrofit gives a null body for non-2xx responses, which falls through to the
                    // generic error below.
                    if (responseBody != null) {
                        /*
                         * Parse the response body to the basic response format
                         * */
                        try {
                            String responseString = responseBody.string();
                            Utility.log(responseString);
                            // The expected envelope holds a boolean status, a status_message and a
                            // data field, and a missing key raises JSONException. For example
                            // {"status":false,"status_message":"Not found","data":""} reaches
                            // onError("Not found", page), while status true passes the data string
                            // to onSuccess.
                            JSONObject mainObject = new JSONObject(responseString);

                            BaseResponse baseResponse = new BaseResponse(
                                    mainObject.getBoolean("status"),
                                    mainObject.getString("status_message"),
                                    mainObject.getString("data")
                            );

                            if (baseResponse.getStatus()) {
                                onSuccess(baseResponse.getData(), page);
                            } else {
                                onError(baseResponse.getStatusMessage(), page);
                            }
                        } catch (JSONException | IOException e) {
                            onError(getString(R.string.error_message), page);
                        }

                    }
                    //If the response body was null
                    else {
                        onError(getString(R.string.error_message), page);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    if (progress) {
                        hideProgress();
                    }
                    // A failure caused by cancelRunningCall is dropped, so cancelling produces no
                    // error callback.
                    if (!call.isCanceled()) {
                        onError(getString(R.string.error_message), page);
                    }
                }
            });
        }
    }

    protected void cancelRunningCall() {
        if (runningCall != null) {
            // cancel is skipped for a call that was never enqueued or is already cancelled.
            if (runningCall.isExecuted() && !runningCall.isCanceled()) {
                runningCall.cancel();
            }
        }
    }

    protected void setUpApiEndpoint() {
        apiEnd = APIClient.getClient().create(APIEnd.class);
    }

    protected void setUpProgressDialog() {
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user can't dismiss it while a request runs; only hideProgress
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));
    }

    protected void showDialog(String message) {
        showDialog(message, getString(R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss(), null, null);
    }

    /**
     * The negative button is added only when its listener is non-null, so passing null for both
     * gives a one-button dialog; back presses and outside taps don't close it.
     */
    protected void showDialog(String message, String positiveButtonTxt, DialogInterface.OnClickListener positiveButtonClickListener, String negativeButtonTxt, DialogInterface.OnClickListener negativeButtonClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonTxt, positiveButtonClickListener);
        if (negativeButtonClickListener != null) {
            builder.setNegativeButton(negativeButtonTxt, negativeButtonClickListener);
        }
        builder.show();
    }

    private void showProgress() {
        progressDialog.show();
    }

    protected void hideProgress() {
        progressDialog.dismiss();
    }

    public void startActivity(Class<? extends BaseActivity> newActivity) {
        startActivity(newActivity, false);
    }

    public void startActivity(Class<? extends BaseActivity> newActivity, boolean finishThisActivity) {
        Utility.startActivity(this, newActivity, finishThisActivity);
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected void disableExitAnimation() {
        exitAnimationEnabled = false;
    }

    protected void onLeaveThisActivity() {
        if (exitAnimationEnabled) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }

    protected void onStartNewActivity() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    protected boolean hasBackArrow() {
        return true;
    }

    protected boolean hasTitle() {
        return true;
    }

    /**
     * Returns true for every item, so the home arrow finishes this screen and any other item is
     * consumed with no action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //If the menu item is the back button
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        // overridePendingTransition has to follow finish or startActivity directly to apply to
        // that change, which is why each override calls it afterwards.
        super.finish();
        onLeaveThisActivity();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        onStartNewActivity();
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
        onStartNewActivity();
    }
}
