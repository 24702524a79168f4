// Stand-in for dkplayer's VideoViewConfig, which is not served here.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;

/**
 * App-wide player settings, built once and handed to VideoViewManager.
 */
public class VideoViewConfig {
    public final boolean mIsEnableLog;

    private VideoViewConfig(Builder builder) {
        mIsEnableLog = builder.logEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder setPlayerFactory(ExoMediaPlayerFactory factory) {
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
