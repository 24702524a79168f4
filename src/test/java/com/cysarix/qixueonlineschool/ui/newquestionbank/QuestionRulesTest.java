package com.cysarix.qixueonlineschool.ui.newquestionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysarix.qixueonlineschool.AppTestBase;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.activity.MyQuestionBankActivity;
import com.cysarix.qixueonlineschool.ui.newquestionbank.activity.MakeQuestionActivity;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;
import com.cysarix.qixueonlineschool.utils.DataUtils;
import com.cysarix.qixueonlineschool.utils.OptionUtils;
import com.google.gson.Gson;

import org.junit.Test;

/** The rules the question bank jobs rest on. */
public class QuestionRulesTest extends AppTestBase {

    @Test
    public void lettersAndMultiSelectGradingWithOrWithoutCommas() {
        assertEquals("AD", OptionUtils.numberToLetter("0") + OptionUtils.numberToLetter("3"));
        assertTrue(OptionUtils.sdsa("A,B,,C", "ABC"));
        assertTrue(OptionUtils.sdsa("CAB", "ABC"));
        assertFalse(OptionUtils.sdsa("A,B", "ABC"));
        assertFalse(OptionUtils.sdsa("A,B,C,D", "ABC"));
    }

    @Test
    public void typeNames() {
        String names = "";
        for (int t = 1; t <= 5; t++) {
            names += DataUtils.getQuestionType(t) + ";";
        }
        assertEquals("单选题;多选题;判断题;简答题;;", names);
    }

    @Test
    public void unansweredIsSavedAsWrongAndMultiSelectOrderIsNot() throws Exception {
        login();
        Intent paper = new Intent().putExtra("info", new Gson().fromJson("{id:p3}", UserQuestionTitleListInfo.class));
        MakeQuestionActivity m = start(MakeQuestionActivity.class, paper);
        QuestionBankTest.at(m, "1/2", "单选题", R.drawable.shoucang);
        ((ViewPager) m.findViewById(R.id.mq_viewpager)).setCurrentItem(1);
        QuestionBankTest.pick(m, 1, 0);
        m.saveWrongQuestion();
        QuestionBankTest.toast("提交成功");
        assertEquals("q7", QuestionBankTest.paper("w-p3"));
    }

    @Test
    public void onlyTheThreeOwnListNamesRouteToTheOwnList() throws Exception {
        server.markPaid(C1_ORDER);
        login();
        MyQuestionBankActivity a = start(MyQuestionBankActivity.class, null);
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerView3)).getAdapter().getItemCount() > 0);
        String[] names = {"收藏题库", "错题库", "每日一练", "错题", "章节练习"};
        for (int i = 0; i < names.length; i++) {
            a.getQuestionData(names[i]);
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, a.findViewById(R.id.fragment_wrongcontainer).getVisibility());
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, a.findViewById(R.id.fragment_container).getVisibility());
        }
    }
}
