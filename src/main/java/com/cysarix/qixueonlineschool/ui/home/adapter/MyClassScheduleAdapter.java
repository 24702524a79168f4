/*
 * Shows a course's video catalogue as a three-level expandable list. Type 1 rows are top-level
 * classifications, type 2 rows are the video packages inside them, and type 3 rows are single
 * videos. Tapping a type 1 or type 2 row expands or collapses its children in place. Tapping a
 * video posts a sticky curriculum event and marks that video as current, which recolours the rows.
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindClassVideoList;
import com.cysarix.qixueonlineschool.utils.RangerEvent;

import java.util.List;

public class MyClassScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private String dictVideoInfoId;

    public String getDictVideoInfoId() {
        // Returns "" instead of null, so convert can call equals on the result directly.
        return dictVideoInfoId == null ? "" : dictVideoInfoId;
    }

    public MyClassScheduleAdapter setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        // Refreshes every row so the old highlight is cleared and the new one is drawn, then
        // returns this so calls can be chained.
        notifyDataSetChanged();
        return this;
    }

    public MyClassScheduleAdapter(List<MultiItemEntity> data) {
        super(data);
        // These view types must match each item's getItemType, because convert casts by type: a
        // type 1 item has to be a FourClassifyVOListBean, type 2 a
        // ClassVideoPackageListVOListBean, and type 3 a ClassVideoInfoVOListBean.
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_2);
        addItemType(3, R.layout.item_class_schedule_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1: {
                ImageView fanhui = helper.getView(R.id.fanhui);
                FindClassVideoList.DataBean.FourClassifyVOListBean item1 = (FindClassVideoList.DataBean.FourClassifyVOListBean) item;
                // The arrow is rotated 90 degrees when expanded and 0 when collapsed. It is set on
                // every bind because holders are reused.
                if (item1.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }
                helper.setText(R.id.tv_name_1, item1.getFourClassifyName());

                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing rows above shifts where this row sits.
                        int pos = helper.getAdapterPosition();
                        if (item1.isExpanded()) {
                            collapse(pos);
                            fanhui.setRotation(0);
                        } else {
                            expand(pos);
                            fanhui.setRotation(90);
                        }

                    }
                });

            }
            break;
            case 2: {
                ImageView fanhui_2 = helper.getView(R.id.fanhui_2);

                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean item2 = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                if (item2.isExpanded()) {
                    fanhui_2.setRotation(90);
                } else {
                    fanhui_2.setRotation(0);
                }
                helper.setText(R.id.tv_name_2, item2.getDictVideoPackageName());
                helper.getView(R.id.layout_item_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (item2.isExpanded()) {
                            collapse(pos);
                            fanhui_2.setRotation(0);
                        } else {
                            expand(pos);
                            fanhui_2.setRotation(90);
                        }
                    }
                });
            }
            break;
            case 3: {
                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean item3 = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                helper.setText(R.id.tv_name_3, item3.getVideoName());
                helper.getView(R.id.tv_audition).setVisibility(View.GONE);

                // The row whose id equals the current one is drawn in mainColor, and all others in
                // color_666666.
                if (getDictVideoInfoId().equals(item3.getDictVideoInfoId())) {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.mainColor));
                } else {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.color_666666));
                }
                helper.getView(R.id.layout_item_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event carries "2", the video id and the item itself. Because it is
                        // sticky, it stays available to subscribers that register after it is
                        // posted. Setting the id afterwards refreshes the whole list to move the
                        // highlight.
                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("2", item3.getDictVideoInfoId(), item3));
                        setDictVideoInfoId(item3.getDictVideoInfoId());
                    }
                });
            }
            break;
        }
    }


}
