/*
 * Checks how the order and live adapters and the payment screen turn model data into display text,
 * using JSON fixtures parsed by Gson. The two adapter tests share rows(), which binds the items
 * and forces a measure and layout so the row views exist before texts() joins their strings in
 * order. The payment test parses one order, passes it to PayDetailsActivity as the "data" extra
 * and reads back a single label.
 */
package com.cysarix.qixueonlineschool.ui.my;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysarix.qixueonlineschool.AppTestBase;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.FindOfficeLivePageList;
import com.cysarix.qixueonlineschool.ui.my.activity.PayDetailsActivity;
import com.cysarix.qixueonlineschool.ui.my.adaper.MyLiveListAdapter;
import com.cysarix.qixueonlineschool.ui.my.adaper.OrderListAdapter;
import com.cysarix.qixueonlineschool.ui.my.model.FindMyOrder;
import com.cysarix.qixueonlineschool.ui.my.model.PayOrderBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules under my lives, orders and payment: order status labels, price and list formatting. */
public class MyRulesTest extends AppTestBase {

    /** The adapter's rows for the JSON items, laid out in a list. */
    private static <T> RecyclerView rows(BaseQuickAdapter<T, ?> adapter, String json, Class<T[]> type) {
        // The list is built on the application context, so no activity is needed to host it.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // Without a layout manager RecyclerView creates no child views, and texts() would then
        // read nothing.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // The parsed array is copied into an ArrayList so the adapter holds a resizable list
        // rather than the fixed-size view that Arrays.asList returns.
        adapter.setNewData(new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type))));
        // The 480 by 4000 pixel size is fixed and tall enough that every fixture row here is laid
        // out as a child; rows below the height would not be created, and their text would be
        // missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void orderRowsLabelTheirStatusTypeAndPrices() {
        // Gson's fromJson accepts the unquoted names and values, so A and T parse as strings and
        // 9.9 as a number.
        RecyclerView list = rows(new OrderListAdapter(), "[{orderNo:1,className:A,salePrice:9.9,saleOriginalPrice:19,payTime:T,orderType:10,classParentType:0},"
                + "{orderNo:2,salePrice:2,saleOriginalPrice:3,orderType:20,classParentType:1,liveAndRecord:1},"
                + "{orderNo:3,salePrice:2,saleOriginalPrice:3,orderType:30,classParentType:1,liveAndRecord:2},{orderNo:4,salePrice:2,saleOriginalPrice:3,orderType:40}]",
                FindMyOrder.DataBean[].class);
        // Each row's strings are read in view order, with a newline after each. For example, order
        // 1 (orderType 10, classParentType 0) gives its number, its name, a type line, ￥9.9, ￥19,
        // its pay time and the pay label. Orders 2 and 3 take their type line from liveAndRecord 1
        // and 2. Order 4 has no type fields, so no type line is shown.
        assertEquals("订单编号：1\nA\n录播\n￥9.9\n￥19\nT\n付款\n订单编号：2\n直播\n￥2\n￥3\n已取消\n"
                + "订单编号：3\n直播+录播\n￥2\n￥3\n待确认\n订单编号：4\n￥2\n￥3\n已完成\n", texts(list));
        // findViewById returns the first row's original-price view; the equality also shows that
        // no other paint flag is set on it.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, ((TextView) list.findViewById(R.id.tv_originalprice)).getPaintFlags());
    }

    @Test
    public void liveRowsShowStartTimeOrNoneAndCutValidityToTheDay() {
        // The data argument is null; the items come only from rows().
        RecyclerView list = rows(new MyLiveListAdapter(R.layout.item_mylivelist, null), "[{className:A,liveAndRecord:1,isLiving:1,liveTime:'2027-03-01 19:00',"
                + "validTimeYMD:'2099-12-31 23:59:59',liveValidTime:'2099'},{className:B,isLiving:1}]", FindOfficeLivePageList.DataBean.DatasBean[].class);
        // validTimeYMD is cut to its date part (2099-12-31), while liveTime and liveValidTime are
        // shown unchanged. Row B has isLiving 1 but no liveTime, and it gets the no-live text with
        // no type line.
        assertEquals("A\n直播\n开播时间：2027-03-01 19:00\n录播有效期：2099-12-31\n直播有效期：2099\nB\n暂无直播\n", texts(list));
    }

    @Test
    public void payDetailsJoinTheSubjectNames() throws Exception {
        login();
        PayOrderBean.DataBean order = new Gson().fromJson("{orderNo:'202612010004',salePresentPrice:680,threeClassifyNameList:[A,B,C]}", PayOrderBean.DataBean.class);
        PayDetailsActivity p = start(PayDetailsActivity.class, new Intent().putExtra("data", order));
        // The three subject names are joined with two spaces between them and none after the last
        // one.
        assertEquals("A  B  C", ((TextView) p.findViewById(R.id.tv_subject)).getText().toString());
    }
}
