/*
 * Fills each row of the nested answer list inside a question row with only the answer text from
 * its AnswerListBean, using the item_teacher_answer_questions layout.
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.FindUserClassQuestion;

public class TeacherAnswerQuestionsAdapter extends BaseQuickAdapter<FindUserClassQuestion.DataBean.AnswerListBean, BaseViewHolder> {

    public TeacherAnswerQuestionsAdapter() {
        super(R.layout.item_teacher_answer_questions);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserClassQuestion.DataBean.AnswerListBean item) {
        helper.setText(R.id.tv_content,item.getQuestionAnswer());
    }
}
