package com.cysarix.qixueonlineschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.cysarix.qixueonlineschool.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: MyApplication and the launcher activity under Robolectric, against the
 * API stand-in; follows the activities the app starts, prints the visible screen's text and saves it
 * as target/screen.png.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity shown = start(MainActivity.class, null);
        View screen = print(shown);
        for (int i = 0; i < 10; i++) {
            try {
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            } catch (AssertionError settled) {
                break;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next.getComponent().getClassName().equals(shown.getClass().getName())) {
                // A single-task screen asked for again is the one already shown.
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                continue;
            }
            shown = startNext();
            screen = print(shown);
        }
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Prints the activity's text and that of a dialog showing over it; returns the view on top. */
    private static View print(Activity shown) {
        View screen = shown.getWindow().getDecorView();
        System.out.println("=== " + shown.getClass().getSimpleName() + " ===");
        System.out.println(texts(screen));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == shown) {
                screen = d.getWindow().getDecorView();
                System.out.println("--- dialog ---");
                System.out.println(texts(screen));
            }
        }
        return screen;
    }
}
