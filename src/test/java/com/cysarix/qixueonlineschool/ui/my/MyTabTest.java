/*
 * Tests the "my" tab of the main screen and the screens it opens, in Robolectric, against the
 * server field from AppTestBase, whose markPaid call decides which orders count as bought. Each
 * test opens a returning user's main screen through my(), taps an entry, takes the started intent
 * from the application's queue with next(), and starts that screen with start(). Started
 * activities are only queued, so next() must run after the click that starts one. It also drops
 * any queued starts it skips. get() fetches URLs straight from the server, so bytes and page
 * sources can be compared.
 */
package com.cysarix.qixueonlineschool.ui.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.content.Context.CLIPBOARD_SERVICE;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cysarix.qixueonlineschool.AppTestBase;
import com.cysarix.qixueonlineschool.MainActivityTest;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.MainActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.CurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.OldCurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.home.activity.AnswerWebActivity;
import com.cysarix.qixueonlineschool.ui.home.activity.MyCourseDetailsActivity1;
import com.cysarix.qixueonlineschool.ui.login.HomeWebActivity;
import com.cysarix.qixueonlineschool.ui.login.LoginActivity;
import com.cysarix.qixueonlineschool.ui.my.activity.*;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.adapter.FindAdapter;
import com.jiangjun.library.user.UserBean;
import com.jiangjun.library.user.UserConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The "my" tab and the screens it opens, against the API stand-in. */
public class MyTabTest extends AppTestBase {
    /**
     * The shadow application records every startActivity call in a queue that next() reads.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * Set by my(); next() builds its component names from it, so my() must run before next().
     */
    private MainActivity main;

    private MainActivity my() throws Exception {
        main = MainActivityTest.startReturningUser(this);
        main.findViewById(R.id.main_tab_my).performClick();
        return main;
    }

    /** Taps an entry of the "my" tab and starts the screen it opens. */
    private <T extends Activity> T open(int entry, Class<T> cls) throws Exception {
        my().findViewById(entry).performClick();
        // Robolectric only queues the started intent, so the screen is created here by replaying
        // that intent through start().
        return start(cls, next(cls));
    }

    /** The next start of cls (null: an implicit intent), skipping others (the home tab's live reminder). */
    private Intent next(Class<?> cls) {
        // String.valueOf maps a null cls to "null". An implicit intent has a null component, and
        // String.valueOf of that also gives "null", so next(null) matches the first implicit
        // start.
        String want = String.valueOf(cls == null ? null : new ComponentName(main, cls));
        waitFor(() -> {
            Intent i = app.peekNextStartedActivity();
            // When the head of the queue is another screen, getNextStartedActivity pops it and
            // returns it. That result is not null, so the wait goes on with the next entry. The
            // lambda has this side effect on purpose.
            return i != null && (want.equals(String.valueOf(i.getComponent())) || app.getNextStartedActivity() == null);
        });
        // Pops the wanted intent, which the wait has left at the head of the queue.
        return app.getNextStartedActivity();
    }

