// Stand-in for dkplayer's VideoViewManager, which is not served here.
package com.dueeeke.videoplayer.player;

/**
 * Holds the config every VideoView reads.
 */
public class VideoViewManager {
    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    /** The config set by the app, or defaults (no logging) when none was set. */
    public static VideoViewConfig getConfig() {
        if (sConfig == null) {
            sConfig = VideoViewConfig.newBuilder().build();
        }
        return sConfig;
    }
}
