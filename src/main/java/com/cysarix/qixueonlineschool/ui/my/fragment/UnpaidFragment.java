/*
 * Supplies the unpaid status to OrderListFragment, which posts it to findMyOrder; getInstance
 * builds a new tab on each call.
 */
package com.cysarix.qixueonlineschool.ui.my.fragment;

import androidx.fragment.app.Fragment;

/**
 * Orders tab "待支付" (orderType 10).
 */
public class UnpaidFragment extends OrderListFragment {

    public static Fragment getInstance() {
        return new UnpaidFragment();
    }

    @Override
    protected String orderType() {
        return "10";
    }
}
