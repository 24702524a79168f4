package com.cysarix.qixueonlineschool.ui.curriculum.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jiangjun.library.utils.SharedPreferencesUtil;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.CurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.OldCurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindOfficeClassPage;
import com.cysarix.qixueonlineschool.ui.home.activity.MyCourseDetailsActivity1;
import com.cysarix.qixueonlineschool.ui.home.adapter.RecommendRecyAdapter;

/**
 * Course list rows: the recommendation card's fields in a list row, plus a best-seller tag.
 */
public class CurriculumAdapter extends RecommendRecyAdapter {
    private String hotSale;

    public CurriculumAdapter() {
        super(R.layout.item_curriculum, null);
    }

    /** "1" tags every course as a best seller (the recommendation list). */
    public void isHotSale(String hotSale) {
        this.hotSale = hotSale;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOfficeClassPage.DataBean.ListBean item) {
        super.convert(helper, item);
        helper.getView(R.id.tev_hot).setVisibility("1".equals(hotSale) ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a course as the home page opens its recommendations: the buy type is saved, a
     * recorded course (classParentType 0) opens MyCourseDetailsActivity1 when bought and
     * OldCurriculumDetailsActivity otherwise, any other course CurriculumDetailsActivity.
     */
    public static void openCourse(Context context, FindOfficeClassPage.DataBean.ListBean item) {
        SharedPreferencesUtil.saveData(context, "userBuyType", item.getUserBuyType());
        if (item.getClassParentType() == 0) {
            if (item.getUserBuyType() == 1) {
                MyCourseDetailsActivity1.startActivity(context, item.getClassParentId());
            } else {
                OldCurriculumDetailsActivity.startActivity(context, item.getClassParentId());
            }
        } else {
            CurriculumDetailsActivity.startActivity(context, item.getClassParentId(), item.getLiveAndRecord());
        }
    }
}
