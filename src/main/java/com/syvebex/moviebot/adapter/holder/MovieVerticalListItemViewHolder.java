/*
 * Fills a vertical list row with a movie's name, stars, release year and thumbnail, setting each
 * text straight from the Movie. Unlike the grid and list holders, it hides no field when a value
 * is empty.
 */
package com.syvebex.moviebot.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.util.Utility;

public class MovieVerticalListItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imgMovie;

    private final TextView txtMovieName;
    private final TextView txtMovieStars;
    private final TextView txtMovieReleaseYear;

    public MovieVerticalListItemViewHolder(View itemView) {
        super(itemView);
        txtMovieName = itemView.findViewById(R.id.txtMovieName);
        txtMovieStars = itemView.findViewById(R.id.txtMovieStars);
        txtMovieReleaseYear = itemView.findViewById(R.id.txtMovieReleaseYear);

        imgMovie = itemView.findViewById(R.id.imgMovie);
    }

    /**
     * Every field is rewritten on each bind, so a recycled row shows nothing from the movie it
     * held before.
     */
    public void bind(Movie movie) {
        txtMovieName.setText(movie.getName());
        txtMovieStars.setText(movie.getStars());
        txtMovieReleaseYear.setText(movie.getYear());

        Utility.loadImage(movie.getThumbnail(), imgMovie);
    }
}
