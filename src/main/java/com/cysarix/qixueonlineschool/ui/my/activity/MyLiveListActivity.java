/*
 * Lists the live courses the user owns, and shows an empty-state panel when there are none.
 * onCreate binds the views, init sets up the list and its tap handler, and getData posts one
 * request through BasePresenter. Its onSuccess callback then either fills the adapter or swaps in
 * the empty panel. Tapping a course stores a purchase type of 1 and opens
 * CurriculumDetailsActivity with the course id and its live/record value. setTartActivity starts
 * this screen from any Context.
 */
package com.cysarix.qixueonlineschool.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.ui.base.BaseActivity1;
import com.jiangjun.library.utils.GlideUtils;
import com.jiangjun.library.utils.SharedPreferencesUtil;
import com.jiangjun.library.utils.Validate;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.CurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.home.model.FindOfficeLivePageList;
import com.cysarix.qixueonlineschool.ui.my.adaper.MyLiveListAdapter;
import com.cysarix.qixueonlineschool.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLiveListActivity extends BaseActivity1 implements BaseContract.View {
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    /**
     * Created in init; this activity is its view, so results arrive in onSuccess.
     */
    BasePresenter basePresenter;
    List<FindOfficeLivePageList.DataBean.DatasBean> datasBeans;
    MyLiveListAdapter myLiveListAdapter;
    List<FindOfficeLivePageList.DataBean.DatasBean> lits = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recyclerview layout supplies the list plus the empty-state panel, image and text
        // bound above.
        baseSetContentView(R.layout.recyclerview);
        ButterKnife.bind(this);
        init();
        getData();
    }

    public void init() {
        basePresenter = new BasePresenter<>(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; onSuccess replaces its contents later.
        myLiveListAdapter = new MyLiveListAdapter(R.layout.item_mylivelist,new ArrayList<>());
        myRecyclerView.setAdapter(myLiveListAdapter);
        myRecyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_120));
        //进入课程详情
        myLiveListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item is read from the adapter passed to the listener and cast to the
            // live-course type it holds.
            FindOfficeLivePageList.DataBean.DatasBean datasBean= (FindOfficeLivePageList.DataBean.DatasBean) adapter.getData().get(position);
            // Here userBuyType is always saved as 1, whereas MyCourseActivity stores each item's
            // own type.
            SharedPreferencesUtil.saveData(mContext, "userBuyType",1);
            //进入直播
            CurriculumDetailsActivity.startActivity(mContext, datasBean.getId(),datasBean.getLiveAndRecord());
        });
    }
    public void getData() {
        Map<String, Object> params = new HashMap<>();
        // The path is both the endpoint and the key that onSuccess matches on, so both strings
        // must stay identical.
        basePresenter.getPostData(this, "api/live/findMyOfficeLivePageList", params, true);
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("我的直播课程");
        return true;
    }

    /**
     * The intent carries no extras; the screen loads its data itself in onCreate.
     */
    public static void setTartActivity(Context activity) {
        Intent intent = new Intent(activity, MyLiveListActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void onSuccess(String requestType, Object o) {
        // The untyped result is written to JSON and parsed with a TypeToken into a list of live
        // courses.
        String s = new Gson().toJson(o);
        if ("api/live/findMyOfficeLivePageList".equals(requestType)) {
            Type type = new TypeToken<List<FindOfficeLivePageList.DataBean.DatasBean>>() {}.getType();
            datasBeans = new Gson().fromJson(s, type);
            // Validate.isNotEmpty chooses the view. For example, zero courses hide the list and
            // show the empty panel with its image and message, while one or more courses hide the
            // panel and show the list.
            if(Validate.isNotEmpty(datasBeans)){
                myLiveListAdapter.replaceData(datasBeans);
                layNoorder.setVisibility(View.GONE);
                myRecyclerView.setVisibility(View.VISIBLE);
            }else {
                layNoorder.setVisibility(View.VISIBLE);
                myRecyclerView.setVisibility(View.GONE);
                GlideUtils.loadIMG(this, imgNocontent, R.drawable.zanwuzhibo);
                tevNocontent.setText("您暂时还没有直播哦");
            }

        }
    }

    @Override
    public void onFail(String msg) {

    }
}
