/*
 * Plays a movie trailer. onCreate sets the title from the movie name extra and passes the video id
 * extra to populateVideo. populateVideo builds the address with Utility.getVideoUrl, attaches a
 * MediaController and starts playback. The progress bar stays visible until the VideoView reports
 * that it is prepared.
 */
package com.syvebex.moviebot.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.util.Constant;
import com.syvebex.moviebot.util.Utility;

public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.videoView)
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutAndBindView();
        // The caller must supply both the EXTRA_MOVIE_NAME and EXTRA_VIDEO_ID extras.
        setTitle("Trailer - " +bundle.getString(Constant.EXTRA_MOVIE_NAME));
        populateVideo(bundle.getString(Constant.EXTRA_VIDEO_ID));
    }

    private void populateVideo(String id) {
        videoView.setVideoPath(Utility.getVideoUrl(id));
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        videoView.requestFocus();
        // VideoView accepts start before preparation ends and begins playing once it is ready.
        videoView.start();

        // Prepared callbacks arrive later on the main thread, so setting the listener after start
        // still hides the progress bar.
        videoView.setOnPreparedListener(mediaPlayer -> progressBar.setVisibility(View.GONE));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void onSuccess(String response, String tag) {}
    @Override
    protected void onError(String error, String tag) {}
}
