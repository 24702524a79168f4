/*
 * Lists the user's question banks and opens MyQuestionBankActivity when a row's child view is
 * tapped. init builds the presenter, the list and the adapter. loadData POSTs findUserQuestionList
 * with no parameters through that presenter, so init must have run first. The presenter answers
 * through onSuccess, which replaces the adapter's rows, or through onFail, which shows the
 * message.
 */
package com.cysarix.qixueonlineschool.ui.newquestionbank;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.ui.base.BaseLazyLoadFragment;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.adapter.MyQuestionBankAdapter;
import com.cysarix.qixueonlineschool.ui.home.model.FindUserQuestionList;
import com.cysarix.qixueonlineschool.ui.my.activity.MyQuestionBankActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Question bank tab: the user's question banks; "study" opens MyQuestionBankActivity.
 */
public class NewQuestionBankFragment extends BaseLazyLoadFragment implements BaseContract.View {

    MyQuestionBankAdapter adapter;
    BasePresenter basePresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_new_question_bank;
    }

    @Override
    protected void init() {
        basePresenter = new BasePresenter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyQuestionBankAdapter();
        recyclerView.setAdapter(adapter);
        // Every child click opens the same screen, and neither the tapped position nor the bank is
        // passed on.
        adapter.setOnItemChildClickListener((a, view, position) -> startActivity(new Intent(mContext, MyQuestionBankActivity.class)));
    }

    @Override
    protected void loadData() {
        basePresenter.getPostData(mContext, "api/userCenter/findUserQuestionList", new HashMap<>(), false);
    }

    @Override
    public void onSuccess(String url, Object data) {
        Gson gson = new Gson();
        // data arrives as an untyped object, so it is written back to JSON and read again as a
        // typed list. The TypeToken keeps the element type that erasure would otherwise drop.
        List<FindUserQuestionList.DataBean> list = gson.fromJson(gson.toJson(data), new TypeToken<List<FindUserQuestionList.DataBean>>() {
        }.getType());
        adapter.setNewData(list);
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.Toast(mContext, msg);
    }
}
