/*
 * Fills each teacher card from a TerBean: the image comes from a drawable resource id held on the
 * bean, and three text views take its title, name and introduction. The layout and data are
 * supplied by the caller.
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.TerBean;

import java.util.List;

public class HomeTerAdapter extends BaseQuickAdapter<TerBean, BaseViewHolder> {


    public HomeTerAdapter(int layoutResId, @Nullable List<TerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TerBean item) {
        helper.setImageResource(R.id.img_ter, item.getImgid());
        helper.setText(R.id.tev_text1, item.getTitle());
        helper.setText(R.id.tev_text2, item.getName());
        helper.setText(R.id.tev_text3, item.getIntroduce());
    }
}
