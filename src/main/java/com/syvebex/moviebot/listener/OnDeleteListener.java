/*
 * Callback reporting which adapter position a delete was requested for.
 */
package com.syvebex.moviebot.listener;

public interface OnDeleteListener {
    void onDelete(int adapterPosition);
}
