/*
 * Binds each about-us title entry to an item_about_us row by showing its title in tv_content; the
 * constructor fixes the layout, so callers supply only the data.
 */
package com.cysarix.qixueonlineschool.ui.my.adaper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.model.FindAboutUsTitleList;

public class AboutUsAdapter extends BaseQuickAdapter<FindAboutUsTitleList.DataBean, BaseViewHolder> {

    public AboutUsAdapter() {
        super(R.layout.item_about_us);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindAboutUsTitleList.DataBean item) {
        helper.setText(R.id.tv_content, item.getTitle());
    }
}
