package com.cysarix.qixueonlineschool.ui.curriculum.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cysarix.qixueonlineschool.R;

import java.util.List;

/**
 * Horizontal row of catalog groups above the group's tree. The selected header is drawn in the
 * main color; tapping a header shows its group's tree.
 */
public abstract class CatalogHeadAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private int position;

    CatalogHeadAdapter() {
        super(R.layout.item_head_class_schedule);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected abstract String getName(T group);

    /** The group's tree rows, built with sub-items so they expand. */
    protected abstract List<MultiItemEntity> getTree(T group);

    /**
     * Puts this adapter and the tree into a catalog page: recycler_head becomes the tree's header,
     * as the details screen's expandAll positions count one header before the tree rows.
     */
    public void attach(View root, BaseQuickAdapter<MultiItemEntity, BaseViewHolder> tree) {
        RecyclerView head = root.findViewById(R.id.recycler_head);
        head.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        head.setAdapter(this);
        ((ViewGroup) root).removeView(head);
        tree.addHeaderView(head);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        list.setAdapter(tree);
        setOnItemClickListener((adapter, view, position) -> select(position, tree));
    }

    /** Shows the groups with the first one selected. */
    public void show(List<T> groups, BaseQuickAdapter<MultiItemEntity, BaseViewHolder> tree) {
        setNewData(groups);
        if (!groups.isEmpty()) {
            select(0, tree);
        }
    }

    private void select(int position, BaseQuickAdapter<MultiItemEntity, BaseViewHolder> tree) {
        setPosition(position);
        notifyDataSetChanged();
        tree.setNewData(getTree(getItem(position)));
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_name, getName(item));
        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(helper.getLayoutPosition() == position ? R.color.mainColor : R.color.color_666666));
    }
}
