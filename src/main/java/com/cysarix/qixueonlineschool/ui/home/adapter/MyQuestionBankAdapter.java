/*
 * Binds each question bank the user owns: its name, its expiry prefixed with 有效期, and a tv_study
 * button whose taps reach the adapter's item-child click listener.
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.FindUserQuestionList;

public class MyQuestionBankAdapter extends BaseQuickAdapter<FindUserQuestionList.DataBean, BaseViewHolder> {

    public MyQuestionBankAdapter() {
        super(R.layout.item_my_question_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserQuestionList.DataBean item) {
        helper.addOnClickListener(R.id.tv_study);
        helper.setText(R.id.tv_name,item.getQuestionName());
        helper.setText(R.id.tv_time,"有效期"+item.getEndTime());
    }
}
