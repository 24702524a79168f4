/*
 * Lists question-type names with one entry highlighted. pos holds the chosen index, and setPostion
 * stores it and redraws all rows. convert colours a row main_tab_text when its layout position
 * equals pos, and question_title_color otherwise.
 */
package com.cysarix.qixueonlineschool.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.model.QuestionTypeNameBean;

import java.util.List;

public class QuestionTypeAdapter extends BaseQuickAdapter<QuestionTypeNameBean, BaseViewHolder> {
    private int pos = 0;

    public QuestionTypeAdapter(int layoutResId, @Nullable List<QuestionTypeNameBean> data) {
        super(layoutResId, data);
    }

    public void setPostion(int position) {
        pos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionTypeNameBean item) {
        // img_bottomline is hidden on every row, selected or not; pos starts at 0, so the first
        // entry is highlighted until setPostion is called.
        helper.setVisible(R.id.img_bottomline, false);
        if (helper.getLayoutPosition() == pos) {
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_title_color));
        }
        helper.setText(R.id.tev_tcname, item.getQuestionTypeName());
    }
}
