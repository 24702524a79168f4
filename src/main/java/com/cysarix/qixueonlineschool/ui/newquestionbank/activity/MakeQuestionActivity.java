/*
 * Runs a practice paper screen: it loads a user's test paper, shows each question as a swipeable
 * page, records the learner's answers in the shared question list, and on finishing sends the IDs
 * of wrong or unanswered questions to the server. One shared list, qInfoLists, is filled from the
 * paper-info reply and read by the pager adapter, the question-grid overlay and the wrong-question
 * submit. Each request goes through the presenter, and its reply comes back to onSuccess or
 * onFail, chosen by request path. The isSubmit flag switches pages between answering mode and
 * review mode; after a successful submit the pager is rebuilt in review mode. A delayed Handler
 * message moves the pager on after an answer.
 */
package com.cysarix.qixueonlineschool.ui.newquestionbank.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.ui.base.BaseActivity1;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.StringUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.jiangjun.library.widget.PromptDialog;
import com.jiangjun.library.widget.SetTimeDialog;
import com.jiangjun.library.widget.timeselector.Utils.TextUtil;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.adaper.TiliangAdapter;
import com.cysarix.qixueonlineschool.ui.newquestionbank.adapter.QuestionOptionAdapter;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.QInfoList;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.UserTestPaperInfo;
import com.cysarix.qixueonlineschool.utils.DataUtils;
import com.cysarix.qixueonlineschool.utils.HtmlFromUtils;
import com.cysarix.qixueonlineschool.utils.OptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view, so every request started here answers through onSuccess or onFail
 * on this instance.
 */
