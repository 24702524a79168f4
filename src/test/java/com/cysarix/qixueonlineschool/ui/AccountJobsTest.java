/*
 * Covers the account flows around MainActivity: the agreement dialog's link, accept and cancel
 * buttons, the category picker that follows acceptance, the hand-over to LoginActivity when no
 * token is held, login field checks, and the version prompt opened as SplashA. Each test first
 * sets UserConfig state or the server's latest version, then starts MainActivity and follows the
 * activities it asks for through started and startNext. So the stored state, not the taps alone,
 * decides which screen appears.
 */
package com.cysarix.qixueonlineschool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cysarix.qixueonlineschool.AppTestBase;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.login.ChoiceTypeActivity;
import com.cysarix.qixueonlineschool.ui.login.HomeWebActivity;
import com.cysarix.qixueonlineschool.ui.login.LoginActivity;
import com.jiangjun.library.user.UserConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Agreement, category choice, login and logout, version check. */
public class AccountJobsTest extends AppTestBase {
    /**
     * Picks the agreement dialog out of all shown dialogs by its link view, so other dialogs open
     * at the same time are skipped; fails when none is showing.
     */
    private static Dialog agreement() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.lib_dialog_link) != null) {
                return d;
            }
        }
        throw new AssertionError("no agreement dialog");
    }

    @Test
    public void agreementLinkExitAndAccept() throws Exception {
        // Logged in but with no agreement stored, so starting MainActivity brings up the dialog.
        login();
        MainActivity main = start(MainActivity.class, null);
        Dialog dialog = agreement();
        dialog.findViewById(R.id.lib_dialog_link).performClick();
        HomeWebActivity.WebBean page = (HomeWebActivity.WebBean) started(HomeWebActivity.class).getSerializableExtra("bean");
        assertTrue(page.getUrl().endsWith("api/app_h5/registerAgreementH5"));

        // Accepting stores "1" and then opens the category picker with type "1".
        dialog.findViewById(R.id.lib_dialog_ok).performClick();
        assertEquals("1", UserConfig.getString("UserAgreement", ""));
        assertEquals("1", started(ChoiceTypeActivity.class).getStringExtra("type"));

        // Clearing the stored flag makes a second MainActivity ask again; cancelling must finish
        // both this instance and the earlier one and leave the flag empty.
        UserConfig.putString("UserAgreement", "");
        MainActivity second = start(MainActivity.class, null);
        agreement().findViewById(R.id.lib_dialog_cancel).performClick();
        assertTrue(second.isFinishing() && main.isFinishing());
        assertEquals("", UserConfig.getString("UserAgreement", ""));
    }

    @Test
    public void chosenCategoryIsStoredAndTheHomeTabLoadsItsNews() throws Exception {
        UserConfig.putString("UserAgreement", "1");
        login();
        start(MainActivity.class, null);
        Activity choice = startNext(ChoiceTypeActivity.class);
        RecyclerView list = choice.findViewById(R.id.recy_classify);
        // Waits for the four categories to arrive before touching the list.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // RecyclerView creates view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition(3) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Tapping the fourth entry stores two id "22" and one id "2"; the save lands after a
        // request, so the wait polls until it appears.
        waitFor(() -> "22".equals(UserConfig.getUser().getTwoClassifyId()));
        assertEquals("2", UserConfig.getUser().getOneClassifyId());
        assertTrue(choice.isFinishing());
        Activity main = startNext(MainActivity.class);
        waitFor(() -> texts(main.findViewById(R.id.text)).contains("中级会计"));
    }

    @Test
    public void expiredTokenLeadsToLoginAndLoginReturnsToMain() throws Exception {
        // Agreement stored but nobody logged in, so MainActivity finishes and the next screen is
        // LoginActivity with a null token.
        UserConfig.putString("UserAgreement", "1");
        MainActivity main = start(MainActivity.class, null);
        waitFor(main::isFinishing);
        Activity login = startNext(LoginActivity.class);
        assertNull(UserConfig.getUser().getToken());

        // An empty phone number and then an empty password are each refused with their own toast;
        // only with both filled does login finish and return to MainActivity.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000000");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        assertFalse(UserConfig.getUser().getToken().isEmpty());
        started(MainActivity.class);
    }

    @Test
    public void versionCheckOpensTheUpdatePromptForcedOrSkippable() throws Exception {
        // Forced update: the prompt keeps btn1 hidden, while the skippable prompt below shows it.
        server.setLatestVersion(2, true);
        com.cysarix.qixueonlineschool.MainActivityTest.startReturningUser(this);
        Activity forced = startNext(SplashA.class);
        assertFalse(forced.findViewById(R.id.btn1).isShown());

        server.setLatestVersion(2, false);
        com.cysarix.qixueonlineschool.MainActivityTest.startReturningUser(this);
        Activity skippable = startNext(SplashA.class);
        assertTrue(skippable.findViewById(R.id.btn1).isShown());
        // btn starts an ACTION_VIEW intent and closes the prompt.
        skippable.findViewById(R.id.btn).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(skippable).getNextStartedActivity().getAction());
        assertTrue(skippable.isFinishing());

        // With latest version 1 no prompt may open: started must throw AssertionError, and if it
        // returns instead the IllegalStateException fails the test.
        server.setLatestVersion(1, false);
        com.cysarix.qixueonlineschool.MainActivityTest.startReturningUser(this);
        try {
            started(SplashA.class);
            throw new IllegalStateException("update prompt without a newer version");
        } catch (AssertionError expected) {
        }
    }
}