    private static byte[] get(String url) throws IOException {
        // The call runs synchronously and returns the whole response body.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void myTabShowsTheUserAboutUsAvatarAndLogsOut() throws Exception {
        RecyclerView about = my().findViewById(R.id.recy_about_us);
        // Both the adapter count and the laid-out child count must reach 3, since a child view
        // must exist before it can be clicked.
        waitFor(() -> about.getAdapter().getItemCount() == 3 && about.getChildCount() == 3);
        // The nickname and the phone number share one parent, so reading the parent's texts gives
        // both lines.
        assertEquals("学员小王\n13800000000\n", texts((View) main.findViewById(R.id.tv_nickname).getParent()));
        about.getChildAt(0).performClick();
        // The about page arrives as a WebBean in the "bean" extra. Its title and URL are checked
        // together, and the URL carries the entry id a1.
        HomeWebActivity.WebBean page = (HomeWebActivity.WebBean) next(HomeWebActivity.class).getSerializableExtra("bean");
        assertEquals("关于我们 " + NovateUtils.Url + "api/app_h5/findAboutUsH5?aboutUsId=a1", page.getTitle() + " " + page.getUrl());

        ImageView head = main.findViewById(R.id.img_head);
        waitFor(() -> head.getDrawable() != null);
        // The first drawable is kept so the wait at the end can tell that the uploaded picture has
        // replaced it.
        Drawable seeded = head.getDrawable();
        File pic = File.createTempFile("pic", ".png");
        // A PNG served by the server is written to a temp file, which then acts as the image the
        // user picked.
        byte[] png = get(NovateUtils.Url + "files/pic.png");
        Files.write(pic.toPath(), png);
        head.performClick();
        // Tapping the head starts an implicit intent, so next(null) is used. Its result is sent
        // back as RESULT_OK with the temp file's URI, as a picker would return it.
        shadowOf(main).receiveResult(next(null), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        // The upload is done once the user's headPic URL ends in the temp file's name. Fetching
        // that URL must then return the same bytes.
        waitFor(() -> UserConfig.getUser().getHeadPic().endsWith(pic.getName()));
        assertArrayEquals(png, get(UserConfig.getUser().getHeadPic()));
        waitFor(() -> head.getDrawable() != null && head.getDrawable() != seeded);

        main.findViewById(R.id.tv_logout).performClick();
        // Logout starts LoginActivity, finishes the main screen and clears the stored token.
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(UserConfig.getUser().getToken());
    }

    @Test
    public void answerPageLoadsWithTheUserAndClosesFromThePage() throws Exception {
        AnswerWebActivity a = open(R.id.tv_my_answer, AnswerWebActivity.class);
        UserBean u = UserConfig.getUser();
        WebView web = a.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL carries the user id u1, the token and the hostName of the logged-in user.
        assertEquals(NovateUtils.Url + "#/myquestion?id=u1&token=" + u.getToken() + "&hostName=" + u.getHostName(), url);
        // The served page calls Answer.over(), the method of the interface that the test calls
        // directly below.
        assertTrue(new String(get(url), StandardCharsets.UTF_8).contains("Answer.over()"));
        // With two history entries the WebView can go back, so the back key goes back one page
        // instead of finishing the activity.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "/2");
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        ((AnswerWebActivity.JavascriptCloseInterface) shadowOf(web).getJavascriptInterface("Answer")).over();
        // over() on the interface registered as "Answer" finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void myCoursesShowProgressRouteAndRefresh() throws Exception {
        // Marking C1_ORDER paid gives the user the one bought course that the list shows.
        server.markPaid(C1_ORDER);
        MyCourseActivity a = open(R.id.tv_my_course, MyCourseActivity.class);
        RecyclerView mine = a.findViewById(R.id.my_recyclerView), rec = a.findViewById(R.id.recommend_recy);
        waitFor(() -> rec.getChildCount() == 5);
        // The course shows 0% progress and a validity date one year after today.
        assertEquals("一级建造师全程班\n0%\n有效期" + LocalDate.now().plusYears(1) + "\n", texts(mine));
        waitFor(() -> ((SimpleDraweeView) mine.getChildAt(0).findViewById(R.id.image_pic)).getHierarchy().hasImage());
        mine.getChildAt(0).performClick();
        // Bought courses open MyCourseDetailsActivity1 with a classParentId extra, while
        // recommended ones open OldCurriculumDetailsActivity with a classId extra.
        assertEquals("c1", next(MyCourseDetailsActivity1.class).getStringExtra("classParentId"));
        rec.getChildAt(2).performClick();
        assertEquals("c3", next(OldCurriculumDetailsActivity.class).getStringExtra("classId"));
        server.markPaid("202612010004");
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_view);
        // SwipeRefreshLayout calls its listener only after a drag gesture, so the listener is read
        // from the private mListener field and called by hand.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        // Refreshing is switched on first, so the wait below can see the screen switch it off once
        // the reload is done.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(swipe)).onRefresh();
        // After the second order is paid, the reload must show two courses.
        waitFor(() -> mine.getChildCount() == 2 && !swipe.isRefreshing());
    }

