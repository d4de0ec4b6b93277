/*
 * Feeds a RecyclerView grid from a Movie list that the caller owns. It inflates movie_grid_item
 * for each cell and hands the position, movie, click listener and delete listener to
 * MovieGridItemViewHolder.bind. The list is kept by reference, not copied, so callers that change
 * it must notify the adapter, as TitleSearchActivity does.
 */
package com.syvebex.moviebot.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.adapter.holder.MovieGridItemViewHolder;
import com.syvebex.moviebot.listener.OnDeleteListener;
import com.syvebex.moviebot.listener.OnItemClickListener;
import com.syvebex.moviebot.model.Movie;

import java.util.List;

public class MoviesGridAdapter extends RecyclerView.Adapter<MovieGridItemViewHolder> {


    /**
     * Shared with the caller; size and contents follow whatever the caller puts in it.
     */
    private final List<Movie> movies;
    private final OnItemClickListener<Movie> onItemClickListener;
    /**
     * Null when the two-argument constructor is used, and passed to bind as null in that case.
     */
    private final OnDeleteListener onDeleteListener;

    public MoviesGridAdapter(List<Movie> movies, OnItemClickListener<Movie> onItemClickListener, OnDeleteListener onDeleteListener) {
        this.movies = movies;
        this.onItemClickListener = onItemClickListener;
        this.onDeleteListener = onDeleteListener;
    }
    public MoviesGridAdapter(List<Movie> movies, OnItemClickListener<Movie> onItemClickListener) {
        this.movies = movies;
        this.onItemClickListener = onItemClickListener;
        this.onDeleteListener = null;
    }

    @NonNull
    @Override
    public MovieGridItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new MovieGridItemViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.movie_grid_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieGridItemViewHolder holder, int position) {
        // Passing position along lets the holder report which cell an action came from.
        holder.bind(position, movies.get(position), onItemClickListener, onDeleteListener);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }


}
