/*
 * Fills a list row with a movie's name, rating and thumbnail, loading the image through
 * Utility.loadImage and collapsing the rating view when the movie has no rating.
 */
package com.syvebex.moviebot.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.util.Utility;

public class MovieListItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imgMovie;

    private final TextView txtMovieName;
    private final TextView txtMovieRating;

    public MovieListItemViewHolder(View itemView) {
        super(itemView);
        txtMovieName = itemView.findViewById(R.id.txtMovieName);
        imgMovie = itemView.findViewById(R.id.imgMovie);
        txtMovieRating = itemView.findViewById(R.id.txtMovieRating);
    }

    public void bind(Movie movie) {
        txtMovieName.setText(movie.getName());
        Utility.loadImage(movie.getThumbnail(), imgMovie);
        txtMovieRating.setText(movie.getRating());
        // GONE rather than INVISIBLE, so an empty rating gives its space back to the rest of the
        // row.
        txtMovieRating.setVisibility(movie.getRating().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
