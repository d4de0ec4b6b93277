/*
 * Fills rows of movie_vertical_list_item from a Movie list kept by reference. Each bind sets a
 * click handler that sends that row's movie to onItemClick, then
 * MovieVerticalListItemViewHolder.bind draws it.
 */
package com.syvebex.moviebot.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.adapter.holder.MovieVerticalListItemViewHolder;
import com.syvebex.moviebot.model.Movie;

import java.util.List;

public class MoviesVerticalListAdapter extends RecyclerView.Adapter<MovieVerticalListItemViewHolder> {


    private final List<Movie> movies;
    private final OnItemClickListener onItemClickListener;

    public MoviesVerticalListAdapter(List<Movie> movies, OnItemClickListener onItemClickListener) {
        this.movies = movies;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MovieVerticalListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new MovieVerticalListItemViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.movie_vertical_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieVerticalListItemViewHolder holder, int position) {
        Movie movie = movies.get(position);
        // There is no null check here, so the listener must be non-null or a tap throws a
        // NullPointerException. The handler is replaced on every rebind.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(movie));
        holder.bind(movie);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Callback type that receives only the tapped movie.
     */
    public interface OnItemClickListener{
        void onItemClick(Movie movie);
    }

}
