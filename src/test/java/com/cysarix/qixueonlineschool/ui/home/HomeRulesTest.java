package com.cysarix.qixueonlineschool.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.cysarix.qixueonlineschool.AppTestBase;
import com.cysarix.qixueonlineschool.MainActivityTest;
import com.cysarix.qixueonlineschool.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;

/** The rules the home jobs rest on: the reminder's times and when the live-now screen opens. */
public class HomeRulesTest extends AppTestBase {

    @Test
    public void reminderEventSpansTheLiveAndAlertsTenMinutesBefore() {
        ContentResolver resolver = HomeJobsTest.calendar(RuntimeEnvironment.getApplication());
        Utils.setReminders(RuntimeEnvironment.getApplication(), "2027-03-01 19:00:00", "2027-03-01 21:30:00", "直播");
        ContentValues event = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        ContentValues alarm = shadowOf(resolver).getInsertStatements().get(1).getContentValues();
        long start = LocalDateTime.of(2027, 3, 1, 19, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals("7 直播 " + start + " " + (start + 150 * 60000), event.get("calendar_id") + " " + event.get("title") + " "
                + event.get("dtstart") + " " + event.get("dtend"));
        assertEquals("1 10 1", alarm.get("event_id") + " " + alarm.get("minutes") + " " + alarm.get("method"));
    }

    @Test
    public void liveNowScreenOpensForType1Live_orType2() throws Exception {
        HomeFragment home = (HomeFragment) MainActivityTest.startReturningUser(this).getSupportFragmentManager().getFragments().get(0);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        app.getNextStartedActivity();
        StringBuilder opened = new StringBuilder();
        for (int[] t : new int[][]{{1, 1}, {1, 0}, {2, 0}, {0, 1}, {3, 1}}) {
            home.onSuccess("api/live/liveing", Map.of("type", t[0], "state", t[1], "picUrl", "p"));
            opened.append(app.getNextStartedActivity() != null ? "y" : "n");
        }
        assertEquals("ynynn", opened.toString());
    }
}
