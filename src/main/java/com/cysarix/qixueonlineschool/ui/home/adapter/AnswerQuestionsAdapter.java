/*
 * Binds one user question per row: its content and time, a delete button whose taps reach the
 * adapter's item-child click listener, and a nested list of teacher answers drawn by
 * TeacherAnswerQuestionsAdapter.
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.FindUserClassQuestion;

public class AnswerQuestionsAdapter extends BaseQuickAdapter<FindUserClassQuestion.DataBean, BaseViewHolder> {

    public AnswerQuestionsAdapter() {
        super(R.layout.item_answer_questions);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserClassQuestion.DataBean item) {
        helper.setText(R.id.tv_content, item.getQuestionContent());
        helper.setText(R.id.tv_time, item.getQuestionTime());
        helper.addOnClickListener(R.id.tv_delete);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The nested manager refuses vertical scrolling, so the answer list lays out at full
        // height and the outer list does all the scrolling. A fresh manager and adapter are built
        // on every bind, so nothing carries over from a recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        TeacherAnswerQuestionsAdapter teacherAnswerQuestionsAdapter = new TeacherAnswerQuestionsAdapter();
        recyclerView.setAdapter(teacherAnswerQuestionsAdapter);
        helper.setVisible(R.id.tv_answer,item.getAnswerList().size()>0);
        teacherAnswerQuestionsAdapter.setNewData(item.getAnswerList());
    }
}
