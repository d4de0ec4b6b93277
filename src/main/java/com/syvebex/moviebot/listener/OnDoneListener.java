/*
 * Callback with no arguments; Utility.loadImage fires it after an image loads or fails.
 */
package com.syvebex.moviebot.listener;

public interface OnDoneListener {
    void onDone();
}
