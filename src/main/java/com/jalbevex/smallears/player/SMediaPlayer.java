package com.jalbevex.smallears.player;

import android.media.MediaPlayer;

/**
 * 播放器
 */
public class SMediaPlayer extends MediaPlayer {
}
