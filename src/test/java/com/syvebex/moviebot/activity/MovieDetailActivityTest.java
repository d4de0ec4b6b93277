/*
 * Checks the movie detail screen against the local service. The name from the intent shows at
 * once, and the fetched detail fills the fields and hides the progress bar. The similar-movies and
 * cast lists open their screens, and the trailer plays in the video player. A movie without a
 * trailer hides its button, and a refused or nameless detail leaves the info hidden and shows a
 * toast.
 */
package com.syvebex.moviebot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.RobolectricHost;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.util.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {

    @Before
    public void setUp() {
        RobolectricHost.start();
    }

    private static MovieDetailActivity launchDetail(String id, String name) {
        // The screen shows this movie until the detail arrives; each test changes only the id and
        // name.
        Movie movie = new Movie(id, name, "harbor", "8.9", "Mara Quill, Dev Okafor", "1998");
        return RobolectricHost.launch(MovieDetailActivity.createIntent(RuntimeEnvironment.getApplication(), movie));
    }

    private static RecyclerView list(View holder) {
        RecyclerView list = holder.findViewById(R.id.recyclerView);
        // A forced measure and a 1000 by 1000 layout make the list create its rows, so getChildAt
        // below returns views that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void detailIsFetchedAndShownAndItsListsAndTrailerOpenTheirScreens() {
        MovieDetailActivity detail = launchDetail("m01", "The Silent Harbor");
        assertEquals("The Silent Harbor", text(detail.txtMovieName));
        assertEquals("The Silent Harbor", detail.getSupportActionBar().getTitle());
        // The name and title are checked before the wait because they come from the intent's
        // movie, not from the fetched detail.
        RobolectricHost.waitFor(() -> detail.layoutBasicInfo.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, detail.progressBar.getVisibility());
        assertEquals("8.9", text(detail.txtRating));
        assertEquals("R", text(detail.txtContentRating));
        assertEquals("2h 12min", text(detail.txtDuration));
        assertEquals("Drama, Crime", text(detail.txtGenres));
        assertEquals("4 September 1998", text(detail.txtReleaseDate));
        assertEquals("Alma Berg", text(detail.txtDirector));
        assertEquals("A dock worker keeps a secret that could free his brother.", text(detail.txtMovieSummary));
        assertTrue(text(detail.txtMovieStoryline).startsWith("When the harbor closes"));

        RecyclerView similar = list(detail.recyclerViewSimilarMovies);
        assertEquals(2, similar.getAdapter().getItemCount());
        similar.getChildAt(0).performClick();
        Intent similarIntent = shadowOf(detail).getNextStartedActivity();
        // Tapping a similar movie starts detail for that movie, so the test reads the extra
        // without launching the screen.
        assertEquals("m02", Movie.fromJson(similarIntent.getStringExtra("movie")).getId());

        RecyclerView cast = list(detail.recyclerViewCast);
        assertEquals("Mara Quill", text(cast.getChildAt(0).findViewById(R.id.txtMovieName)));
        cast.getChildAt(0).performClick();
        MoviesOfActorActivity actor = RobolectricHost.follow(detail);
        assertEquals("Movies - Mara Quill", actor.getSupportActionBar().getTitle());
        RobolectricHost.waitFor(() -> actor.recyclerView.getAdapter().getItemCount() > 0);
        // Mara Quill plays in m01, m03 and m10.
        assertEquals(3, actor.recyclerView.getAdapter().getItemCount());
        // The item count and the attached rows are awaited separately, because the rows are laid
        // out after the adapter is filled.
        RobolectricHost.waitFor(() -> actor.recyclerView.getChildCount() > 0);
        actor.recyclerView.getChildAt(1).performClick();
        assertEquals("m03", Movie.fromJson(shadowOf(actor).getNextStartedActivity().getStringExtra("movie")).getId());

        detail.btnWatchTrailer.performClick();
        VideoPlayerActivity player = RobolectricHost.follow(detail);
        assertEquals("Trailer - The Silent Harbor", player.getSupportActionBar().getTitle());
        ShadowVideoView video = shadowOf(player.videoView);
        // The path comes from the trailer id through Utility.getVideoUrl; playback starts at once,
        // and the progress bar shows until the video is prepared.
        assertEquals(Utility.getVideoUrl("v01"), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.VISIBLE, player.progressBar.getVisibility());
        // onPrepared is called by hand because no media is loaded; this call is what hides the
        // progress bar.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, player.progressBar.getVisibility());
    }

    @Test
    public void detailWithoutTrailerHidesTheTrailerButton() {
        MovieDetailActivity detail = launchDetail("m06", "Comet Street");
        RobolectricHost.waitFor(() -> detail.layoutBasicInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.btnWatchTrailer.getVisibility());
    }

    @Test
    public void serviceRefusalShowsItsOwnMessageAndADetailWithoutNameTheGenericOne() {
        MovieDetailActivity detail = launchDetail("m99", "Unknown");
        RobolectricHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast must carry the service's own refusal message, not the generic error.
        assertEquals("No movie with the id m99", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.progressBar.getVisibility());
        assertEquals(View.GONE, detail.layoutBasicInfo.getVisibility());

        // onSuccess is fed a reply that has an id but no name; the screen treats it as a failure
        // and shows the generic error message.
        detail.onSuccess("{\"id\": \"m99\"}", "detail");
        assertEquals(detail.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.layoutBasicInfo.getVisibility());
    }
}
