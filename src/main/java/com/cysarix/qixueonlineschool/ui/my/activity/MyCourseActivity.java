/*
 * Shows the user's own courses and a list of recommended courses on one screen, with
 * pull-to-refresh. onCreate binds the views, then init builds both lists and their tap handlers,
 * then getData fires two requests through one shared BasePresenter. The presenter reports back
 * through onSuccess with the request path, which routes each response into its adapter, or through
 * onFail, which stops the spinner and shows a toast. Tapping an entry opens a detail screen, and
 * for recommendations the screen is chosen by the entry's purchase type.
 */
package com.cysarix.qixueonlineschool.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.ui.base.BaseActivity1;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.SharedPreferencesUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.OldCurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.CurriculumAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindOfficeClassPage;
import com.cysarix.qixueonlineschool.ui.home.activity.MyCourseDetailsActivity1;
import com.cysarix.qixueonlineschool.ui.home.adapter.MyCourseAdapter;
import com.cysarix.qixueonlineschool.ui.home.model.FindUserClassList;
import com.cysarix.qixueonlineschool.utils.Utils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity1 implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View {
    @BindView(R.id.recommend_recy)
    RecyclerView recommendRecy;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_tuijian)
    TextView tevTuijian;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * Created in init and used by both requests; this activity is passed in as its view, so
     * results come back to onSuccess and onFail.
     */
    BasePresenter basePresenter;
    private MyCourseAdapter adapter;
    private CurriculumAdapter cAdapter;

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect; returning true keeps the title bar shown.
        commonTitleView.setLeftString(R.string.my_course);
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it. init must run before getData because the requests need basePresenter and their
        // results fill the adapters that init creates.
        baseSetContentView(R.layout.activity_mycourse);
        ButterKnife.bind(this);
        init();
        getData();
    }

    public void init() {
        basePresenter = new BasePresenter<>(this);
        recommendRecy.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so this list scrolls together with its outer container rather
        // than on its own.
        recommendRecy.setNestedScrollingEnabled(false);
        cAdapter = new CurriculumAdapter();
        cAdapter.isHotSale("1");
        recommendRecy.setAdapter(cAdapter);
        //进入课程详情
        cAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View v, int position) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    FindOfficeClassPage.DataBean.ListBean item = cAdapter.getItem(position);
                    // The purchase type is saved under userBuyType before leaving. For example, an
                    // item with type 1 opens MyCourseDetailsActivity1, while a type of 0 or 2
                    // opens OldCurriculumDetailsActivity.
                    SharedPreferencesUtil.saveData(MyCourseActivity.this, "userBuyType", item.getUserBuyType());
                    if (item.getUserBuyType() == 1) {
                        MyCourseDetailsActivity1.startActivity(mContext, item.getClassParentId());
                    } else {
                        OldCurriculumDetailsActivity.startActivity(mContext, item.getClassParentId());
                    }
                }
            }
        });

        //下拉刷新
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.mainColor);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setNestedScrollingEnabled(false);
        adapter = new MyCourseAdapter();
        myRecyclerView.setAdapter(adapter);
        myRecyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_120));
        //进入课程详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View v, int position) {
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    // The listener's adapter parameter hides the field, hence
                    // MyCourseActivity.this.adapter. Every own course opens
                    // MyCourseDetailsActivity1 whatever its purchase type.
                    FindUserClassList.DataBean item = MyCourseActivity.this.adapter.getItem(position);
                    MyCourseDetailsActivity1.startActivity(mContext, item.getClassParentId());
                }
            }
        });
    }

    public void getData() {
        //获取我的课程
        Map<String, Object> findUserClassList = new HashMap<>();
        // Both paths also serve as response keys: onSuccess compares requestType with these exact
        // strings, so a changed path must be changed there too.
        basePresenter.getPostData(mContext, "api/userCenter/findUserClassList", findUserClassList, true);
        //获取推荐课程
        Map<String, Object> findOfficeClassRec = new HashMap<>();
        basePresenter.getData(mContext, "api/class/findOfficeClassRecommend", findOfficeClassRec, true);
    }

    @Override
    public void onSuccess(String requestType, Object o) {
        // The presenter hands back an untyped object, so it is written to JSON and parsed again
        // with a TypeToken into the list type that each branch needs.
        String s = new Gson().toJson(o);
        if (requestType.equals("api/userCenter/findUserClassList")) {//我的课程
            Type type = new TypeToken<List<FindUserClassList.DataBean>>() {
            }.getType();
            List<FindUserClassList.DataBean> list = new Gson().fromJson(s, type);
            adapter.setNewData(list);
        } else if (requestType.equals("api/class/findOfficeClassRecommend")) {//推荐课程
            // Only this branch and onFail stop the spinner, so after a pull it keeps turning until
            // the recommendations arrive or a request fails.
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
            // The heading appears on the first successful recommendation response, even an empty
            // one, and stays visible.
            tevTuijian.setVisibility(View.VISIBLE);
            Type type = new TypeToken<List<FindOfficeClassPage.DataBean.ListBean>>() {
            }.getType();
            List<FindOfficeClassPage.DataBean.ListBean> list = new Gson().fromJson(s, type);
            cAdapter.replaceData(list);
        }
    }

    @Override
    public void onFail(String msg) {
        swipeView.setRefreshing(false);
        ToastUtils.Toast(mContext, msg);
    }

    @Override
    public void onRefresh() {
        // A pull reissues both requests; both adapters replace their data rather than append, so
        // refreshing adds no duplicates.
        getData();
    }
}