public class MakeQuestionActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_back)
    RelativeLayout llLeftContainer;
    @BindView(R.id.mq_viewpager)
    ViewPager mqViewpager;
    @BindView(R.id.tev_submit)
    TextView tevSubmit;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.lay_collection)
    LinearLayout layCollection;
    @BindView(R.id.bottom_but)
    RelativeLayout bottomBut;
    @BindView(R.id.lay_noquestion)
    LinearLayout layNoquestion;
    @BindView(R.id.lay_hint)
    LinearLayout layHint;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.tev_look)
    TextView tevLook;
    @BindView(R.id.rey_tiliang)
    RecyclerView reyTiliang;
    @BindView(R.id.lay_tiliang)
    LinearLayout layTiliang;
    @BindView(R.id.tev_endquestion)
    RoundTextView tevEndquestion;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;

    UserTestPaperInfo userTestPaperInfo;
    UserQuestionTitleListInfo userQuestionTitleListInfo;
    BasePresenter basePresenter;
    List<QInfoList> qInfoLists = new ArrayList<>();
    String time;
    /**
     * Index of the page on screen. The page listener, a grid tap and the submit reply update it,
     * and the collect button, overlay highlight and onNextFragment read it.
     */
    private int questIndex = 0;
    /** The question whose collect button was tapped last; its reply updates that question. */
    private int collectIndex;
    /**
     * isShowTiLiang mirrors whether the question-grid overlay (lay plus layTiliang) is open. The
     * back-key handler and the counter toggle read it, so each code path that hides or shows the
     * overlay also sets it.
     */
    Boolean isShowExplanation = false, isShowTiLiang = false;
    /**
     * Only "1" lets option taps record answers and keeps explanations hidden. The batch-save reply
     * sets it to "2", and pages built afterwards read the new value.
     */
    String isSubmit = "1";  //提交状态  -1-未提交，可以选择答案      -2-已提交
    TiliangAdapter tAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_makequestion);
        // Views must be bound before init and the response handlers touch them.
        ButterKnife.bind(this);
        init();
        // getData uses basePresenter, so it has to run after init creates it.
        getData();
    }

    public void init() {
        // The flag is written right after the check, so the hint only appears when the stored
        // value is still blank, which in practice means the first visit.
        if (StringUtil.isBlank(UserConfig.getString("FirstMakeQuestion", ""))) {  //第一次进入，显示提示
            layHint.setVisibility(View.VISIBLE);
        } else {
            layHint.setVisibility(View.GONE);  //再次进入隐藏提示
        }
        UserConfig.putString("FirstMakeQuestion", "true");

        basePresenter = new BasePresenter(this);
        // The overlay lays out one cell per question, six to a row, using the same list as the
        // pager.
        reyTiliang.setLayoutManager(new GridLayoutManager(this, 6));
        tAdapter = new TiliangAdapter(R.layout.tiliang_item, new ArrayList<QInfoList>());
        reyTiliang.setAdapter(tAdapter);
        tAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid position equals the pager index because both adapters get the same list
                // in the same order.
                questIndex = position;
                mqViewpager.setCurrentItem(questIndex);
                isShowTiLiang = false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Expects the launching intent to carry a serialized "info" object. "time" is passed through
     * to the request as it stands.
     */
    public void getData() {
        userQuestionTitleListInfo = (UserQuestionTitleListInfo) getIntent().getSerializableExtra("info");
        time = getIntent().getStringExtra("time");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("questionParentId", userQuestionTitleListInfo.getQuestionParentId());
        hashMap.put("questionTitleId", userQuestionTitleListInfo.getId());
        hashMap.put("time", time);
        basePresenter.getPostData(this, "/api/userCenter/findUserTestPaperInfo", hashMap, true);
    }

    /**
     * Collects comma-terminated IDs of wrong answers. For example, if questions 7 and 9 are wrong,
     * the string sent is "7,9,". If nothing qualifies, an empty string is sent.
     */
    public void saveWrongQuestion() {
        StringBuffer questionInfoIdIds = new StringBuffer();
        for (int i = 0; i < qInfoLists.size(); i++) {
            QInfoList questionInfo = qInfoLists.get(i);
            // Questions are appended in the fixed order of the four paper lists, so type 4
            // questions come last. The loop therefore stops at the first of them and grades none
            // of them.
            if (questionInfo.getType() == 4) {
                break;
            }
            // A question with no recorded answer counts as wrong. A question with an answer but no
            // stored correct answer is never added.
            if (TextUtil.isEmpty(questionInfo.getStudentAnswer())) {
                questionInfoIdIds.append(questionInfo.getId() + ",");
            } else if (!TextUtil.isEmpty(questionInfo.getAnswer())) {
                // Multi-letter answers go through OptionUtils.isSameAnswer. Single letters are compared
                // exactly.
                if (questionInfo.getStudentAnswer().length() > 1) {
                    if (!OptionUtils.isSameAnswer(questionInfo.getStudentAnswer(), questionInfo.getAnswer())) {
                        questionInfoIdIds.append(questionInfo.getId() + ",");
                    }
                } else {
                    if (!questionInfo.getStudentAnswer().equals(questionInfo.getAnswer())) {
                        questionInfoIdIds.append(questionInfo.getId() + ",");
                    }
                }
            }
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("questionInfoIdList", questionInfoIdIds.toString());
        // The reply is handled in onSuccess under this path and switches the screen into review
        // mode.
        hashMap.put("type", "2");   //1-表示手动收藏   2-表示错题收藏
        basePresenter.getPostData(this, "/api/userCenter/batchSaveUserQuestion", hashMap, true);
    }

    @Override
    public void onSuccess(String url, Object t) {
        // Replies are told apart only by the request path they were sent to.
        if (url.equals("/api/userCenter/findUserTestPaperInfo")) {
            // Converting the untyped reply object back to JSON lets Gson map it onto the typed
            // paper model.
            userTestPaperInfo = new Gson().fromJson(new Gson().toJson(t), UserTestPaperInfo.class);
            // The order of these four additions fixes the page order, the grid order and the order
            // saveWrongQuestion walks.
            qInfoLists.addAll(userTestPaperInfo.danxtInfoList);
            qInfoLists.addAll(userTestPaperInfo.duoxtInfoList);
            qInfoLists.addAll(userTestPaperInfo.pdtInfoList);
            qInfoLists.addAll(userTestPaperInfo.jdtInfoList);

            // The collect icon starts from the first question's state because the pager opens on
            // page 0.
            if (qInfoLists.size() > 0) {
                if (qInfoLists.get(0).getCollectType() == 1) {
                    setCollectionType(true);
                } else {
                    setCollectionType(false);
                }
            } else {
                // With no questions the pager is hidden, but the counter below still shows "1/0".
                layNoquestion.setVisibility(View.VISIBLE);
                layBottom.setVisibility(View.GONE);
                mqViewpager.setVisibility(View.GONE);
            }
            tAdapter.replaceData(qInfoLists);
            mqViewpager.setAdapter(new MyViewPagerAdapter(qInfoLists));
            tevLook.setText("1/" + qInfoLists.size());
            // The listener keeps questIndex, the "n/total" counter and the collect icon in step
            // with the page the user swipes to.
            mqViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    questIndex = position;
                    tevLook.setText((position + 1) + "/" + qInfoLists.size());
                    if (qInfoLists.get(questIndex).getCollectType() == 1) {
                        setCollectionType(true);
                    } else {
                        setCollectionType(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else if (url.equals("/api/userCenter/delUserQuestion")) {
            // collectIndex is used instead of questIndex because the user may swipe away before
            // the reply arrives. 2 marks the question as not collected and 1 as collected.
            qInfoLists.get(collectIndex).setCollectType(2);
            ToastUtils.Toast(this, "取消收藏成功");
        } else if (url.equals("/api/userCenter/saveUserQuestion")) {
            qInfoLists.get(collectIndex).setCollectType(1);
            ToastUtils.Toast(this, "收藏成功");
        } else if (url.equals("/api/userCenter/batchSaveUserQuestion")) {
            ToastUtils.Toast(this, "提交成功");
            // From now on, pages built by the new adapter show explanations, and option taps no
            // longer change answers.
            isSubmit = "2";
            if (qInfoLists.size() > 0) {
                if (qInfoLists.get(0).getCollectType() == 1) {
                    setCollectionType(true);
                } else {
                    setCollectionType(false);
                }
            }
            // The grid is refreshed so the overlay reflects the answers now stored in the list.
            tAdapter.replaceData(qInfoLists);
            // A new adapter returns the pager to the first page, so the index, counter and icon are
            // reset to question 1.
            mqViewpager.setAdapter(new MyViewPagerAdapter(qInfoLists));
            questIndex = 0;
            tevLook.setText("1/" + qInfoLists.size());
            tevEndquestion.setVisibility(View.GONE);


        }
    }

    /**
     * Changes only the icon. The model's collect type changes only when a collect request
     * succeeds.
     */
    public void setCollectionType(Boolean clickColl) {
        imgCollection.setImageResource(clickColl ? R.drawable.shoucanged : R.drawable.shoucang);
    }

    @Override
    public void onFail(String msg) {
        // The failure message comes from the presenter and is shown as it is.
        ToastUtils.Toast(this, msg);
        // A failed collect leaves the model as it was, so the icon shows the model again.
        if (qInfoLists.size() > 0) {
            // This reads the page now on screen, which can differ from collectIndex if the user
            // swiped while the request was pending.
            setCollectionType(qInfoLists.get(questIndex).getCollectType() == 1);
        }
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @OnClick({R.id.ll_back, R.id.lay_collection, R.id.lay_hint, R.id.tev_look, R.id.lay, R.id.tev_endquestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.lay_collection:
                // The index is stored before the request so the reply updates this question even
                // if the page changes in between.
                collectIndex = questIndex;
                if (qInfoLists.get(questIndex).getCollectType() == 1) {
                    // The icon flips at once; onSuccess then updates the model, or onFail puts the
                    // icon back.
                    setCollectionType(false);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("questionInfoId", qInfoLists.get(questIndex).getId());
                    hashMap.put("type", "1");  //1-表述手动收藏   2-表示错题收藏
                    basePresenter.getPostData(this, "/api/userCenter/delUserQuestion", hashMap, false);
                } else {
                    setCollectionType(true);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("questionInfoId", qInfoLists.get(questIndex).getId());
                    hashMap.put("type", "1");  //1-表述手动收藏   2-表示错题收藏
                    basePresenter.getPostData(this, "/api/userCenter/saveUserQuestion", hashMap, false);
                }
                break;
            case R.id.lay_hint:
                Log.d("tag", "点击了");
                layHint.setVisibility(View.GONE);
                break;
            case R.id.tev_look:
                // The counter text doubles as the toggle for the question-grid overlay.
                if (isShowTiLiang) {
                    isShowTiLiang = false;
                    lay.setVisibility(View.GONE);
                    layTiliang.setVisibility(View.GONE);
                } else {
                    lay.setVisibility(View.VISIBLE);
                    isShowTiLiang = true;
                    // The current index is passed before the refresh so the grid redraws with this
                    // question as its position.
                    tAdapter.setPos(questIndex);
                    tAdapter.notifyDataSetChanged();
                    layTiliang.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lay:
                // Tapping the dimmed layer outside the grid closes the overlay.
                isShowTiLiang = false;
                lay.setVisibility(View.GONE);
                layTiliang.setVisibility(View.GONE);
                break;
            case R.id.tev_endquestion:
                new PromptDialog(mContext, "您确定要结束答题？", new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(String content, int type) {
                        // Only the dialog's type 1 starts the submit; any other value leaves the
                        // paper open.
                        if (type == 1) {
                            saveWrongQuestion();
                        }
                    }
                }).showDialog();
                break;
        }
    }

    @OnClick(R.id.lay_collection)
    public void onViewClicked() {
    }

    /**
     * Builds one page per question from the shared list and writes answers straight into those
     * list items, so the grid and the submit see them without copying.
     */
    public class MyViewPagerAdapter extends PagerAdapter implements QuestionOptionAdapter.getAnswer {
        List<QInfoList> qInfoLists;
        /**
         * These view fields are overwritten by each instantiateItem call, so they always hold the
         * most recently built page. Listeners set up here capture position, type and the local
         * option adapter instead of reading these fields later.
         */
        TextView tevQuestionDescription, confirm, answer, tevExplanation;
        RecyclerView myRecyclerView;
        LinearLayout layExplanation;
        EditText qstudentanswer;

        public MyViewPagerAdapter(List<QInfoList> qInfoLists) {
            this.qInfoLists = qInfoLists;
        }

        @Override
        public int getCount() {
            return qInfoLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * ViewPager also builds neighbouring pages in advance, so this method can run for several
         * positions before the user sees them.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(MakeQuestionActivity.this, R.layout.makequestion_item, null);
            tevQuestionDescription = view.findViewById(R.id.tev_questionDescription);
            confirm = view.findViewById(R.id.tev_confirm);
            myRecyclerView = view.findViewById(R.id.my_recyclerView);
            layExplanation = view.findViewById(R.id.lay_explanation);
            answer = view.findViewById(R.id.tev_answer);
            qstudentanswer = view.findViewById(R.id.edt_studentanswer);
            tevExplanation = view.findViewById(R.id.tev_explanation);

            tevQuestionDescription.setTag(position);
            myRecyclerView.setTag(position);
            tevExplanation.setTag(position);
            answer.setTag(position);
            layExplanation.setTag(position);
            qstudentanswer.setTag(position);
            confirm.setTag(position);
            // Must run after layExplanation is looked up above, because it changes the visibility
            // of that page's explanation block.
            hideExplanation(isSubmit);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // isSubmit is passed as it is at build time, so pages built before and after
            // submitting behave differently.
            final QuestionOptionAdapter questionOptionAdapter = new QuestionOptionAdapter(MakeQuestionActivity.this, R.layout.option_item, qInfoLists.get(position).getOptionList(), this, isSubmit);
            myRecyclerView.setAdapter(questionOptionAdapter);

            //按题型显示确认按钮和答案输入框
            int type = qInfoLists.get(position).getType();
            if (type == 2) {  //多选题
                confirm.setVisibility(View.VISIBLE);
                qstudentanswer.setVisibility(View.GONE);
            } else if (type == 4) {  //问答题
                confirm.setVisibility(View.VISIBLE);
                qstudentanswer.setVisibility(View.VISIBLE);
                // Setting the saved text before the watcher is added keeps this restore from being
                // written back as an edit.
                qstudentanswer.setText(qInfoLists.get(position).getStudentAnswer());
            } else if (type == 1 || type == 3) {   //是非题，单选题
                confirm.setVisibility(View.GONE);
                qstudentanswer.setVisibility(View.GONE);
            }

            //设置学生答案
            qstudentanswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // position is captured from this call, so each page's text box writes only
                    // into its own question.
                    qInfoLists.get(position).setStudentAnswer(s.toString());
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For the multi-select type, confirm just moves on, because picks are already
                    // stored by the option taps.
                    if (type == 2) {   //多选题进入下一题
                        onNextFragment();
                    } else if (type == 4) { //问答题输入分数界面

                        // Inside the callback, type is the dialog's own parameter, which hides the
                        // question type. The entered score is only checked for blankness and not
                        // stored anywhere here.
                        new SetTimeDialog(mContext, "请填写本题分数：", new SetTimeDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int type) {
                                if (type == 1) {
                                    if ("".equals(content.trim())) {
                                        ToastUtils.Toast(mContext, "分数不能为空");
                                    } else {
                                        onNextFragment();
                                    }
                                }
                            }
                        }).showDialog();
                    }
                }
            });


            questionOptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                    // In review mode ("2") taps are ignored, so stored answers stay as they were.
                    if ("1".equals(isSubmit)) {
                        if (type == 1 || type == 3) {    //单选题选择答案自动滑动到下一题
                            // The option's row index is turned into its letter, and that one
                            // letter replaces any earlier pick.
                            qInfoLists.get(position).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(pos)));
                            questionOptionAdapter.setStuAnswer(OptionUtils.numberToLetter(String.valueOf(pos)));
                            onNextFragment();
                        } else if (type == 2) {
                            // The question's answer and the adapter's answer are updated
                            // separately, which is why the two can differ in format.
                            if (TextUtil.isEmpty(qInfoLists.get(position).getStudentAnswer())) {
                                qInfoLists.get(position).setStudentAnswer(OptionUtils.numberToLetter(String.valueOf(pos)));
                                questionOptionAdapter.setStuAnswer(OptionUtils.numberToLetter(String.valueOf(pos)));
                            } else {
                                // The contains check toggles a pick: a letter already present is
                                // removed, and one not present is appended.
                                if (qInfoLists.get(position).getStudentAnswer().contains(OptionUtils.numberToLetter(String.valueOf(pos)))) {
                                    qInfoLists.get(position).setStudentAnswer(qInfoLists.get(position).getStudentAnswer().replace(OptionUtils.numberToLetter(String.valueOf(pos)), ""));
                                } else {
                                    // The question stores picks comma-separated, but the adapter
                                    // copy has no separator. With letters x then y, the
                                    // question holds "x,y" and the adapter "xy". Removing a letter
                                    // leaves its comma in place.
                                    qInfoLists.get(position).setStudentAnswer(qInfoLists.get(position).getStudentAnswer() + "," + OptionUtils.numberToLetter(String.valueOf(pos)));
                                }

                                if (questionOptionAdapter.getStuAnswer().contains(OptionUtils.numberToLetter(String.valueOf(pos)))) {
                                    questionOptionAdapter.setStuAnswer(questionOptionAdapter.getStuAnswer().replace(OptionUtils.numberToLetter(String.valueOf(pos)), ""));
                                } else {
                                    questionOptionAdapter.setStuAnswer(questionOptionAdapter.getStuAnswer() + OptionUtils.numberToLetter(String.valueOf(pos)));
                                }
                            }
                            // The log prints the page position, not the chosen letter.
                            Log.d("tag", "学生选中的答案是=====" + position);
                        }
                    }
                }

            });

            // The question type label is drawn as a coloured badge in front of the description
            // HTML.
            String questionDescription = qInfoLists.get(position).getQuestionDescription();
            String descriptionType = "";
            // Descriptions of five characters or fewer are never checked for a leading "<p>" and
            // go through unchanged.
            if (questionDescription.length() > 5) {
                if ("<p>".equals(questionDescription.substring(0, 3))) {
                    // Only the leading "<p>" is dropped, since the type label opens that paragraph.
                    // For example, "<p>a</p><p>b</p>" becomes "a</p><p>b</p>" after the label.
                    descriptionType = "<p><span  style=\"background:#447CF9; color:#ffffff\" >" + "&nbsp;" + DataUtils.getQuestionType(type) + "&nbsp;</span>" + "&nbsp;" + questionDescription.substring(3);
                } else {
                    descriptionType = "<p><span  style=\"background:#447CF9; color:#ffffff\" >" + "&nbsp;" + DataUtils.getQuestionType(type) + "&nbsp;</span>" + "&nbsp;" + questionDescription;
                }
            } else {
                descriptionType = "<p><span  style=\"background:#447CF9; color:#ffffff\" >" + "&nbsp;" + DataUtils.getQuestionType(type) + "&nbsp;</span>" + "&nbsp;" + questionDescription;
            }
            HtmlFromUtils.setTextFromHtml(MakeQuestionActivity.this, tevQuestionDescription, descriptionType);
            // The explanation HTML is filled in even before submitting; hideExplanation decides
            // whether it is visible.
            HtmlFromUtils.setTextFromHtml(MakeQuestionActivity.this, tevExplanation, qInfoLists.get(position).getQuestionAnswer());

            //设置题目答案
            StringBuffer stringBuffer = new StringBuffer();
            // Derives the correct answer from the options' whetherRightKey flags and stores it on
            // the question, where saveWrongQuestion later reads it.
            for (int j = 0; j < qInfoLists.get(position).getOptionList().size(); j++) {
                // For single-answer types, the first flagged option wins. For example, if only the
                // option at index 2 is flagged, the answer becomes that index's letter and the
                // loop stops.
                if (type == 1 || type == 3) {//判断题及单选题答案赋值
                    QInfoList.OptionListBean bean = qInfoLists.get(position).getOptionList().get(j);
                    if (bean.getWhetherRightKey() == 1) {
                        qInfoLists.get(position).setAnswer(OptionUtils.numberToLetter(String.valueOf(j)));
                        break;
                    }
                } else if (type == 2) {   //多选题答案赋值
                    QInfoList.OptionListBean bean = qInfoLists.get(position).getOptionList().get(j);
                    if (bean.getWhetherRightKey() == 1) {
                        if (TextUtil.isEmpty(qInfoLists.get(position).getAnswer())) {
                            qInfoLists.get(position).setAnswer(OptionUtils.numberToLetter(String.valueOf(j)));
                        } else {
                            // Pages can be built again after a swipe away and back, so letters
                            // already in the stored answer are skipped instead of added twice.
                            if (!qInfoLists.get(position).getAnswer().contains(OptionUtils.numberToLetter(String.valueOf(j)))) {
                                qInfoLists.get(position).setAnswer(qInfoLists.get(position).getAnswer() + OptionUtils.numberToLetter(String.valueOf(j)));
                            }
                        }
                    }
                }
            }
            // The label shows whatever was derived above; if no option is flagged and nothing was
            // stored earlier, the model's value is shown as it is.
            answer.setText("【正确答案】 " + qInfoLists.get(position).getAnswer());

            List<QInfoList.OptionListBean> optionList = qInfoLists.get(position).getOptionList();

            // The type and the saved answer are handed to the option adapter so it can restore the
            // learner's earlier picks when a page is rebuilt.
            questionOptionAdapter.setQuType(type);
            questionOptionAdapter.replaceData(optionList);
            questionOptionAdapter.setStuAnswer(qInfoLists.get(position).getStudentAnswer());


            // Returning the page view itself matches isViewFromObject, which compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Destroyed pages lose their views, but answers survive because they live in the
            // shared question list.
            container.removeView((View) object);
        }

        @Override
        public void setAnswert(int pos) {

        }

        /**
         * Also resets isShowExplanation to false every time a page is built.
         */
        public void hideExplanation(String showMode) {  //未提交时隐藏解析，提交后显示解析
            isShowExplanation = false;
            if ("1".equals(showMode)) {
                layExplanation.setVisibility(View.GONE);
            } else {
                layExplanation.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each message carries the target page index in what; no other message type is sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The jump is made without animation, one second after an answer.
            mqViewpager.setCurrentItem(msg.what, false);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page change still pending must not reach the pager of a finished screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Called after a single-answer tap, a multi-select confirm or an accepted score.
     */
    public void onNextFragment() {
        int i = questIndex + 1;
        // On the last question, i equals the list size. ViewPager limits the index to its last
        // page, so the pager stays where it is.
        if (i <= qInfoLists.size()) {
            handler.sendEmptyMessageDelayed(i, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the overlay is open, any key only closes it and is consumed, so back does not
        // leave the screen.
        if (isShowTiLiang) {
            isShowTiLiang = false;
            lay.setVisibility(View.GONE);
            layTiliang.setVisibility(View.GONE);
            return true;
        }
        // The listed keys are consumed, so for example the volume keys do nothing while this
        // screen has focus.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CALL://拦截电话键
            case KeyEvent.KEYCODE_HOME://拦截Home键
            case KeyEvent.KEYCODE_VOLUME_UP://拦截调大音量的键
            case KeyEvent.KEYCODE_VOLUME_DOWN://拦截降低音量的键
            case KeyEvent.KEYCODE_SYM:
            case KeyEvent.KEYCODE_STAR:
                return true;
            //拦截返回键
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
