/*
 * Helpers shared by the course tests. coursesTab logs in with a chosen category and opens the
 * courses tab, open taps a course by name and starts the screen it asks for, and find and tap
 * locate views by their visible text. settle waits until the app's HTTP client has no running
 * calls and the main looper is idle, then runs one more second of looper time; tap settles before
 * and after every click, so tests can assert right after a tap. The h2000dp qualifier gives a
 * screen tall enough that whole catalogs lay out and find can reach every row.
 */
package com.cysarix.qixueonlineschool.ui.curriculum;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cysarix.qixueonlineschool.AppTestBase;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.MainActivity;
import com.dueeeke.videoplayer.player.VideoView;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.user.UserBean;
import com.jiangjun.library.user.UserConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Course screens reached from the launcher through taps, on a screen tall enough for whole catalogs. */
@Config(qualifiers = "h2000dp")
public abstract class CourseScreens extends AppTestBase {

    /**
     * Same setup as MainActivityTest.startReturningUser, but with the category ids given by the
     * caller.
     */
    MainActivity coursesTab(String one, String two) throws Exception {
        UserConfig.putString("UserAgreement", "1");
        UserBean user = login();
        user.setOneClassifyId(one);
        user.setTwoClassifyId(two);
        UserConfig.saveUser(user);
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_tab_curriculum).performClick();
        return main;
    }

    <T extends Activity> T open(String one, String two, String course) throws Exception {
        // The cast to T is unchecked, so the caller's type must match the activity the course row
        // starts.
        tap(page(coursesTab(one, two), CurriculumFragment.class), course);
        return (T) startNext();
    }

    static View page(FragmentActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // Null when no fragment of that class is attached.
        return null;
    }

    /**
     * Depth-first search in child order returning the first exact text match; a view that is not
     * shown ends the search below it, so hidden rows are never returned.
     */
    static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(View root, String text) throws Exception {
        settle();
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        // The matched text is often a plain label inside a clickable row, so the tap goes to the
        // nearest ancestor with a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** At a user's pace: taps on one view within 500 ms count once. */
    static void tap(View v) throws Exception {
        settle();
        // Settling first, then sleeping 500 ms, keeps consecutive taps on one view far enough
        // apart that each counts.
        Thread.sleep(500);
        v.performClick();
        settle();
    }

    /** Lets every request answer and the screen settle. */
    static void settle() throws Exception {
        // The OkHttp client is read by reflection from NovateUtils' private field "client" to
        // reach its dispatcher, whose runningCallsCount covers calls still in flight.
        Field f = NovateUtils.class.getDeclaredField("client");
        f.setAccessible(true);
        Dispatcher d = ((OkHttpClient) f.get(NovateUtils.getInstance())).dispatcher();
        waitFor(() -> d.runningCallsCount() == 0 && shadowOf(getMainLooper()).isIdle());
        // The extra second lets work posted with a delay, such as player state changes and toasts,
        // run before assertions.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static boolean marked(View root, String text) {
        // A row counts as marked when its text colour equals mainColor.
        return find(root, text).getCurrentTextColor() == root.getContext().getColor(R.color.mainColor);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent next() {
        // Consumes the intent, so each call returns the next one the app asked for.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static VideoView video(Activity a) {
        return a.findViewById(R.id.video_view);
    }

    static String url(String id) {
        // For example url("r11") gives NovateUtils.Url followed by "files/video_r11.mp4".
        return NovateUtils.Url + "files/video_" + id + ".mp4";
    }
}
