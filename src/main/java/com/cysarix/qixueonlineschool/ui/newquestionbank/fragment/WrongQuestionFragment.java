package com.cysarix.qixueonlineschool.ui.newquestionbank.fragment;

import android.content.Context;

import java.util.HashMap;

/**
 * Papers of the special types: mode "1" collected, "2" wrong (findOwnQuestionList, type=mode),
 * "3" daily practice (findDailyPractice). The mode is sent as "time" with a tapped paper.
 */
public class WrongQuestionFragment extends PaperListFragment {

    /** context: the hosting MyQuestionBankActivity, which attaches the fragment itself. */
    public static WrongQuestionFragment getInstance(Context context) {
        return new WrongQuestionFragment();
    }

    public void getData(String questionParentId, String threeClassifyId, String mode) {
        time = mode;
        HashMap<String, Object> params = new HashMap<>();
        params.put("questionParentId", questionParentId);
        params.put("threeClassifyId", threeClassifyId);
        if ("3".equals(mode)) {
            request("/api/userCenter/findDailyPractice", params);
        } else {
            params.put("type", mode);
            request("/api/userCenter/findOwnQuestionList", params);
        }
    }
}
