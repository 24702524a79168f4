package com.cysarix.qixueonlineschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.cysarix.qixueonlineschool.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: MyApplication and the launcher activity under Robolectric, against the
 * API stand-in; follows the activities the app starts, prints the visible screen's text and saves it
 * as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity shown = start(MainActivity.class, null);
        print(shown);
        for (int i = 0; i < 10; i++) {
            try {
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            } catch (AssertionError settled) {
                break;
            }
            shown = startNext();
            print(shown);
        }
        View screen = print(shown);
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Prints the activity's text, or its dialog's where one shows over it; returns that view. */
    private static View print(Activity shown) {
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == shown) {
                dialog = d;
            }
        }
        boolean onTop = dialog != null;
        View screen = onTop ? dialog.getWindow().getDecorView() : shown.getWindow().getDecorView();
        System.out.println("=== " + shown.getClass().getSimpleName() + (onTop ? " (dialog)" : "") + " ===");
        System.out.println(texts(screen));
        return screen;
    }
}
