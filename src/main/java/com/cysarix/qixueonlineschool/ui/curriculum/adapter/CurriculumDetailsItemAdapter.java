package com.cysarix.qixueonlineschool.ui.curriculum.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;

/**
 * A row of names (classifies, test papers) on the course details screen.
 */
public class CurriculumDetailsItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CurriculumDetailsItemAdapter() {
        super(R.layout.item_curriculum_details_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
