/*
 * Checks Movie.hasExpired. A movie with no detail counts as expired, one whose detail expires a
 * minute from now does not, and one whose detail expired a millisecond ago does again.
 */
package com.syvebex.moviebot.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovieTest {

    /**
     * The detail JSON carries only a name and expires_on, given in epoch milliseconds like
     * System.currentTimeMillis.
     */
    private static MovieDetail detailExpiringOn(long expiresOn) {
        return MovieDetail.fromJson("{\"name\": \"Paper Kings\", \"expires_on\": " + expiresOn + "}");
    }

    @Test
    public void movieExpiresWithoutDetailOrOnceItsDetailExpires() {
        Movie movie = new Movie("m02", "Paper Kings", "kings", "8.6", "Dev Okafor", "2004");
        assertTrue(movie.hasExpired());
        movie.setDetail(detailExpiringOn(System.currentTimeMillis() + 60_000));
        assertFalse(movie.hasExpired());
        movie.setDetail(detailExpiringOn(System.currentTimeMillis() - 1));
        assertTrue(movie.hasExpired());
    }
}
