/*
 * Exercises the three search screens against the local service. Title search debounces typing and
 * clears its results on empty text. Advanced search sends the genre chips and the rating and year
 * spinners, then opens a result screen. Recommendations merge the suggestions of each favourite
 * chip and put the movies suggested most often first. idle advances the main looper clock so that
 * debounce delays can expire.
 */
package com.syvebex.moviebot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.robertlevonyan.views.chip.Chip;
import com.syvebex.moviebot.R;
import com.syvebex.moviebot.RobolectricHost;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivitiesTest {

    @Before
    public void setUp() {
        RobolectricHost.start();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.txtMovieName)).getText().toString();
    }

    @Test
    public void titleSearchSendsOnlyTheLastTextAndEmptyTextClears() {
        TitleSearchActivity search = RobolectricHost.launch(new Intent(RuntimeEnvironment.getApplication(), TitleSearchActivity.class));
        // Typing "night" 500 ms after "comet" cancels the pending "comet" query, as the single
        // result below shows; 300 ms later the progress bar is still hidden.
        search.edtSearch.setText("comet");
        idle(500);
        search.edtSearch.setText("night");
        idle(300);
        assertEquals(View.GONE, search.progressBar.getVisibility());

        RobolectricHost.waitFor(() -> search.recyclerView.getChildCount() > 0);
        assertEquals(1, search.recyclerView.getAdapter().getItemCount());
        assertEquals("Night Orchard", name(search.recyclerView, 0));
        search.recyclerView.getChildAt(0).performClick();
        assertEquals("m03", Movie.fromJson(shadowOf(search).getNextStartedActivity().getStringExtra("movie")).getId());

        // Empty text empties the results once the delay runs out, with no rows left.
        search.edtSearch.setText("");
        idle(800);
        assertEquals(0, search.recyclerView.getAdapter().getItemCount());

        ConnectivityManager manager = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the debounced query fails and shows the generic error toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        search.edtSearch.setText("paper");
        idle(800);
        assertEquals(search.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advanceSearchSendsTheFormAndOpensItsResults() {
        AdvanceSearchActivity search = RobolectricHost.launch(new Intent(RuntimeEnvironment.getApplication(), AdvanceSearchActivity.class));
        // The chips are added in the order of Constant.GENRES, so a genre's index is its chip's
        // child position.
        Chip drama = (Chip) search.flexboxLayout.getChildAt(Constant.GENRES.indexOf("Drama"));
        Chip crime = (Chip) search.flexboxLayout.getChildAt(Constant.GENRES.indexOf("Crime"));
        drama.performClick();
        crime.performClick();
        // A second click deselects the chip, so Crime ends up unselected and only Drama is sent.
        crime.performClick();
        assertTrue(drama.getChipSelected());
        assertFalse(crime.getChipSelected());
        // The rating spinners start at 8 and 10, and the search below uses that range.
        assertEquals("8", search.ratingStart.getSelectedValue());
        assertEquals("10", search.ratingEnd.getSelectedValue());
        // Year positions count from 1900, so 2000 is position 100 and 2020 is position 120.
        search.releaseYearStart.setSelection(2000 - 1900);
        search.releaseYearEnd.setSelection(2020 - 1900);

        search.findViewById(R.id.btnSearch).performClick();
        RobolectricHost.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        SearchResultActivity result = RobolectricHost.follow(search);
        // Drama, rated 8 to 10, from 2000 to 2020: only Night Orchard (2011, 8.2).
        assertEquals("1 movie found", result.txtListHeader.getText().toString());
        assertEquals(View.GONE, result.txtNoMovieFound.getVisibility());
        assertEquals(1, result.recyclerView.getAdapter().getItemCount());

        search.edtMovieName.setText("no such title");
        // The second of idling lets any delayed work from typing run before the click; no movie
        // matches this title together with the other filters.
        idle(1000);
        search.findViewById(R.id.btnSearch).performClick();
        RobolectricHost.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        SearchResultActivity none = RobolectricHost.follow(search);
        assertEquals("No movie found", none.txtListHeader.getText().toString());
        assertEquals(View.VISIBLE, none.txtNoMovieFound.getVisibility());
    }

    private static void addFavourite(MovieRecommendationActivity screen, String text) {
        // The chip count is taken before typing, so the second wait ends only when this
        // favourite's chip has been added.
        int chips = screen.flexboxLayout.getChildCount();
        screen.edtSearch.setText(text);
        RobolectricHost.waitFor(() -> screen.rvSearchResults.getChildCount() > 0);
        screen.rvSearchResults.getChildAt(0).performClick();
        RobolectricHost.waitFor(() -> screen.flexboxLayout.getChildCount() > chips);
    }

    private static List<String> recommendedIds(MovieRecommendationActivity screen) {
        return Stream.of(screen.recommendedMovies).map(Movie::getId).toList();
    }

    @Test
    public void recommendationsComeFromTheFavouritesMostSuggestedFirst() {
        MovieRecommendationActivity screen = RobolectricHost.launch(new Intent(RuntimeEnvironment.getApplication(), MovieRecommendationActivity.class));
        addFavourite(screen, "silent");
        addFavourite(screen, "signal");
        assertEquals("The Silent Harbor (1998)", ((Chip) screen.flexboxLayout.getChildAt(0)).getText().toString());
        // Picking a favourite empties the search results.
        assertEquals(0, screen.rvSearchResults.getAdapter().getItemCount());
        // The Silent Harbor suggests m02 and m03, Last Signal m11 and m02.
        assertEquals("m02", recommendedIds(screen).get(0));
        // m02 comes first because both favourites suggest it; the other two have one suggestion
        // each, so only the set is compared.
        assertEquals(new HashSet<>(Arrays.asList("m02", "m11", "m03")), new HashSet<>(recommendedIds(screen)));
        assertEquals(View.VISIBLE, screen.txtRecommendedMoviesLabel.getVisibility());

        // Removing Last Signal's chip drops m11, which only that favourite suggested, while m02
        // stays because The Silent Harbor still suggests it.
        screen.flexboxLayout.getChildAt(1).performClick();
        assertEquals(1, screen.flexboxLayout.getChildCount());
        assertEquals(new HashSet<>(Arrays.asList("m02", "m03")), new HashSet<>(recommendedIds(screen)));
        // Removing the last favourite hides the recommendation label.
        screen.flexboxLayout.getChildAt(0).performClick();
        assertEquals(View.GONE, screen.txtRecommendedMoviesLabel.getVisibility());
    }
}
