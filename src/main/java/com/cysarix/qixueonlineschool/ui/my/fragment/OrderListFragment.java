/*
 * Template for the order tabs: a subclass supplies only orderType. init builds the list, and
 * loadData posts that type to findMyOrder and replaces the rows with the answer. A tap on a row's
 * pay button hands the order number to the hosting OrderListActivity.
 */
package com.cysarix.qixueonlineschool.ui.my.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseLazyLoadFragment;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.activity.OrderListActivity;
import com.cysarix.qixueonlineschool.ui.my.adaper.OrderListAdapter;
import com.cysarix.qixueonlineschool.ui.my.model.FindMyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * One order tab: the user's orders of one status; "付款" fetches the waiting order and opens
 * the payment screen.
 */
public abstract class OrderListFragment extends BaseLazyLoadFragment {
    /**
     * Created in init; loadData replaces its rows through setNewData, so a reload shows the server
     * list rather than appending to it.
     */
    private OrderListAdapter adapter;

    /**
     * The orderType sent and shown (see OrderListAdapter): "10" unpaid, "20" cancelled, "30"
     * unconfirmed, "40" completed.
     */
    protected abstract String orderType();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void init() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recy_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Repeat taps are guarded per row position, and only the item_pay child acts. The host
            // must be an OrderListActivity, because the cast fails in any other activity.
            if (!ButtonUtils.isFastDoubleClick(position) && view.getId() == R.id.item_pay) {
                ((OrderListActivity) getActivity()).findWaitPayOrder(adapter.getItem(position).getOrderNo());
            }
        });
    }

    @Override
    protected void loadData() {
        Map<String, Object> params = new HashMap<>();
        // Comes from the subclass; for example, UnpaidFragment sends "10".
        params.put("orderType", orderType());
        NovateUtils.getInstance().Post(mContext, "api/order/findMyOrder", params, false, new NovateUtils.setRequestReturn<FindMyOrder>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindMyOrder model) {
                adapter.setNewData(model.getData());
            }
        });
    }
}
