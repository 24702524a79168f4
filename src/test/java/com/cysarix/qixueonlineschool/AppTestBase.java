package com.cysarix.qixueonlineschool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.user.UserBean;
import com.jiangjun.library.user.UserConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Runs the app under Robolectric against the API stand-in on the port of the base_url setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;
    /** The seeded orders of courses c1 and c2 waiting for payment: a test's markPaid makes the course bought. */
    protected static final String C1_ORDER = "202601050001", C2_ORDER = "202602010005";
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** A fresh stand-in for each test, on the port of the app's base_url setting. */
    @Before
    public void startServer() throws InterruptedException {
        // ButtonUtils drops a tap on the key of the last one within 500 ms: the last test's taps have passed.
        Thread.sleep(500);
        server = ApiServer.start(HttpUrl.get(NovateUtils.Url).port());
    }

    @After
    public void stopServer() {
        // Runs what the last tap queued, so ButterKnife's one-tap lock does not reach the next test.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    /** Runs the main looper until cond holds, while HTTP answers arrive on other threads. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** Logs the seeded user in on the stand-in and stores it, as LoginActivity does. */
    public static UserBean login() throws Exception {
        Request request = new Request.Builder().url(NovateUtils.Url + "api/user/mobilePwdAppLogin")
                .post(new FormBody.Builder().add("mobile", "13800000000").add("password", "123456").build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        UserBean user = new Gson().fromJson(new Gson().fromJson(body, JsonObject.class).get("data"), UserBean.class);
        UserConfig.saveUser(user);
        return user;
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Starts the activity that the app last asked to start, as Android would. */
    protected Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the app to ask for an activity of cls; others asked for meanwhile are passed over. */
    public static Intent started(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public <T extends Activity> T startNext(Class<T> cls) {
        return start(cls, started(cls));
    }

    /** The texts of the shown TextViews under v, in layout order. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
