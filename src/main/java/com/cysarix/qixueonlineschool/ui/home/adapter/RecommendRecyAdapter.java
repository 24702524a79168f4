/*
 * Binds recommended courses: a Fresco cover stretched to fill, the class name, the original price
 * struck through with a ￥ prefix, the current price as given, and a course-type label.
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindOfficeClassPage;

import java.util.List;

public class RecommendRecyAdapter extends BaseQuickAdapter<FindOfficeClassPage.DataBean.ListBean, BaseViewHolder> {

    public RecommendRecyAdapter(int layoutResId, @Nullable List<FindOfficeClassPage.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOfficeClassPage.DataBean.ListBean item) {

        SimpleDraweeView img_courseicon = helper.getView(R.id.img_courseicon);
        img_courseicon.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(item.getAppHomePicUrl())
                .build();
        img_courseicon.setController(controller);

        helper.setText(R.id.tev_text1, item.getClassName());
        TextView tv = helper.getView(R.id.tv_original_price);
        // setFlags replaces the paint's whole flag set with strike-through rather than adding to
        // the existing flags.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.setText("￥" + item.getSaleOriginalPrice());
        helper.setText(R.id.tv_price, item.getSalePresentPrice());
        // Parent type 0 is labelled 录播 (recorded). Parent type 1 depends on liveAndRecord: 1 gives
        // 直播 (live) and 2 gives 直播+录播 (live plus recorded). Values are compared as strings, so a
        // numeric 0 becomes "0". Other combinations leave the label as the reused view had it.
        if ("0".equals(String.valueOf(item.getClassParentType()))) {
            helper.setText(R.id.tev_course_type, "录播");
        } else if ("1".equals(String.valueOf(item.getClassParentType()))) {
            if ("1".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播");
            } else if ("2".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type, "直播+录播");
            }
        }
    }
}
