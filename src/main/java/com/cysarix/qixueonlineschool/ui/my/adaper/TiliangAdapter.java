/*
 * Draws a grid of question numbers starting at 1. Each cell is numbered from its layout position
 * and styled by whether a student answer exists, and the current index pos then overrides the
 * background.
 */
package com.cysarix.qixueonlineschool.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.QInfoList;

import java.util.List;

public class TiliangAdapter extends BaseQuickAdapter<QInfoList,BaseViewHolder> {
    private int pos;
    /**
     * Only stores the index; the grid is not redrawn until the caller notifies the adapter.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
    public TiliangAdapter(int layoutResId, @Nullable List<QInfoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QInfoList item) {
            helper.setText(R.id.tev_tinum1,String.valueOf(helper.getLayoutPosition()+1));
            // Anything but the empty string counts as answered, including null, since
            // "".equals(null) is false.
            if(!"".equals(item.getStudentAnswer())){
                helper.setBackgroundRes(R.id.tev_tinum1,R.drawable.question_numberbag2);
                helper.setTextColor(R.id.tev_tinum1,mContext.getResources().getColor(R.color.color_00B19));
            }else{
                helper.setBackgroundRes(R.id.tev_tinum1,R.drawable.question_numberbag);
                helper.setTextColor(R.id.tev_tinum1,mContext.getResources().getColor(R.color.color_999999));
            }
            // Runs after the answered check, so the current cell gets question_numberbag1 but
            // keeps its answered or unanswered text colour.
            if(helper.getLayoutPosition()==pos){
                helper.setBackgroundRes(R.id.tev_tinum1,R.drawable.question_numberbag1);
            }
    }

}
