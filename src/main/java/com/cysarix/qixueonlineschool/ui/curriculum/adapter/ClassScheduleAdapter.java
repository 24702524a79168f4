/*
 * Draws the recorded catalog tree. Classify and package rows are left to the parent adapter, and
 * only video rows are handled here. Tapping a video posts a CurriculumDetails event with type "1",
 * the video's id and the video itself. It then stores that id as the highlighted one through the
 * parent's setter.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindClassVideoList;
import com.cysarix.qixueonlineschool.ui.home.adapter.MyClassScheduleAdapter;
import com.cysarix.qixueonlineschool.utils.RangerEvent;

import java.util.ArrayList;

/**
 * Recorded catalog tree of the course details screen. Groups and packages behave as in
 * MyClassScheduleAdapter; a video shows its audition label when free and is posted as a recorded
 * video (type "1").
 */
public class ClassScheduleAdapter extends MyClassScheduleAdapter {

    public ClassScheduleAdapter() {
        super(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Row types 1 (classify) and 2 (package) keep the parent's drawing and expand handling
        // unchanged.
        if (helper.getItemViewType() != 3) {
            super.convert(helper, item);
            return;
        }
        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean video = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
        helper.setText(R.id.tv_name_3, video.getVideoName());
        // Only videos whose isFree is the string "0" show the audition label, because isFree "0"
        // marks a free preview.
        helper.getView(R.id.tv_audition).setVisibility("0".equals(video.getIsFree()) ? View.VISIBLE : View.GONE);
        // The title is drawn in the main color only when the parent's stored id equals this
        // video's id, so the highlight follows the last tapped video.
        helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(getDictVideoInfoId().equals(video.getDictVideoInfoId()) ? R.color.mainColor : R.color.color_666666));
        helper.getView(R.id.layout_item_3).setOnClickListener(v -> {
            // The event goes out first and the stored id changes after it, so a listener receives
            // the tapped video as a type "1" (recorded) play request.
            RangerEvent.getInstance().getEventBus().post(RangerEvent.CurriculumDetails.obtain("1", video.getDictVideoInfoId(), video));
            setDictVideoInfoId(video.getDictVideoInfoId());
        });
    }
}
