/*
 * Tests the question bank tab, MyQuestionBankActivity and answering a paper in
 * MakeQuestionActivity, against the server field from AppTestBase. The static helpers work
 * together: row() gets a laid-out row, open() taps the first paper of whichever list is shown and
 * returns its intent for start(), and paper() asks the server which question ids a paper holds.
 * page(), pick() and at() work on the ViewPager page that matches the current item. Collected and
 * wrongly answered questions are stored on the server and read back through paper("c-p1") and
 * paper("w-...").
 */
package com.cysarix.qixueonlineschool.ui.newquestionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysarix.qixueonlineschool.AppTestBase;
import com.cysarix.qixueonlineschool.MainActivityTest;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.MainActivity;
import com.cysarix.qixueonlineschool.ui.my.activity.MyQuestionBankActivity;
import com.cysarix.qixueonlineschool.ui.newquestionbank.activity.MakeQuestionActivity;
import com.cysarix.qixueonlineschool.ui.newquestionbank.adapter.QuestionTitleAdapter;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.user.UserConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The question bank tab, the bank screen and answering a paper. */
public class QuestionBankTest extends AppTestBase {

    /** Row i of a list, once laid out. */
    static View row(RecyclerView rv, int i) {
        // Scrolling first makes RecyclerView create the holder, which may not exist for a row off
        // screen.
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for the shown paper list to start with paper id, taps it and checks the extras it sends. */
    static Intent open(Activity a, String id, String time) {
        // A one-element array lets the lambda hand the found list back out.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            View box = a.findViewById(R.id.fragment_container);
            // The paper list is the first child of fragment_container when that is visible, and
            // otherwise of fragment_wrongcontainer.
            rv[0] = (RecyclerView) ((ViewGroup) (box.getVisibility() == View.VISIBLE ? box : a.findViewById(R.id.fragment_wrongcontainer))).getChildAt(0);
            UserQuestionTitleListInfo first = rv[0] == null ? null : ((QuestionTitleAdapter) rv[0].getAdapter()).getItem(0);
            // The wait ends only when the first paper's id matches. A list left over from the
            // previous selection therefore fails the check, and is not tapped.
            return first != null && first.getId().equals(id);
        });
        row(rv[0], 0).performClick();
        // The intent is popped from the queue, so each open() consumes the start it checks.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MakeQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, ((UserQuestionTitleListInfo) next.getSerializableExtra("info")).getId());
        // The "time" extra depends on the list that was chosen. In the test below, w-p1 gets "2",
        // d-t12 gets "3" and the others get "1".
        assertEquals(time, next.getStringExtra("time"));
        return next;
    }

    /** The ids of the questions the stand-in holds in a (pseudo) paper. */
    static String paper(String id) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().header("token", UserConfig.getUser().getToken())
                .url(NovateUtils.Url + "api/userCenter/findUserTestPaperInfo?questionTitleId=" + id).build()).execute().body().string()
                .replaceAll("\"id\":\"(q\\d+)\"|.", "$1");
    }

    /** The shown page of a paper. */
    static View page(Activity m) {
        ViewPager vp = m.findViewById(R.id.mq_viewpager);
        for (int i = 0; ; i++) {
            // ViewPager keeps neighbouring pages as children, and child order need not follow page
            // order. The page is found by its description tag, which is compared as an Integer
            // with the current item index.
            if (Integer.valueOf(vp.getCurrentItem()).equals(vp.getChildAt(i).findViewById(R.id.tev_questionDescription).getTag())) {
                return vp.getChildAt(i);
            }
        }
    }

    /** Taps options of the shown question. */
    static void pick(Activity m, int... options) {
        for (int o : options) {
            row(page(m).findViewById(R.id.my_recyclerView), o).performClick();
        }
    }

    /** Checks the shown question (counter, type label, collect icon) once a pick's delay is over. */
    static void at(Activity m, String n, String type, int icon) {
        // Idling the main looper for a second lets the delayed move after a pick run before the
        // counter (like "2/4") is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> n.contentEquals(((TextView) m.findViewById(R.id.tev_look)).getText()));
        assertTrue(texts(page(m)).contains(type));
        // The collect icon is identified by the resource id its drawable was created from.
        assertEquals(icon, shadowOf(((ImageView) m.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId());
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tabListsBanksAndStudyOpensTheBank() throws Exception {
        server.markPaid(C1_ORDER);
        MainActivity main = MainActivityTest.startReturningUser(this);
        main.findViewById(R.id.main_tab_questionbank).performClick();
        // Fragment index 2 is the one shown after the question bank tab is tapped.
        View item = row(main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerView), 0);
        assertEquals("一级建造师题库\n有效期" + LocalDate.now().plusYears(1) + "\n去学习\n", texts(item));
        item.findViewById(R.id.tv_study).performClick();
        assertTrue(startNext() instanceof MyQuestionBankActivity);
    }

    @Test
    public void bankScreenRoutesEachTypeToItsListAndTheOuterAreaCloses() throws Exception {
        server.markPaid(C1_ORDER);
        login();
        // The bank screen starts with no intent.
        Activity a = start(MyQuestionBankActivity.class, null);
        RecyclerView r1 = a.findViewById(R.id.recyclerView1), r3 = a.findViewById(R.id.recyclerView3);
        assertEquals("一级建造师全程班\n", texts(row(r1, 0)));
        assertEquals("(一级建造师)", ((TextView) a.findViewById(R.id.tv_twoclassifyname)).getText().toString());
        // Each tap picks a list, and open() checks its first paper and time extra. For example,
        // row 4 of recyclerView3 leads to d-t12 with time "3". Tapping course row 0 again brings
        // back p1.
        open(a, "p1", "1");
        row(r3, 1).performClick();
        open(a, "p2", "1");
        row(a.findViewById(R.id.recyclerView2), 1).performClick();
        open(a, "p3", "1");
        row(r3, 2).performClick();
        open(a, "c-p1", "1");
        row(r3, 3).performClick();
        open(a, "w-p1", "2");
        row(r3, 4).performClick();
        open(a, "d-t12", "3");
        row(r1, 0).performClick();
        open(a, "p1", "1");
        // Tapping the outer area finishes the screen.
        a.findViewById(R.id.ll_container).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aBankWithNoSubjectsKeepsTheShownSubjectsTappable() throws Exception {
        server.markPaid(C1_ORDER);
        // With both orders paid, recyclerView1 lists a second course, at row 1.
        server.markPaid(C2_ORDER);
        login();
        Activity a = start(MyQuestionBankActivity.class, null);
        RecyclerView r1 = a.findViewById(R.id.recyclerView1);
        assertEquals("二级建造师精讲班\n", texts(row(r1, 1)));
        row(r1, 1).performClick();
        row(a.findViewById(R.id.recyclerView2), 1).performClick();
        // The shown subject list stays tappable for the second course, and its type list then
        // offers one entry that leads to p3.
        assertEquals("章节练习\n", texts(row(a.findViewById(R.id.recyclerView3), 0)));
        open(a, "p3", "1");
    }

    @Test
    public void answeringAPaperSavesTheWrongOnesAndShowsExplanations() throws Exception {
        server.markPaid(C1_ORDER);
        login();
        Activity bank = start(MyQuestionBankActivity.class, null);
        Activity m = start(MakeQuestionActivity.class, open(bank, "p1", "1"));
        // The hint layer appears on the first paper and is dismissed by a tap. The second paper
        // opened below no longer shows it.
        assertEquals(View.VISIBLE, m.findViewById(R.id.lay_hint).getVisibility());
        m.findViewById(R.id.lay_hint).performClick();
        at(m, "1/4", "单选题", R.drawable.shoucang);
        pick(m, 1);
        // Question 2 starts already collected, and picking an option on question 1 moves straight
        // on.
        at(m, "2/4", "多选题", R.drawable.shoucanged);
        pick(m, 0, 1, 3, 3, 2);
        m.findViewById(R.id.lay_collection).performClick();
        toast("取消收藏成功");
        // After removing question 2, the collected paper is empty, so it was the only collected
        // question.
        assertEquals("", paper("c-p1"));
        at(m, "2/4", "多选题", R.drawable.shoucang);
        // A multiple-choice page moves on only through its confirm button.
        page(m).findViewById(R.id.tev_confirm).performClick();
        at(m, "3/4", "判断题", R.drawable.shoucang);
        m.findViewById(R.id.lay_collection).performClick();
        toast("收藏成功");
        assertEquals("q3", paper("c-p1"));
        at(m, "3/4", "判断题", R.drawable.shoucanged);
        pick(m, 0);
        at(m, "4/4", "简答题", R.drawable.shoucang);
        page(m).findViewById(R.id.tev_confirm).performClick();
        // The last page's confirm opens a dialog, and its OK is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_ok).performClick();
        toast("分数不能为空");

        m.findViewById(R.id.tev_look).performClick();
        // tev_look opens the index grid. Tapping index 1 jumps to question 2 and hides the grid.
        row(m.findViewById(R.id.rey_tiliang), 1).performClick();
        assertEquals(View.GONE, m.findViewById(R.id.lay_tiliang).getVisibility());
        at(m, "2/4", "多选题", R.drawable.shoucang);
        m.findViewById(R.id.tev_endquestion).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_ok).performClick();
        toast("提交成功");
        // Question 1 got option 1 while its correct answer is A, and question 3 was also wrong, so
        // the wrong-answer paper holds q1 and q3.
        assertEquals("q1q3", paper("w-p1"));
        // After submitting, the page shows the correct answer and explanation, and the end button
        // is hidden.
        assertTrue(texts(page(m)).contains("【正确答案】 A\n单利本利和"));
        assertEquals(View.GONE, m.findViewById(R.id.tev_endquestion).getVisibility());
        m.findViewById(R.id.lay_collection).performClick();
        toast("收藏成功");
        // Collecting the shown question adds q1 to the q3 collected earlier.
        assertEquals("q1q3", paper("c-p1"));

        row(bank.findViewById(R.id.recyclerView3), 1).performClick();
        Activity again = start(MakeQuestionActivity.class, open(bank, "p2", "1"));
        assertEquals(View.GONE, again.findViewById(R.id.lay_hint).getVisibility());
        at(again, "1/2", "单选题", R.drawable.shoucang);
        pick(again, 1);
        // Backing out after one pick finishes the screen without submitting, so no wrong answers
        // are saved for p2.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals("", paper("w-p2"));
    }
}
