// Stand-in for dkplayer's ExoMediaPlayerFactory (player-exo), which is not served here.
package com.dueeeke.videoplayer.exo;

/**
 * Names the decoder the player is configured with; nothing is decoded here.
 */
public class ExoMediaPlayerFactory {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public String toString() {
        return "ExoPlayer";
    }
}
