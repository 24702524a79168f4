/*
 * Binds each purchased course: a Fresco cover stretched to fill with animations auto-playing, the
 * course name, and the learning progress shown as both a bar and a percentage. The expiry is shown
 * prefixed with 有效期 (valid until).
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.FindUserClassList;

public class MyCourseAdapter extends BaseQuickAdapter<FindUserClassList.DataBean, BaseViewHolder> {

    public MyCourseAdapter() {
        super(R.layout.item_my_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindUserClassList.DataBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.image_pic);
        simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // A new controller is built on every bind, so the image follows the current item's URL
        // rather than the one the recycled view last showed.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(item.getAppHomePicUrl())
                .build();
        simpleDraweeView.setController(controller);

        ProgressBar progressBar = helper.getView(R.id.progressBarHorizontal);
        // If reading the rate throws NumberFormatException, the trace is printed and setProgress
        // is skipped, so the bar keeps whatever progress the reused view last had.
        try {
            progressBar.setProgress(item.getTotalLearnRate());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_name, item.getClassName());
        // A rate of 45 reads "45%".
        helper.setText(R.id.tv_progress_content, item.getTotalLearnRate() + "%");
        helper.setText(R.id.tv_time,"有效期"+ item.getEndTime());
    }
}
