package com.cysarix.qixueonlineschool.ui.newquestionbank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.newquestionbank.activity.MakeQuestionActivity;
import com.cysarix.qixueonlineschool.ui.newquestionbank.adapter.QuestionTitleAdapter;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;

import java.util.List;
import java.util.Map;

/**
 * A list of papers; a tapped paper opens MakeQuestionActivity with "info" and "time".
 * Subclasses send the request. The adapter and presenter exist from construction, so a request
 * made before the view is created still fills the list.
 */
public abstract class PaperListFragment extends Fragment implements BaseContract.View {

    final QuestionTitleAdapter adapter = new QuestionTitleAdapter();
    final BasePresenter basePresenter = new BasePresenter(this);
    /** Sent as "time" with the paper (MakeQuestionActivity forwards it to findUserTestPaperInfo). */
    String time;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_paper_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(getActivity(), MakeQuestionActivity.class);
            intent.putExtra("info", adapter.getItem(position));
            intent.putExtra("time", time);
            startActivity(intent);
        });
        return recyclerView;
    }

    /** POSTs a paper-list request; every answer of this presenter is a paper list. */
    void request(String path, Map<String, Object> params) {
        basePresenter.getPostData(getActivity(), path, params, false);
    }

    @Override
    public void onSuccess(String url, Object data) {
        Gson gson = new Gson();
        List<UserQuestionTitleListInfo> list = gson.fromJson(gson.toJson(data), new TypeToken<List<UserQuestionTitleListInfo>>() {
        }.getType());
        adapter.setNewData(list);
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.Toast(getActivity(), msg);
    }
}
