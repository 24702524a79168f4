/*
 * Fills a live-course row from a live-list entry: name and rounded cover image, a status line
 * chosen from getIsLiving() and getLiveTime(), a course-type label from getLiveAndRecord(), and
 * two validity dates cut to ten characters. Each call rebinds a recycled view, so every branch
 * sets the visibility of img_gif itself.
 */
package com.cysarix.qixueonlineschool.ui.my.adaper;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiangjun.library.utils.GlideUtils;
import com.jiangjun.library.utils.Validate;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.FindOfficeLivePageList;

import java.util.List;

public class MyLiveListAdapter extends BaseQuickAdapter<FindOfficeLivePageList.DataBean.DatasBean, BaseViewHolder> {

    public MyLiveListAdapter(int layoutResId, @Nullable List<FindOfficeLivePageList.DataBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOfficeLivePageList.DataBean.DatasBean item) {

        helper.setText(R.id.tev_livename,item.getClassName());
        ImageView liveicon=helper.getView(R.id.img_liveicon);
        ImageView img_gif=helper.getView(R.id.img_gif);
        GlideUtils.loadRoundIMG(mContext,liveicon,item.getAppHomePicUrl(),0);
        TextView tev_sale=helper.getView(R.id.tev_sale);
        // A value of 0 takes the live-now branch, which loads the animated video drawable into
        // img_gif and shows the live-now text in color_ff6172; any other value hides img_gif.
        if (item.getIsLiving()==0){
            Glide.with(mContext).load(R.drawable.video).into(img_gif);
            img_gif.setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_sale,"正在直播");
            helper.setTextColor(R.id.tev_sale,mContext.getResources().getColor(R.color.color_ff6172));
        }else{
            img_gif.setVisibility(View.GONE);
            // Without a start time the row says there is no live session, in grey; otherwise it
            // shows the start time after a dark label, coloured through HTML font tags.
            if (Validate.isEmpty(item.getLiveTime())){
                helper.setText(R.id.tev_sale,"暂无直播");
                helper.setTextColor(R.id.tev_sale,mContext.getResources().getColor(R.color.color_999999));
            }else{
                tev_sale.setCompoundDrawablePadding(4);
                tev_sale.setText(Html.fromHtml("<font color='#333333'>开播时间：</font><font color='#EE2929'>"+item.getLiveTime()+"</font>"));
            }
        }

        // Values other than 1 and 2 leave tev_course_type unchanged.
        if (item.getLiveAndRecord()==1){
            helper.setText(R.id.tev_course_type,"直播");
        }else if (item.getLiveAndRecord()==2){
            helper.setText(R.id.tev_course_type,"直播+录播");
        }
        // Longer strings keep only their first 10 characters, so a 19-character value shows its
        // first 10 and a value of 10 or fewer appears whole; an empty value skips the setText.
        if (!Validate.isEmpty(item.getValidTimeYMD())){
            helper.setText(R.id.tev_validtime, item.getValidTimeYMD().length() > 10 ? "录播有效期：" + item.getValidTimeYMD().substring(0, 10) : "录播有效期：" + item.getValidTimeYMD());
        }
        if (!Validate.isEmpty(item.getLiveValidTime())){
            helper.setText(R.id.tev_livevalidtime, item.getLiveValidTime().length() > 10 ? "直播有效期：" + item.getLiveValidTime().substring(0, 10) : "直播有效期：" + item.getLiveValidTime());
        }
    }
}
