// Stand-in for the libin image loader's ImageLoader, which is not served here.
package imageloader.libin.com.images.loader;

import android.content.Context;

/**
 * Keeps the application context the image loader was set up with.
 */
public class ImageLoader {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