    @Test
    public void myLivesListOrShowThePlaceholder() throws Exception {
        server.markPaid(C1_ORDER);
        MyLiveListActivity a = open(R.id.tv_my_live, MyLiveListActivity.class);
        RecyclerView list = a.findViewById(R.id.my_recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list).startsWith("一级建造师全程班\n直播+录播\n正在直播\n"));
        list.getChildAt(0).performClick();
        // Tapping a live row stores userBuyType 1 in the "share_data" preferences before
        // CurriculumDetailsActivity is opened.
        assertEquals(1, a.getSharedPreferences("share_data", 0).getInt("userBuyType", 0));
        assertEquals("c1", next(CurriculumDetailsActivity.class).getStringExtra("classId"));
        // Passing an empty list straight to onSuccess for the live list endpoint acts as an empty
        // response.
        a.onSuccess("api/live/findMyOfficeLivePageList", new ArrayList<>());
        // The placeholder holds the only text, and the list holds none.
        assertEquals("您暂时还没有直播哦\n", texts(a.findViewById(R.id.lay_noorder)) + texts(list));
        waitFor(() -> ((ImageView) a.findViewById(R.id.img_nocontent)).getDrawable() != null);
    }

    @Test
    public void orderTabsListTheirOrdersAndPayOpensPayment() throws Exception {
        server.markPaid(C1_ORDER);
        OrderListActivity a = open(R.id.tv_my_order, OrderListActivity.class);
        ViewPager pager = a.findViewById(R.id.viewPager);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // orders[i] is the first order number expected on tab i.
        String[] orders = {"202612010004", "202611010003", "202601050001", "202610010002"};
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            // Each tab's list is reached through the fragment that FindAdapter returns for index
            // i.
            RecyclerView list = ((FindAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recy_order);
            waitFor(() -> list.getChildCount() > 0);
            assertTrue(texts(list).startsWith("订单编号：" + orders[i]));
        }
        assertEquals("202612010004", ((TextView) payDetails(a).findViewById(R.id.tv_number)).getText().toString());
    }

    /** Taps "付款" on the unpaid tab's order and starts the payment screen it opens. */
    private PayDetailsActivity payDetails(OrderListActivity a) {
        // Tab 0 lists the unpaid order, whose row carries the pay button.
        View unpaid = ((FindAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()).getItem(0).getView();
        waitFor(() -> unpaid.findViewById(R.id.item_pay) != null);
        unpaid.findViewById(R.id.item_pay).performClick();
        return start(PayDetailsActivity.class, next(PayDetailsActivity.class));
    }

    @Test
    public void payShowsTheOrderSwitchesMethodCopiesAndConfirms() throws Exception {
        PayDetailsActivity p = payDetails(open(R.id.tv_my_order, OrderListActivity.class));
        // Two parents above the order number sits the block with the number, the copy button, the
        // course, the subject lines, the price, both payment methods and the pay button.
        assertEquals("202612010004\n复制\n一级建造师真题班\n建设工程经济\n真题精讲\n￥680\n微信支付\n支付宝支付\n支付\n",
                texts((View) p.findViewById(R.id.tv_number).getParent().getParent()));
        CheckBox wx = p.findViewById(R.id.checkbox_wx), zfb = p.findViewById(R.id.checkbox_zfb);
        // The wx box starts checked. Checking zfb clears it, so only one method is selected at a
        // time.
        assertTrue(wx.isChecked() && !zfb.isChecked());
        zfb.performClick();
        assertTrue(!wx.isChecked() && zfb.isChecked());
        p.findViewById(R.id.tev_copy).performClick();
        // The copy button puts the order number on the clipboard.
        assertEquals("202612010004", ((ClipboardManager) p.getSystemService(CLIPBOARD_SERVICE)).getText().toString());
        p.findViewById(R.id.tv_pay).performClick();
        PayQRCodeActivity qr = start(PayQRCodeActivity.class, next(PayQRCodeActivity.class));
        // Starting the QR screen finishes the details screen.
        assertTrue(p.isFinishing());
        assertEquals("请使用支付宝扫码支付", ((TextView) qr.findViewById(R.id.tv_pay_method)).getText().toString());
        // The QR image URL is built from the order number, and the image must load.
        assertTrue(qr.getIntent().getStringExtra("codePicUrl").endsWith("/files/qr_202612010004.png"));
        waitFor(() -> ((ImageView) qr.findViewById(R.id.img_qrcode)).getDrawable() != null);
        Thread.sleep(500);
        qr.findViewById(R.id.tv_paid).performClick();
        // Before the order is marked paid, the paid button only shows a toast and the screen stays
        // open.
        waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        server.markPaid("202612010004");
        Thread.sleep(500);
        qr.findViewById(R.id.tv_paid).performClick();
        waitFor(qr::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
