/*
 * Adapts the live catalog to CatalogHeadAdapter. Each header shows a group's third-level classify
 * name, and selecting a header builds that group's collapsed tree with
 * LiveCatalogFragment.getList.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.LiveCatalogFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.model.LiveCatalogBean;

import java.util.List;

/**
 * Headers of the live catalog: one per third-level classify.
 */
public class LiveCatalogHeadAdapter extends CatalogHeadAdapter<LiveCatalogBean> {

    @Override
    protected String getName(LiveCatalogBean group) {
        return group.getThreeClassifyName();
    }

    @Override
    protected List<MultiItemEntity> getTree(LiveCatalogBean group) {
        // A null classify list gives an empty tree rather than an error.
        return LiveCatalogFragment.getList(group.getFourClassifyVOList());
    }
}
