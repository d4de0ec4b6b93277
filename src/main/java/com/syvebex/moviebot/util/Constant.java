/*
 * Static values shared across the app: the service base URL and path, and the SharedPreferences
 * file and key names Utility uses for its cache. It also holds the logging switches read by
 * Utility.log and Utility.loadImage, intent extra keys and a grid column count. The image URL
 * pieces are joined by Movie into thumbnail and poster links, and a fixed list of genre names
 * closes it.
 */
package com.syvebex.moviebot.util;

import java.util.Arrays;
import java.util.List;

/**
 * Class for the application specific Constant
 */
public class Constant {

    // App info
    static final boolean ENABLE_LOG = false;
    /**
     * The web service; the system property moviebot.base_url points the app at another host, such
     * as the stand-in service in stubs/.
     */
    public static final String BASE_URL = System.getProperty("moviebot.base_url", "https://moviebot.example/");
    /**
     * Ends at the page parameter, so callers append a page name, as Utility.getVideoUrl does with
     * "video".
     */
    public static final String URL_PATH = "web-services/movie-bot/v1/?page=";
    /**
     * Name of the private SharedPreferences file that Utility reads and writes; HOME_RESPONSE_TAG
     * below is the key of the cached home response in it.
     */
    static final String MOVIE_BOT_SHARED_PREF = "movie_bot_shared_pref";
    public static final String VERSION_CODE_TAG = "version_code";
    static final String HOME_RESPONSE_TAG = "home_response";
    static final boolean LOG_JSON_IN_FORMAT = false;
    /**
     * When set, Utility.loadImage logs each non-empty image url before loading it.
     */
    static final boolean LOG_IMAGE_URL = false;

    public static final int SPLASH_PAGE_TIME_OUT = 2000;
    public static final String MOVIE_TAG = "movie";

    // Developer's Info
    public static final String APP_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.moviebot";
    public static final String DEVELOPER_WEBSITE = "https://moviebot.example/";

    // Extras
    public static final String EXTRA_ACTOR_ID = "actor_id";
    public static final String EXTRA_ACTOR_NAME = "actor_name";
    public static final String EXTRA_MOVIE_NAME = "movie_name";
    public static final String EXTRA_VIDEO_ID = "video_id";

    // Adapter
    public static final int MOVIES_GRID_VIEW_COLUMN_COUNT = 3;

    // Images
    public static final String IMAGE_BASE_URL = "https://images-na.ssl-images-amazon.com/images/M/";
    public static final String IMAGE_PLACEHOLDER = "http://i.media-imdb.com/images/SFa6c7a966d6dcebed648b97af73c87f0d/nopicture/67x98/film.png";
    /**
     * Appended after the image key in Movie.getThumbnail; POSTER_IMAGE plays the same role in
     * Movie.getPoster.
     */
    public static final String THUMBNAIL_IMAGE = "._V1_UX200_CR0,0,200,294_AL_.jpg";
    public static final String POSTER_IMAGE = "._V1_UX500_CR0,0,500,735_AL_.jpg";

    /**
     * Arrays.asList gives a fixed-size list, so add or remove calls throw
     * UnsupportedOperationException.
     */
    public static final List<String> GENRES = Arrays.asList(
            "Action",
            "Adventure",
            "Animation",
            "Biography",
            "Comedy",
            "Crime",
            "Documentary",
            "Drama",
            "Family",
            "Fantasy",
            "Film-Noir",
            "History",
            "Horror",
            "Music",
            "Musical",
            "Mystery",
            "Romance",
            "Sci-Fi",
            "Sport",
            "Thriller",
            "War",
            "Western"
    );
}
