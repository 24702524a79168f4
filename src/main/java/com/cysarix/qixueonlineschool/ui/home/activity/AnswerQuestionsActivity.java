/*
 * Shows the signed-in user's questions for one class, identified by classParentId from the
 * launching intent, and lets the user add and delete them. findViews builds the list and a header
 * view that holds the input box, a character counter and a submit button; initData then loads the
 * list. Pull-to-refresh, a successful add and a successful delete all reload the list through
 * findUserClassQuestion, which replaces the adapter's data. Add and delete each ask for
 * confirmation first, and the request is sent only when the dialog reports which == 1.
 */
package com.cysarix.qixueonlineschool.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.StringUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.jiangjun.library.widget.PromptDialog;
import com.ruffian.library.widget.REditText;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.adapter.AnswerQuestionsAdapter;
import com.cysarix.qixueonlineschool.ui.home.model.FindUserClassQuestion;
import com.cysarix.qixueonlineschool.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class AnswerQuestionsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
  private RecyclerView recyclerView;
  private SwipeRefreshLayout swipe_view;

  private TextView tv_questions, tev_num;
  private REditText et_content;

  private AnswerQuestionsAdapter adapter;

  /**
   * Read once in findViews and sent with both the list and the add request; it is null when the
   * intent lacks the extra.
   */
  private String classParentId;

  @Override
  protected int setLayoutRes() {
    return R.layout.activity_answer_questions;
  }

  @Override
  protected void findViews(@Nullable Bundle savedInstanceState) {
    // The header is inflated without a parent, so its views have to be found through headView
    // rather than through the activity layout.
    View headView = View.inflate(mContext, R.layout.view_answer_questions_activity, null);
    classParentId = getIntent().getStringExtra("classParentId");

    recyclerView = findViewById(R.id.recyclerView);
    swipe_view = findViewById(R.id.swipe_view);
    tev_num = headView.findViewById(R.id.tev_num);

    swipe_view.setOnRefreshListener(this);
    swipe_view.setColorSchemeResources(R.color.mainColor);

    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid));

    adapter = new AnswerQuestionsAdapter();

    recyclerView.setAdapter(adapter);
    adapter.addHeaderView(headView);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is passed to isFastDoubleClick, so each row's repeat taps are judged on
        // their own.
        if (!ButtonUtils.isFastDoubleClick(position)) {
          // The item is fetched before the switch so that the dialog lambda can capture it for
          // delQuestion.
          FindUserClassQuestion.DataBean bean = AnswerQuestionsActivity.this.adapter.getItem(position);
          switch (view.getId()) {
            case R.id.tv_delete:
              PromptDialog promptDialog = new PromptDialog(mContext, "请确认删除该问题？", (dialogInterface, which) -> {
                if (which == 1) {
                  delQuestion(bean.getId());
                }
              });
              promptDialog.showDialog();
              break;
          }
        }
      }
    });

    tv_questions = headView.findViewById(R.id.tv_questions);
    et_content = headView.findViewById(R.id.et_content);

    et_content.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Shows the current length, for example 12 characters gives "12/60 字". The 60 is only
        // display text, because this watcher does not limit input.
        tev_num.setText(s.length() + "/60 字");
      }
    });
    tv_questions.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!ButtonUtils.isFastDoubleClick()) {
          // The text is trimmed before both checks. For "   hello   " the trimmed length is 5, so
          // the blank check passes and the under-10 message is shown.
          if (StringUtil.isBlank(et_content.getText().toString().trim())) {
            ToastUtils.Toast(mContext, "请输入您的问题");
          } else if (et_content.getText().toString().trim().length() < 10) {
            ToastUtils.Toast(mContext, "您的问题不能少于十个字");
          } else {
            PromptDialog promptDialog = new PromptDialog(mContext, "请确认提交该问题？", (dialogInterface, which) -> {
              if (which == 1) {
                // The box is read again when the user confirms, so edits made while the dialog is
                // open are what gets sent.
                addQuestion(et_content.getText().toString().trim());
              }
            });
            promptDialog.showDialog();
          }
        }
      }
    });
    // Keeps the header, and with it the input box, visible when the list is empty and an empty
    // view is shown.
    adapter.setHeaderFooterEmpty(true, true);
  }

  /**
   * Sends the delete request; on success it reloads the whole list instead of removing the row
   * locally.
   */
  private void delQuestion(String questionId) {
    Map<String, Object> map = new HashMap<>();
    map.put("questionId", questionId);
    NovateUtils.getInstance().Post(mContext, "api/class/delQuestion", map, false, new NovateUtils.setRequestReturn<Object>() {
      @Override
      public void onError(com.tamic.novate.Throwable e) {
        ToastUtils.Toast(mContext, e.getMessage());
      }

      @Override
      public void onSuccee(Object o) {
        ToastUtils.Toast(mContext, "删除成功");
        findUserClassQuestion();
      }
    });
  }

  private void addQuestion(String text) {
    Map<String, Object> map = new HashMap<>();
    map.put("classParentId", classParentId);
    map.put("questionContent", text);
    NovateUtils.getInstance().Post(mContext, "api/class/addQuestion", map, false, new NovateUtils.setRequestReturn<Object>() {
      @Override
      public void onError(com.tamic.novate.Throwable e) {
        ToastUtils.Toast(mContext, e.getMessage());
      }

      @Override
      public void onSuccee(Object o) {
        ToastUtils.Toast(mContext, "提交成功");
        // The input is cleared only after the server accepts the question, so a failed submit
        // keeps the text for another try.
        AnswerQuestionsActivity.this.et_content.setText("");
        findUserClassQuestion();
      }
    });
  }

  @Override
  protected boolean isShowTitleView() {
    // Sets the title text as a side effect, and returning true tells the base class to show the
    // title bar.
    commonTitleView.setLeftString("提问");

    return true;
  }

  @Override
  protected void initData() {
    findUserClassQuestion();
  }

  /**
   * Loads the questions for classParentId and swaps them in with setNewData. The refresh spinner
   * is stopped on both success and error, so a failed pull-to-refresh does not keep spinning.
   */
  private void findUserClassQuestion() {
    Map<String, Object> map = new HashMap<>();
    map.put("classParentId", classParentId);
    NovateUtils.getInstance().Post(mContext, "api/class/findUserClassQuestion", map, false, new NovateUtils.setRequestReturn<FindUserClassQuestion>() {
      @Override
      public void onError(com.tamic.novate.Throwable e) {
        ToastUtils.Toast(mContext, e.getMessage());
        if (swipe_view.isRefreshing()) {
          swipe_view.setRefreshing(false);
        }
      }

      @Override
      public void onSuccee(FindUserClassQuestion findUserClassQuestion) {
        adapter.setNewData(findUserClassQuestion.getData());
        if (swipe_view.isRefreshing()) {
          swipe_view.setRefreshing(false);
        }
      }
    });
  }

  @Override
  public void onRefresh() {
    findUserClassQuestion();
  }

  /**
   * Launches this screen with the class id it reads in findViews.
   */
  public static void setTartActivity(Context context, String classParentId) {
    Intent intent = new Intent(context, AnswerQuestionsActivity.class);
    intent.putExtra("classParentId", classParentId);
    context.startActivity(intent);
  }
}
