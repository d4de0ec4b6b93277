/*
 * Launches TitleSearchActivity under Robolectric and passes two raw Retrofit calls to
 * BaseActivity.startCall, one answered with a trailer that is not JSON and one with a bodyless
 * 404. After each reply it checks that the latest toast shows the app's error_message string.
 */
package com.syvebex.moviebot.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.RobolectricHost;
import com.syvebex.moviebot.activity.TitleSearchActivity;
import com.syvebex.moviebot.api.APIClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    interface Page {
        @GET
        Call<ResponseBody> get(@Url String url);
    }

    @Test
    public void unreadableOrFailedRepliesShowTheGenericMessage() {
        RobolectricHost.start();
        BaseActivity screen = RobolectricHost.launch(new Intent(RuntimeEnvironment.getApplication(), TitleSearchActivity.class));
        Page page = APIClient.getClient().create(Page.class);
        String[] urls = {
                "web-services/movie-bot/v1/?page=video&video_id=v01", // the trailer: no JSON
                "web-services/movie-bot/v1/?page=video&video_id=none", // 404: no body
        };
        for (int i = 0; i < urls.length; i++) {
            // The toast count accumulates over the loop, so the first reply should bring it to 1
            // and the second to 2.
            int toasts = i + 1;
            screen.startCall(false, page.get(urls[i]));
            // Waiting for the count to reach i + 1 makes sure the assertion reads this reply's
            // toast and not the one from the previous URL.
            RobolectricHost.waitFor(() -> ShadowToast.shownToastCount() == toasts);
            assertEquals(screen.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        }
    }
}
