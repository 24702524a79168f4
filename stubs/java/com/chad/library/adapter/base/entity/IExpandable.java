// Stand-in for BaseRecyclerViewAdapterHelper 2.x IExpandable, which is not served here.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that can show its sub-items right below itself.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
