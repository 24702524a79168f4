// Stand-in for BaseRecyclerViewAdapterHelper 2.x AbstractExpandableItem, which is not served here.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * Keeps the expanded flag and the sub-item list; subclasses give the level.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }
}
