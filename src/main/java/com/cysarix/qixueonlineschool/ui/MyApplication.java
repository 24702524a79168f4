/*
 * Sets up the whole process once. attachBaseContext runs first and installs MultiDex and Bugly's
 * Tinker hot-patch support before other app code loads. The constructor sets the WeChat platform
 * keys. onCreate then stores the instance and application context for static access and configures
 * the Polyv live, link-mic and on-demand SDKs. It also initializes image loading, the RangerEvent
 * bus, user config, crash reporting, Umeng analytics, Fresco and the ExoPlayer-based video player.
 */
package com.cysarix.qixueonlineschool.ui;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.jiangjun.library.global.Const;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.RLog;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.cysarix.qixueonlineschool.utils.RangerEvent;

import imageloader.libin.com.images.loader.ImageLoader;

/*******************************************************************************
 ** 项目
 ******************************************************************************/
public class MyApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static MyApplication instance;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";// 微信appid

    private static Context context;

    /**
     * The constructor runs before onCreate, so the WeChat config is in place before any other
     * setup.
     */
    public MyApplication() {
        PlatformConfig.setWeixin(APP_ID, "YOUR_WECHAT_APP_SECRET");

    }

    public static MyApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The application context is kept rather than an activity's, so callers of getApplication
        // get a context that lives as long as the process.
        context = getApplicationContext();

        PolyvCloudClassApp.init(this);
        //设置连麦SDK
        PolyvLinkMicClient.getInstance().setAppIdSecret(Const.polyvAppId,"YOUR_POLYV_APP_SECRET");
        PolyvLiveSDKClient.getInstance().setAppIdSecret(Const.polyvAppId,"YOUR_POLYV_APP_SECRET");
        PolyvVodSDKClient.getInstance().initConfig(Const.polyvAppId,"YOUR_POLYV_APP_SECRET");

        ImageLoader.init(MyApplication.this);
        // RangerEvent is initialized here so its bus exists before MainActivity registers on it,
        // and UserConfig is ready before any screen reads the stored user.
        RangerEvent.init();
        UserConfig.init(MyApplication.this);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_CRASHREPORT_APP_ID", false);//腾讯
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        RLog.setLevel(0);

        //Fresco img
        //允许图片缩放
        ImagePipelineConfig config = ImagePipelineConfig
                .newBuilder(this)
                .setDownsampleEnabled(true)
                // Java heap buffers: the default NATIVE_MEMORY chunks need libimagepipeline.so.
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
        // Fresco takes its pipeline config only at initialization; downsampling lets large images
        // decode at a reduced size.
        Fresco.initialize(this, config);
        // Video views use ExoPlayer through ExoMediaPlayerFactory, with player logging off.
        VideoViewManager.setConfig(
                VideoViewConfig.newBuilder()
                        //使用ExoPlayer解码
                        .setLogEnabled(false)
                        .setPlayerFactory(ExoMediaPlayerFactory.create())
                        .build());

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before classes from secondary dex files load, and
        // Tinker is installed right after it so patches apply that early.
        MultiDex.install(base);
        //腾讯bugly热更新
        Beta.installTinker();
    }

    /**
     * Returns the context stored in onCreate, or null if called before it.
     */
    public static Context getApplication() {
        return context;
    }
}
