/*
 * Fills rows of movie_list_item from a caller-owned Movie list. On each bind, if a listener was
 * given, the row gets a click handler that passes that row's movie to onItemClick.
 * MovieListItemViewHolder.bind then draws the movie.
 */
package com.syvebex.moviebot.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.adapter.holder.MovieListItemViewHolder;
import com.syvebex.moviebot.model.Movie;

import java.util.List;

/**
 * THIS ADAPTER IS RESPONSIBLE FOR POPULATE MOVIES
 */

public class MoviesListAdapter extends RecyclerView.Adapter<MovieListItemViewHolder> {


    private final List<Movie> movies;
    private final OnItemClickListener onItemClickListener;

    public MoviesListAdapter(List<Movie> movies, OnItemClickListener onItemClickListener) {
        this.movies = movies;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MovieListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new MovieListItemViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.movie_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieListItemViewHolder holder, int position) {
        Movie movie = movies.get(position);
        // With a null listener no click handler is ever set, so taps on rows do nothing.
        if (onItemClickListener != null) {
            // The lambda captures the movie bound now; rebinding a recycled holder replaces the
            // handler with one for its new movie.
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(movie));
        }
        holder.bind(movie);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Adapter's own callback type, taking just the tapped movie.
     */
    public interface OnItemClickListener{
        void onItemClick(Movie movie);
    }

}
