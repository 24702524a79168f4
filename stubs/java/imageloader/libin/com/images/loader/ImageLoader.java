// Stand-in for the libin image loader's ImageLoader, which is not served here (no-op).
package imageloader.libin.com.images.loader;

import android.content.Context;

public class ImageLoader {
    public static void init(Context ctx) {
    }
}
