/*
 * Supplies the cancelled status to OrderListFragment, which posts it to findMyOrder; getInstance
 * builds a new tab on each call.
 */
package com.cysarix.qixueonlineschool.ui.my.fragment;

import androidx.fragment.app.Fragment;

/**
 * Orders tab "已取消" (orderType 20).
 */
public class CancelledFragment extends OrderListFragment {

    public static Fragment getInstance() {
        return new CancelledFragment();
    }

    @Override
    protected String orderType() {
        return "20";
    }
}
