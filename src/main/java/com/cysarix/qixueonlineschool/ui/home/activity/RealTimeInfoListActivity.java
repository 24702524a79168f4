/*
 * Lists news titles for the current category and opens a tapped title's details page in
 * HomeWebActivity. The request parameters come from CurriculumFragment.classifyParams with a page
 * number added, and the returned rows replace the adapter's data. NewsAdapter binds only each
 * row's title; the id is read back from the adapter when a row is tapped.
 */
package com.cysarix.qixueonlineschool.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.CurriculumFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindHomeLatestNewsPage;
import com.cysarix.qixueonlineschool.ui.login.HomeWebActivity;

import java.util.Map;

/**
 * The chosen category's news; a tapped title opens its page.
 */
public class RealTimeInfoListActivity extends BaseActivity {
    /**
     * Created in findViews and filled by initData's callback, so findViews must run before that
     * reply arrives.
     */
    private NewsAdapter adapter;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_real_time_info_list;
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("实时资讯");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recy_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NewsAdapter();
        recyclerView.setAdapter(adapter);
        // The tapped row's id goes into the page URL, e.g. id 7 gives
        // ...findLatestNewsDescriptionH5?latestNewsId=7.
        adapter.setOnItemClickListener((a, view, position) -> HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "资讯详情",
                NovateUtils.Url + "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=" + adapter.getItem(position).getId())));
    }

    @Override
    protected void initData() {
        // Same request as the home ticker: nothing without a one-level category.
        Map<String, Object> params = CurriculumFragment.classifyParams();
        // Without a category the list simply stays empty, and no message is shown.
        if (params == null) {
            return;
        }
        // Only page "0" is requested; scrolling loads no further pages.
        params.put("pageNo", "0");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomeLatestNewsPage", params, true, new NovateUtils.setRequestReturn<FindHomeLatestNewsPage>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindHomeLatestNewsPage model) {
                adapter.setNewData(model.getData().getDatas());
            }
        });
    }

    public static void setTartActivity(Context context) {
        context.startActivity(new Intent(context, RealTimeInfoListActivity.class));
    }

    /**
     * Single-layout adapter over news rows; item_real_time_info must contain a tv_news_title view.
     */
    static class NewsAdapter extends BaseQuickAdapter<FindHomeLatestNewsPage.DataBean.DatasBean, BaseViewHolder> {
        NewsAdapter() {
            super(R.layout.item_real_time_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindHomeLatestNewsPage.DataBean.DatasBean item) {
            helper.setText(R.id.tv_news_title, item.getNewsTitle());
        }
    }
}
