package com.cysarix.qixueonlineschool.ui.newquestionbank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.cysarix.qixueonlineschool.AppTestBase;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.newquestionbank.activity.MakeQuestionActivity;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;
import com.google.gson.Gson;

import org.junit.Test;

/** The rule the question bank jobs rest on: which answers are saved as wrong. */
public class QuestionRulesTest extends AppTestBase {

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
}
