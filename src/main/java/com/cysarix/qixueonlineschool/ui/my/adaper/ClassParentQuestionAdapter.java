/*
 * Lists class names with one row marked as selected. The selected index lives in pos, and
 * setPostion changes it and redraws every row. convert styles each row by comparing its layout
 * position with pos.
 */
package com.cysarix.qixueonlineschool.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.model.ClassParentQuestionListBean;

import java.util.List;

public class ClassParentQuestionAdapter extends BaseQuickAdapter<ClassParentQuestionListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected before setPostion is called.
     */
    private int pos = 0;

    public ClassParentQuestionAdapter(int layoutResId, @Nullable List<ClassParentQuestionListBean> data) {
        super(layoutResId, data);
    }

    public void setPostion(int position) {
        pos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassParentQuestionListBean item) {
        helper.setVisible(R.id.img_bottomline, false);
        // The selected row shows img_shaixuan in the main_tab_text colour; every other row hides
        // it, so a recycled view never keeps an old marker.
        if (helper.getLayoutPosition() == pos) {
            helper.setVisible(R.id.img_shaixuan, true);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            helper.setVisible(R.id.img_shaixuan, false);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_noselect_color));
        }

        helper.setText(R.id.tev_tcname, item.getClassName());
    }
}
