// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity, which is not served here.
package com.chad.library.adapter.base.entity;

/**
 * A row of a multi-type adapter; the type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
