/*
 * Single callback fired with the player when playback of an asset finishes.
 */
package com.jalbevex.smallears.player;

public interface PlayByAssetsListener {
    void onCompletion(SMediaPlayer player);
}
