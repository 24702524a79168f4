// Stand-in for dkplayer's ExoMediaPlayerFactory (player-exo), which is not served here: nothing
// is decoded.
package com.dueeeke.videoplayer.exo;

public class ExoMediaPlayerFactory {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
