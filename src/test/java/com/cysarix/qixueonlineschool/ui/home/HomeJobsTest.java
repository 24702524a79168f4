/*
 * Exercises the home tab as a returning user sees it: banner and logo links, the news ticker and
 * full news list, recommended courses, nearby lives with calendar reminders, the live-now screen,
 * the live list, live details and the no-network view. home starts MainActivity and waits until
 * loaded reports banner, ticker, courses, lives and a pending LiveRemindActivity, so each test
 * begins on a fully loaded page. Started activities are read from the application's shadow: next
 * consumes them and renders class name plus chosen extras, while isNext only peeks. Taps repeated
 * on one view are separated by later.
 */
package com.cysarix.qixueonlineschool.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysarix.qixueonlineschool.AppTestBase;
import com.cysarix.qixueonlineschool.MainActivityTest;
import com.cysarix.qixueonlineschool.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cysarix.qixueonlineschool.ui.MainActivity;
import com.cysarix.qixueonlineschool.ui.login.HomeWebActivity;
import com.jiangjun.library.api.NovateUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The home tab from the launcher, against the API stand-in. */
public class HomeJobsTest extends AppTestBase {
    /**
     * Matches PackageManager.PERMISSION_GRANTED, passed as each grant result.
     */
    private static final int OK = 0;
    /**
     * Set by home; tests use it as the Context for the calendar and to deliver permission results.
     */
    private MainActivity main;

