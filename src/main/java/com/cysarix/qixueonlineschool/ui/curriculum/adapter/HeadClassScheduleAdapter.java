/*
 * Adapts the recorded catalog to CatalogHeadAdapter. Each header shows a group's third-level
 * classify name, and selecting a header builds that group's collapsed tree with
 * ClassScheduleFragment.getList.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.ClassScheduleFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindClassVideoList;

import java.util.List;

/**
 * Headers of the recorded catalog: one per third-level classify.
 */
public class HeadClassScheduleAdapter extends CatalogHeadAdapter<FindClassVideoList.DataBean> {

    @Override
    protected String getName(FindClassVideoList.DataBean group) {
        return group.getThreeClassifyName();
    }

    @Override
    protected List<MultiItemEntity> getTree(FindClassVideoList.DataBean group) {
        // getList treats a null list as empty, so a group with no classifies shows an empty tree.
        return ClassScheduleFragment.getList(group.getFourClassifyVOList());
    }
}
