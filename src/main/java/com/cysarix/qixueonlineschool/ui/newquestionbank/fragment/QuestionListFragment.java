package com.cysarix.qixueonlineschool.ui.newquestionbank.fragment;

import java.util.HashMap;

/**
 * Papers of one subject and ordinary question type (findUserQuestionTitleList).
 */
public class QuestionListFragment extends PaperListFragment {

    String threeClassifyId, questionTypeId;

    /**
     * time: the "time" sent with a tapped paper; threeClassifyId, questionTypeId: the starting
     * selection, replaced by every getData.
     */
    public static QuestionListFragment getInstance(String time, String threeClassifyId, String questionTypeId) {
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.time = time;
        fragment.threeClassifyId = threeClassifyId;
        fragment.questionTypeId = questionTypeId;
        return fragment;
    }

    public void getData(String threeClassifyId, String questionTypeId) {
        this.threeClassifyId = threeClassifyId;
        this.questionTypeId = questionTypeId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("threeClassifyId", threeClassifyId);
        params.put("questionTypeId", questionTypeId);
        request("/api/userCenter/findUserQuestionTitleList", params);
    }
}
