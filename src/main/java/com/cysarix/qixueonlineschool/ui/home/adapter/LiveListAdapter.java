/*
 * Binds paged live-session entries into item_homefragment_live. Each row shows the start time,
 * title, presenter, a rounded cover, a free badge and a tev_look action button whose taps reach
 * the item-child click listener. The status is converted to a string once and reused for every
 * comparison below.
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiangjun.library.utils.GlideUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.LiveListBean;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean.DataBean.DatasBean, BaseViewHolder> {

    public LiveListAdapter() {
        super(R.layout.item_homefragment_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.DataBean.DatasBean item) {
        String liveStatus = String.valueOf(item.getLiveStatus());
        helper.setText(R.id.tev_date, item.getTimeStart());
        helper.setText(R.id.tev_livename, item.getLiveName());
        helper.setText(R.id.tev_tername, "主讲人：" + item.getLiveTeacherName());
        helper.setVisible(R.id.tev_sale, liveStatus.equals("1"));
        ImageView img_gif = helper.getView(R.id.img_gif);

        // The animated drawable shows for both status 1 (started) and status 3 (about to start),
        // while tev_sale above shows for status 1 only.
        if (liveStatus.equals("1") || liveStatus.equals("3")) {
            Glide.with(mContext).load(R.drawable.video).into(img_gif);
            img_gif.setVisibility(View.VISIBLE);
        } else {
            img_gif.setVisibility(View.GONE);
        }
        // Both branches set view1 explicitly, so a recycled holder never keeps the visibility from
        // the position it showed before.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.view1, false);
        } else {
            helper.setVisible(R.id.view1, true);
        }
        ImageView img_liveicon = helper.getView(R.id.img_liveicon);
        TextView tev_mianfei = helper.getView(R.id.tev_mianfei);

        GlideUtils.loadRoundIMG(mContext, img_liveicon, item.getLiveAppPic(), 5);
        if (item.getLiveIsFree().equals("0")) {
            tev_mianfei.setVisibility(View.VISIBLE);
            tev_mianfei.setText("免费");
        } else {
            tev_mianfei.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tev_look);
//     直播状态：0未开播 ; 1已开播；2直播已结束；3即将开播

        if (liveStatus.equals("0")) {
            // Status 0 with a subscribe status of 0 reads 已预约 (booked), and other subscribe values
            // read 预约直播 (book the live). Status 2 here reads 已结束 (ended).
            if (item.getSubscribeStatus() == 0) {
                helper.setText(R.id.tev_look, "已预约");
            } else {
                helper.setText(R.id.tev_look, "预约直播");
            }
        } else if (liveStatus.equals("1")) {
            helper.setText(R.id.tev_look, "立即观看");
        } else if (liveStatus.equals("2")) {
            helper.setText(R.id.tev_look, "已结束");
        } else if (liveStatus.equals("3")) {
            helper.setText(R.id.tev_look, "即将开播");
        }
    }
}
