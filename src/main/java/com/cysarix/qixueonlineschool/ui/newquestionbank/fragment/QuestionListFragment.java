package com.cysarix.qixueonlineschool.ui.newquestionbank.fragment;

import java.util.HashMap;

/**
 * Papers of one subject and ordinary question type (findUserQuestionTitleList).
 */
public class QuestionListFragment extends PaperListFragment {

    /**
     * time: the "time" sent with a tapped paper; the list is asked for by getData, so the starting
     * selection is not needed.
     */
    public static QuestionListFragment getInstance(String time, String threeClassifyId, String questionTypeId) {
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.time = time;
        return fragment;
    }

    public void getData(String threeClassifyId, String questionTypeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("threeClassifyId", threeClassifyId);
        params.put("questionTypeId", questionTypeId);
        request("/api/userCenter/findUserQuestionTitleList", params);
    }
}
