package com.syvebex.moviebot.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.base.BaseActivity;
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
        // The caller must supply both the "movie_name" and "video_id" extras.
        setTitle("Trailer - " +bundle.getString("movie_name"));
        populateVideo(bundle.getString("video_id"));
    }

    private void populateVideo(String id) {
        videoView.setVideoPath(Utility.getVideoUrl(id));
        MediaController mc = new MediaController(this);
        videoView.setMediaController(mc);

        videoView.requestFocus();
        // Playback is requested before the player is ready. The progress bar stays visible until
        // the prepared callback hides it.
        videoView.start();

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
