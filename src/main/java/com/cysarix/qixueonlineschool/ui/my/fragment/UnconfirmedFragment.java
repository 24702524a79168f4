/*
 * Supplies the unconfirmed status to OrderListFragment, which posts it to findMyOrder; getInstance
 * builds a new tab on each call.
 */
package com.cysarix.qixueonlineschool.ui.my.fragment;

import androidx.fragment.app.Fragment;

/**
 * Orders tab "待确认" (orderType 30).
 */
public class UnconfirmedFragment extends OrderListFragment {

    public static Fragment getInstance() {
        return new UnconfirmedFragment();
    }

    @Override
    protected String orderType() {
        return "30";
    }
}
