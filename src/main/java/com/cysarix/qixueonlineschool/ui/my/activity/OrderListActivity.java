/*
 * Shows the user's orders in four tabs, each a fragment in a ViewPager, plus a RecyclerView whose
 * rows carry a pay button. findViews builds both the list and the tabs, and initData does nothing.
 * A pay tap calls findWaitPayOrder, which posts the order number and, on success, opens
 * PayDetailsActivity with the returned payment data. onDestroy releases the EventBus subscription
 * if the activity is registered.
 */
package com.cysarix.qixueonlineschool.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.adapter.FindAdapter;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.adaper.OrderListAdapter;
import com.cysarix.qixueonlineschool.ui.my.fragment.CancelledFragment;
import com.cysarix.qixueonlineschool.ui.my.fragment.CompletedFragment;
import com.cysarix.qixueonlineschool.ui.my.fragment.UnconfirmedFragment;
import com.cysarix.qixueonlineschool.ui.my.fragment.UnpaidFragment;
import com.cysarix.qixueonlineschool.ui.my.model.FindMyOrder;
import com.cysarix.qixueonlineschool.ui.my.model.PayOrderBean;
import com.cysarix.qixueonlineschool.utils.RangerEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListActivity extends BaseActivity{


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RecyclerView recyclerView;

    /**
     * These two lists are parallel: the title at index i labels the fragment at index i, so they
     * must be added in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    private OrderListAdapter adapter;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect before reporting that the title bar is shown.
        commonTitleView.setLeftString(R.string.my_order);
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast repeat tap, as judged by ButtonUtils.isFastDoubleClick for this position,
                // returns early so the order lookup is not sent twice.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                // Only the item_pay child reacts. Other child clicks in the row are ignored.
                if (view.getId() == R.id.item_pay) {
                    // The outer field is used because the listener's raw BaseQuickAdapter
                    // parameter shadows it. The typed OrderListAdapter returns a
                    // FindMyOrder.DataBean without a cast.
                    FindMyOrder.DataBean bean = OrderListActivity.this.adapter.getItem(position);
                    findWaitPayOrder(bean.getOrderNo());
                }
            }
        });
        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        titleList.add("待支付");
        titleList.add("待确认");
        titleList.add("已完成");
        titleList.add("已取消");

        fragmentList.add(UnpaidFragment.getInstance());
        fragmentList.add(UnconfirmedFragment.getInstance());
        fragmentList.add(CompletedFragment.getInstance());
        fragmentList.add(CancelledFragment.getInstance());

        // tabLayout follows the pager, so selecting a tab and swiping a page stay in step.
        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }



    public void findWaitPayOrder(String orderNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // On failure the server or network message is toasted. On success the reply's data is
        // handed on to the payment screen.
        NovateUtils.getInstance().Post(mContext, "api/order/findWaitPayOrder", map, true, new NovateUtils.setRequestReturn<PayOrderBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(PayOrderBean bean) {
                PayOrderBean.DataBean data = bean.getData();
                PayDetailsActivity.startActivity(mContext, data);
            }
        });
    }


    /**
     * Static entry point. The screen needs no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
