/*
 * Supplies the completed status to OrderListFragment, which posts it to findMyOrder; getInstance
 * builds a new tab on each call.
 */
package com.cysarix.qixueonlineschool.ui.my.fragment;

import androidx.fragment.app.Fragment;

/**
 * Orders tab "已完成" (orderType 40).
 */
public class CompletedFragment extends OrderListFragment {

    public static Fragment getInstance() {
        return new CompletedFragment();
    }

    @Override
    protected String orderType() {
        return "40";
    }
}