    private static void idle() {
        // Runs main-looper tasks already due without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the 500 ms in which ButtonUtils drops a repeated tap on the same view. */
    private void later() throws InterruptedException {
        // 550 ms leaves a margin over the 500 ms window.
        Thread.sleep(550);
        idle();
    }

    /** The class and extras of the activity the app last asked for. */
    private static String next(String... keys) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class name is cut to its simple name, then each key's value is appended after a
        // space: for "bean" the WebBean's URL, otherwise the raw extra, so next("classId",
        // "liveAndRecord") can give "CurriculumDetailsActivity c1 2".
        StringBuilder s = new StringBuilder(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (String k : keys) {
            s.append(' ').append(k.equals("bean") ? ((HomeWebActivity.WebBean) i.getSerializableExtra(k)).getUrl() : i.getExtras().get(k));
        }
        return s.toString();
    }

    private View row(RecyclerView rv, int i) {
        // Scrolling first and idling lets layout create the holder even for a row off screen.
        rv.scrollToPosition(i);
        idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private TextView look(RecyclerView rv, int i) {
        return row(rv, i).findViewById(R.id.tev_look);
    }

    private static boolean isNext(Class<?> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Peeking leaves the intent in place, so loaded can poll repeatedly and a later startNext
        // still takes it.
        return i != null && new ComponentName(RuntimeEnvironment.getApplication(), cls).equals(i.getComponent());
    }

    /** Banner, ticker, courses, lives and the live-now screen have all arrived. */
    private static BooleanSupplier loaded(View v) {
        RecyclerView lives = v.findViewById(R.id.recy_live), courses = v.findViewById(R.id.recommend_recy);
        // Ready only with exactly 3 lives, 5 courses and 2 banner pages, ticker text present and
        // the live-now screen requested.
        return () -> lives.getAdapter().getItemCount() == 3 && courses.getAdapter().getItemCount() == 5
                && ((Banner) v.findViewById(R.id.banner)).getRealCount() == 2 && texts(v.findViewById(R.id.text)).length() > 0
                && isNext(com.cysarix.qixueonlineschool.ui.LiveRemindActivity.class);
    }

    private View home() throws Exception {
        main = MainActivityTest.startReturningUser(this);
        // The first fragment is the home tab's.
        View v = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(loaded(v));
        return v;
    }

    /** A calendar on the phone, for Utils.setReminders. */
    static ContentResolver calendar(Context context) {
        RoboCursor c = new RoboCursor();
        // A cursor with a single row is returned for calendar queries, so a calendar is found and
        // the reminder insert goes ahead.
        c.setResults(new Object[][]{{7L}});
        shadowOf(context.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, c);
        return context.getContentResolver();
    }

    private Activity liveRoom() {
        // The live room is requested after a request completes, so the wait polls for it.
        waitFor(() -> isNext(com.easefun.polyv.cloudclassdemo.LiveRoomActivity.class));
        return startNext();
    }

    @Test
    public void bannerAndLogoOpenLinks() throws Exception {
        View v = home();
        Banner banner = v.findViewById(R.id.banner);
        waitFor(() -> ((ImageView) v.findViewById(R.id.image_logo)).getDrawable() != null);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Clicks the holder of the page now shown; the first page opens an external link, and
        // after advancing one page the second opens the findBannerH5 page for b2.
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        assertEquals("HomeWebActivity https://www.example.com/", next("bean"));
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        idle();
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        assertEquals("HomeWebActivity " + NovateUtils.Url + "api/app_h5/findBannerH5?bannerId=b2", next("bean"));
    }

    @Test
    public void newsTickerAndAllNews() throws Exception {
        View v = home(), ticker = v.findViewById(R.id.text);
        assertEquals("2027年一级建造师考试报名时间公布\n", texts(ticker));
        StringBuilder shown = new StringBuilder();
        // Each click records the current item, then 3 s pass; the ticker shows n1, n2, n3 and
        // wraps back to n1.
        for (int i = 0; i < 4; i++) {
            ticker.performClick();
            shown.append(next("bean").replace(NovateUtils.Url + "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=", ""));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        assertEquals("HomeWebActivity n1HomeWebActivity n2HomeWebActivity n3HomeWebActivity n1", shown.toString());
        v.findViewById(R.id.lay_quabu).performClick();
        // The full news list holds 4 items and the fourth opens n4.
        RecyclerView news = startNext().findViewById(R.id.recy_news);
        waitFor(() -> news.getAdapter().getItemCount() == 4);
        row(news, 3).performClick();
        assertEquals("HomeWebActivity " + NovateUtils.Url + "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=n4", next("bean"));
    }

    @Test
    public void recommendedCoursesRouteByTypeAndPurchase() throws Exception {
        server.markPaid(C2_ORDER);
        RecyclerView rv = home().findViewById(R.id.recommend_recy);
        // Waits until the first course image has loaded before any click.
        waitFor(() -> ((SimpleDraweeView) rv.getChildAt(0).findViewById(R.id.img_courseicon)).getHierarchy().hasImage());
        row(rv, 0).performClick();
        // Course 0 is live plus record, course 1 is the paid C2 and goes to
        // MyCourseDetailsActivity1, course 2 is the older details screen.
        assertEquals("CurriculumDetailsActivity c1 2", next("classId", "liveAndRecord"));
        row(rv, 1).performClick();
        assertEquals("MyCourseDetailsActivity1 c2", next("classParentId"));
        row(rv, 2).performClick();
        assertEquals("OldCurriculumDetailsActivity c3", next("classId"));
    }

    @Test
    public void nearLivesReserveWatchAndOpen() throws Exception {
        RecyclerView rv = home().findViewById(R.id.recy_live);
        // Labels differ by live state: watch now, starting soon, reserve.
        assertEquals("立即观看 即将开播 预约直播", look(rv, 0).getText() + " " + look(rv, 1).getText() + " " + look(rv, 2).getText());
        ContentResolver resolver = calendar(main);
        look(rv, 2).performClick();
        // Reserving asks for READ_CALENDAR first; the test grants it and delivers the result to
        // the activity itself.
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        main.onRequestPermissionsResult(123, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{OK});
        waitFor(() -> "已预约".equals(look(rv, 2).getText().toString()));
        // The reminder is inserted with the live's title.
        assertEquals("初级会计考前串讲", shadowOf(resolver).getInsertStatements().get(0).getContentValues().get("title"));
        later();
        look(rv, 0).performClick();
        assertEquals("channel: 2001002\nviewer: 学员小王 (13800000000)\n", texts(liveRoom().getWindow().getDecorView()));
        // Tapping the row outside the button opens the live details for L2.
        row(rv, 0).performClick();
        assertEquals("LiveDetailsActivity L2", next("id"));
    }

    @Test
    public void liveNowScreenGoesToStudyOrCloses() throws Exception {
        home();
        Activity remind = startNext();
        // The picture URL arrives as an extra; the wait ends once the placeholder drawable has
        // been replaced.
        assertEquals(NovateUtils.Url + "files/live2.png", remind.getIntent().getStringExtra("picUrl"));
        ImageView pic = remind.findViewById(R.id.img_hint);
        waitFor(() -> shadowOf(pic.getDrawable()).getCreatedFromResId() != R.drawable.zhiboremind);
        remind.findViewById(R.id.tev_close).performClick();
        assertTrue(remind.isFinishing());
        later();
        // The first instance finished on close, so the screen is started again with the same
        // intent.
        remind = start(remind.getClass(), remind.getIntent());
        assertEquals(View.VISIBLE, remind.findViewById(R.id.tev_tostudy).getVisibility());
        remind.findViewById(R.id.tev_tostudy).performClick();
        assertEquals("LiveListActivity", next());
        assertTrue(remind.isFinishing());
    }

    @Test
    public void liveListReservesWatchesAndOpens() throws Exception {
        home().findViewById(R.id.tv_personal).performClick();
        Activity list = startNext();
        RecyclerView rv = list.findViewById(R.id.recy_live_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("预约直播 立即观看 已结束", look(rv, 0).getText() + " " + look(rv, 1).getText() + " " + look(rv, 2).getText());
        ContentResolver resolver = calendar(list);
        look(rv, 0).performClick();
        String[] asked = shadowOf(list).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The live list asks for two permissions, so two grant results are passed.
        list.onRequestPermissionsResult(123, asked, new int[]{OK, OK});
        waitFor(() -> "已预约".equals(look(rv, 0).getText().toString()));
        assertEquals("初级会计考前串讲", shadowOf(resolver).getInsertStatements().get(0).getContentValues().get("title"));
        later();
        look(rv, 1).performClick();
        // 17 is the length of "channel: 2001002\n" (8 + 1 + 7 + 1), so only the channel line is
        // compared.
        assertEquals("channel: 2001002\n", texts(liveRoom().getWindow().getDecorView()).substring(0, 17));
        row(rv, 3).performClick();
        assertEquals("LiveDetailsActivity L4", next("id"));
    }

    @Test
    public void liveDetailsShowsThePageAndEntersTheRoom() throws Exception {
        server.markPaid(C1_ORDER);
        // The second nearby live opens details for L4, whose enter button joins channel 2001004.
        row(home().findViewById(R.id.recy_live), 1).performClick();
        Activity details = startNext();
        assertEquals(NovateUtils.Url + "api/app_h5/findOfficeLiveDescriptionH5?officeLiveId=L4",
                shadowOf((android.webkit.WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
        details.findViewById(R.id.tv_enter_live).performClick();
        assertEquals("channel: 2001004\nviewer: 学员小王 (13800000000)\n", texts(liveRoom().getWindow().getDecorView()));
    }

    @Test
    public void noNetworkViewRefreshToastsOrReloads() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the home fragment shows the no-network view, and refresh only
        // toasts until a connected Wi-Fi network is set.
        shadowOf(cm).setActiveNetworkInfo(null);
        View v = MainActivityTest.startReturningUser(this).getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ic_nonetwork).getVisibility());
        v.findViewById(R.id.tev_refresh).performClick();
        assertEquals("请连接网络后重试", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        later();
        // After later, refresh hides the view and the page loads in full again.
        v.findViewById(R.id.tev_refresh).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.ic_nonetwork).getVisibility());
        waitFor(loaded(v));
    }
}
