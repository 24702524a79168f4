/*
 * Supplies the home banner pages. Each page is a full-size ImageView built in code, and on bind
 * the banner's app image URL is loaded into it with rounded corners through GlideUtils. The
 * context passed in is kept only for those image loads.
 */
package com.cysarix.qixueonlineschool.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jiangjun.library.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.cysarix.qixueonlineschool.ui.home.model.FindHomePicList;

import java.util.List;

public class RoundAngleImageAdapter extends BannerAdapter<FindHomePicList.DataBean.BannerListBean, RoundAngleImageAdapter.BannerViewHolder> {
    private Context mContext;

    public RoundAngleImageAdapter(Context mContext, List<FindHomePicList.DataBean.BannerListBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.mContext = mContext;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is created without a layout file, and FIT_XY stretches the image to the page's
        // size regardless of its aspect ratio.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, FindHomePicList.DataBean.BannerListBean data, int position, int size) {
        //使用GlideUtils工具类设置圆角图片
        GlideUtils.loadRoundIMG(mContext, holder.imageView, data.getBannerAppUrl(), 5);
    }

     /**
      * Holds the page's ImageView directly, so onBindView reaches it without a view lookup.
      */
     class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
