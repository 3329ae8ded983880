/*
 * Player callbacks for load success, loading progress, playback completion and errors.
 */
package com.jalbevex.smallears.player;

public interface PlayerListener {
    void LoadSuccess(SMediaPlayer player);

    void onCompletion(SMediaPlayer player);

    void onError(Exception e);

    void Loading(SMediaPlayer player, int progress);
}
