/*
 * Lists subject names as selectable tabs. setPostion records the chosen index in pos and redraws
 * every row. convert gives the row at that layout position the questiontype_bag background and the
 * main_tab_text colour.
 */
package com.cysarix.qixueonlineschool.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.model.ThreeClassifyListBean;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<ThreeClassifyListBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first subject appears selected before any call.
     */
    private int pos = 0;

    public SubjectAdapter(int layoutResId, @Nullable List<ThreeClassifyListBean> data) {
        super(layoutResId, data);
    }

    public void setPostion(int position) {
        pos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreeClassifyListBean item) {
        if (helper.getLayoutPosition() == pos) {
            helper.setBackgroundRes(R.id.tev_tcname, R.drawable.questiontype_bag);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            // Unselected rows reset to a white background and question_noselect_color, which
            // undoes the selected styling when a view is reused.
            helper.setBackgroundRes(R.id.tev_tcname, R.color.white);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_noselect_color));
        }

        helper.setText(R.id.tev_tcname, item.getThreeClassifyName());
    }
}
