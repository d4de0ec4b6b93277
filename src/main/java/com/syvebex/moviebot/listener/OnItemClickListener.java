package com.syvebex.moviebot.listener;

/**
 * Interface to handle what to do when an item in a list is clicked
 *
 * @param <T> type of the clicked item
 */
public interface OnItemClickListener<T> {
    /**
     * Receives the clicked item itself, not its position in the list.
     */
    void onItemClick(T object);
}
