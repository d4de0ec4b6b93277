/*
 * Binds a Movie into a grid card showing name, stars, rating and thumbnail, with optional click
 * and delete actions passed in on each bind. Whether the delete button shows depends on whether a
 * delete listener was passed, and the rating view hides when the rating is empty.
 */
package com.syvebex.moviebot.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.listener.OnDeleteListener;
import com.syvebex.moviebot.listener.OnItemClickListener;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.util.Utility;

public class MovieGridItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imgMovie;
    private final CardView btnDelete;

    private final TextView txtMovieName;
    private final TextView txtMovieStars;
    private final TextView txtMovieRating;

    public MovieGridItemViewHolder(View itemView) {
        super(itemView);
        txtMovieName = itemView.findViewById(R.id.txtMovieName);
        txtMovieStars = itemView.findViewById(R.id.txtMovieStars);
        txtMovieRating = itemView.findViewById(R.id.txtMovieRating);

        imgMovie = itemView.findViewById(R.id.imgMovie);

        btnDelete = itemView.findViewById(R.id.btnDelete);
    }

    /**
     * position is passed back unchanged to onDelete, so the caller decides which entry it refers
     * to; a null listener leaves that action unwired.
     */
    public void bind(int position, Movie movie, final OnItemClickListener<Movie> listener, final OnDeleteListener deleteListener) {
        if (listener != null) {
            itemView.setOnClickListener(v -> listener.onItemClick(movie));
        }
        if (deleteListener != null) {
            btnDelete.setOnClickListener(v -> deleteListener.onDelete(position));
        }
        //If the delete listener is not null, we want to display the delete icon
        btnDelete.setVisibility(deleteListener == null ? View.GONE : View.VISIBLE);

        txtMovieName.setText(movie.getName());
        txtMovieStars.setText(movie.getStars());
        txtMovieRating.setText(movie.getRating());
        // An empty rating hides the view instead of leaving a blank gap; the rating must be
        // non-null for isEmpty to run.
        txtMovieRating.setVisibility(!movie.getRating().isEmpty() ? View.VISIBLE : View.GONE);

        Utility.loadImage(movie.getThumbnail(), imgMovie);
    }
}
