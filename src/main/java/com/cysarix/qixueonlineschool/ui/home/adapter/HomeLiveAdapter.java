/*
 * Binds home-page live sessions from a list and layout supplied by the caller. Each row shows the
 * start time, title and presenter, a rounded cover via GlideUtils, and a free badge. A tev_look
 * button's label and extra markers depend on the live status, and taps on that button reach the
 * adapter's item-child click listener.
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiangjun.library.utils.GlideUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.HomeLiveBean;

import java.util.List;

public class HomeLiveAdapter extends BaseQuickAdapter<HomeLiveBean, BaseViewHolder> {

    public HomeLiveAdapter(int layoutResId, @Nullable List<HomeLiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveBean item) {
        helper.setText(R.id.tev_date, item.getTimeStart());
        helper.setText(R.id.tev_livename, item.getLiveName());
        ImageView img_gif = helper.getView(R.id.img_gif);
        TextView tev_look = helper.getView(R.id.tev_look);
        helper.setText(R.id.tev_tername, "主讲人：" + item.getLiveTeacherName());

        // String.valueOf lets the status compare as text whatever its type, so a status of 1
        // becomes "1". Only status 1 shows tev_sale and the animated video drawable.
        helper.setVisible(R.id.tev_sale, String.valueOf(item.getLiveStatus()).equals("1"));
        if (String.valueOf(item.getLiveStatus()).equals("1")) {
            Glide.with(mContext).load(R.drawable.video).into(img_gif);
            img_gif.setVisibility(View.VISIBLE);
        } else {
            img_gif.setVisibility(View.GONE);
        }
        // Only the first row hides view1; a reused holder shows it again on later rows.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.view1, false);
        } else {
            helper.setVisible(R.id.view1, true);
        }
        ImageView img_liveicon = helper.getView(R.id.img_liveicon);
        TextView tev_mianfei = helper.getView(R.id.tev_mianfei);

        GlideUtils.loadRoundIMG(mContext, img_liveicon, item.getLiveAppPic(), 5);
        // A free flag of "0" shows the 免费 (free) badge. Any other value hides it with GONE, so it
        // takes no space.
        if (item.getLiveIsFree().equals("0")) {
            tev_mianfei.setVisibility(View.VISIBLE);
            tev_mianfei.setText("免费");
        } else {
            tev_mianfei.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tev_look);
//     直播状态：0未开播 ; 1已开播；2直播已结束；3即将开播

        if (String.valueOf(item.getLiveStatus()).equals("0")) {
            // For a session that has not started (status 0), a subscribe status of 0 labels the
            // button 已预约 (booked). Any other value labels it 预约直播 (book the live).
            if (item.getSubscribeStatus() == 0) {
                helper.setText(R.id.tev_look, "已预约");
            } else {
                helper.setText(R.id.tev_look, "预约直播");
            }
        } else if (String.valueOf(item.getLiveStatus()).equals("1")) {
            helper.setText(R.id.tev_look, "立即观看");
        }else  if (String.valueOf(item.getLiveStatus()).equals("3")) {
            helper.setText(R.id.tev_look, "即将开播");
        } else if (String.valueOf(item.getLiveStatus()).equals("2")) {
            helper.setText(R.id.tev_look, "直播已结束");
        }
    }
}
