/*
 * Shows each paper's title in an item_question_title row. The row holds only the title, and clicks
 * are handled by the fragments that use this adapter.
 */
package com.cysarix.qixueonlineschool.ui.newquestionbank.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;

/**
 * One row per paper, shared by QuestionListFragment and WrongQuestionFragment.
 */
public class QuestionTitleAdapter extends BaseQuickAdapter<UserQuestionTitleListInfo, BaseViewHolder> {

    public QuestionTitleAdapter() {
        // Starts with no rows; the fragments fill it later through setNewData.
        super(R.layout.item_question_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserQuestionTitleListInfo item) {
        helper.setText(R.id.tev_papername, item.getQuestionTitleName());
    }
}
