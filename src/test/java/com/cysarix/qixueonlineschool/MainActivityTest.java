/*
 * Drives MainActivity under Robolectric to check its four bottom tabs. startReturningUser stores
 * an accepted agreement, a logged-in user and a chosen category in UserConfig before starting the
 * activity, so the main screen opens rather than a dialog or the login screen. assertTab checks
 * that the pager page, the one checked radio button and the header visibility all agree for an
 * index. The test runs assertTab after each tab click and after each RefreshData event posted on
 * the shared event bus.
 */
package com.cysarix.qixueonlineschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.cysarix.qixueonlineschool.ui.MainActivity;
import com.cysarix.qixueonlineschool.utils.RangerEvent;
import com.jiangjun.library.user.UserBean;
import com.jiangjun.library.user.UserConfig;

import org.junit.Test;

/** The four tabs of MainActivity. */
public class MainActivityTest extends AppTestBase {
    /**
     * Tab button ids in pager order, so index i here must be pager page i for assertTab to hold.
     */
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_curriculum, R.id.main_tab_questionbank, R.id.main_tab_my};

    /** A returning user: agreement accepted, logged in, category chosen. */
    public static MainActivity startReturningUser(AppTestBase test) throws Exception {
        UserConfig.putString("UserAgreement", "1");
        UserBean user = login();
        user.setOneClassifyId("1");
        user.setTwoClassifyId("11");
        UserConfig.saveUser(user);
        return test.start(MainActivity.class, null);
    }

    private static void assertTab(MainActivity activity, int page) {
        assertEquals(page, ((ViewPager) activity.findViewById(R.id.home_viewpager)).getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == page, ((RadioButton) activity.findViewById(TABS[i])).isChecked());
        }
        // The header is hidden only on page 3, the last tab; every other page shows it.
        assertEquals(page == 3 ? View.GONE : View.VISIBLE, activity.findViewById(R.id.view_head).getVisibility());
    }

    @Test
    public void tabsSwitchPagesAndTheHeaderHidesOnMyOnly() throws Exception {
        MainActivity activity = startReturningUser(this);
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.home_viewpager)).getAdapter().getCount());
        assertTab(activity, 0);
        for (int page : new int[]{1, 2, 3, 0}) {
            activity.findViewById(TABS[page]).performClick();
            assertTab(activity, page);
        }

        RangerEvent.RefreshData refresh = new RangerEvent.RefreshData();
        // Type "5" is expected to bring up page 1 and type "4" page 3; the same event object is
        // posted twice with its type changed.
        refresh.type = "5";
        RangerEvent.getInstance().getEventBus().post(refresh);
        assertTab(activity, 1);
        refresh.type = "4";
        RangerEvent.getInstance().getEventBus().post(refresh);
        assertTab(activity, 3);
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.main_tab_my).isShown());
    }
}
