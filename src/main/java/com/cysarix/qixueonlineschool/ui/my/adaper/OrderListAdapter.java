/*
 * Binds an order entry to an item_order_list row: cover, name, sale price, struck-through original
 * price, pay time and order number. It then shows a status area chosen from the order type and a
 * course-type label. item_pay is registered as a child click target, so taps on it reach the
 * item-child click listener the caller sets on the adapter.
 */
package com.cysarix.qixueonlineschool.ui.my.adaper;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiangjun.library.utils.GlideUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.model.FindMyOrder;

public class OrderListAdapter extends BaseQuickAdapter<FindMyOrder.DataBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindMyOrder.DataBean item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        GlideUtils.loadRoundIMG(mContext, img_icon, item.getAppHomePicUrl(), 5);
        helper.setText(R.id.tv_name, item.getClassName());
        // Both prices get the full-width yuan sign and are printed as the getters return them,
        // with no number formatting.
        helper.setText(R.id.tv_presentprice, "￥" + item.getSalePrice());
        helper.setText(R.id.tv_originalprice, "￥" + item.getSaleOriginalPrice());
        TextView tv_originalprice = helper.getView(R.id.tv_originalprice);
        // Draws the original price with a line through it.
        tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_time, item.getPayTime());
        helper.setText(R.id.tv_ordernum, "订单编号：" + item.getOrderNo());
        // The type is compared as a string, so only the codes 10, 20, 30 and 40 are handled; any
        // other code changes neither tev_type nor item_pay.
        String orderType=String.valueOf(item.getOrderType());
        // Shows item_pay as a white-on-main_tab_text pay button and hides tev_type.
        if (orderType.equals("10")) {//待支付
            helper.getView(R.id.tev_type).setVisibility(View.GONE);
            helper.getView(R.id.item_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_pay, "付款");
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.item_pay, mContext.getResources().getColor(R.color.main_tab_text));
        } else if (orderType.equals("20")) {//已取消
            helper.getView(R.id.item_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_type).setVisibility(View.GONE);
            helper.setText(R.id.item_pay, "已取消");
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_999999));
            helper.setBackgroundColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_eeeeee));
        } else if (orderType.equals("30")) {
            helper.getView(R.id.tev_type).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_pay).setVisibility(View.GONE);
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_999999));
        } else if (orderType.equals("40")) {//已完成
            helper.getView(R.id.item_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_type).setVisibility(View.GONE);
            helper.setText(R.id.item_pay, "已完成");
            helper.setTextColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_999999));
            helper.setBackgroundColor(R.id.item_pay, mContext.getResources().getColor(R.color.color_eeeeee));
        }
        // Registered for every row, including the greyed cancelled and completed rows.
        helper.addOnClickListener(R.id.item_pay);

        //class_parent_type  0录播 1直播  liveandrecord_type 直播 1 直播+录播2
        if ("0".equals(String.valueOf(item.getClassParentType()))) {
            helper.setText(R.id.tev_course_type,"录播");
        } else if ("1".equals(String.valueOf(item.getClassParentType()))) {
            if ("1".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type,"直播");
            } else if ("2".equals(String.valueOf(item.getLiveAndRecord()))) {
                helper.setText(R.id.tev_course_type,"直播+录播");
            }
        }
    }
}
