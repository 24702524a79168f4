/*
 * Shows a three-level picker (parent category, then subject, then question type), each level a
 * horizontal row, and routes the chosen type to one of two fragments. onCreate attaches both
 * fragments and wires the rows in init, then getData posts one request. onSuccess parses the reply
 * into parentQuestionData, and setData selects the first entry at each level in turn: setData,
 * setData2, setData3, then getQuestionData. A click on any row starts the same cascade from that
 * level down. threeClassifyId, questionParentId and questionTypeId are shared state set along the
 * way and read by getQuestionData, so they must be set before it runs.
 */
package com.cysarix.qixueonlineschool.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.ui.base.BaseActivity1;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.adaper.ClassParentQuestionAdapter;
import com.cysarix.qixueonlineschool.ui.my.adaper.QuestionTypeAdapter;
import com.cysarix.qixueonlineschool.ui.my.adaper.SubjectAdapter;
import com.cysarix.qixueonlineschool.ui.my.model.ClassParentQuestionListBean;
import com.cysarix.qixueonlineschool.ui.my.model.QuestionTypeNameBean;
import com.cysarix.qixueonlineschool.ui.my.model.ThreeClassifyListBean;
import com.cysarix.qixueonlineschool.ui.newquestionbank.fragment.QuestionListFragment;
import com.cysarix.qixueonlineschool.ui.newquestionbank.fragment.WrongQuestionFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyQuestionBankActivity extends BaseActivity1 implements BaseContract.View{


    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.fragment_wrongcontainer)
    FrameLayout wrongcontainer;
    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.tv_twoclassifyname)
    TextView tvTwoclassifyname;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noquestion)
    LinearLayout layNoquestion;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * The three adapters back recyclerView1, recyclerView2 and recyclerView3 in that order, and
     * each keeps its own highlighted position via setPostion.
     */
    ClassParentQuestionAdapter cAdapter;
    SubjectAdapter sAdapter;

    /**
     * The parsed server reply. It stays null until onSuccess runs, so the parent-row click handler
     * relies on the rows being filled only from it.
     */
    List<ClassParentQuestionListBean> parentQuestionData;
    QuestionTypeAdapter qAdapter;

    BasePresenter basePresenter;
    QuestionListFragment questionListFragment;
    WrongQuestionFragment wrongQuestionFragment;


    String threeClassifyId,questionParentId;//提交参数传入
    List<ThreeClassifyListBean> tBeanList;//周期可以学科的数据
    ThreeClassifyListBean tBean;//当前选中的学科

    String questionTypeId;//题型id
    QuestionTypeNameBean questionTypeNameBean;//题型id、父id


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_myquestionbank);
        ButterKnife.bind(this);

        init();
        getData();

    }


    public void init(){
        // Both fragments are created once and reused. Later selections only call their getData
        // methods and never replace them.
        questionListFragment = QuestionListFragment.getInstance("1","","");
        wrongQuestionFragment  = WrongQuestionFragment.getInstance(this);
        // Each fragment gets its own container. getQuestionData then shows one container and hides
        // the other instead of swapping fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,questionListFragment).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_wrongcontainer,wrongQuestionFragment).commit();
        // This must exist before getData runs, which is why onCreate calls init before getData.
        basePresenter = new BasePresenter(this);

        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView1.setLayoutManager(manager);
        cAdapter=new ClassParentQuestionAdapter(R.layout.item_threecategory,new ArrayList<>());
        recyclerView1.setAdapter(cAdapter);
        cAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A parent click updates the label and hands that parent's subjects to setData2,
                // which resets the subject and type rows to their first entries.
                cAdapter.setPostion(i);
                tvTwoclassifyname.setText("("+parentQuestionData.get(i).getTwoClassifyName()+")");
                setData2(parentQuestionData.get(i).getThreeClassifyList());
            }
        });

        LinearLayoutManager manager2=new LinearLayoutManager(mContext);
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView2.setLayoutManager(manager2);
        sAdapter=new SubjectAdapter(R.layout.item_subject,new ArrayList<>());
        recyclerView2.setAdapter(sAdapter);
        sAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                sAdapter.setPostion(i);
                // Sets the ids straight from tBeanList, which must be the list shown in row 2 for
                // index i to match. If the subject's type list is empty, setData3 changes nothing,
                // so row 3 and the fragments keep their earlier content.
                threeClassifyId = tBeanList.get(i).getThreeClassifyId();
                questionParentId = tBeanList.get(i).getQuestionParentId();
                setData3(tBeanList.get(i).getQuestionTypeVOList());
            }
        });

        LinearLayoutManager manager3=new LinearLayoutManager(mContext);
        manager3.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView3.setLayoutManager(manager3);
        qAdapter=new QuestionTypeAdapter(R.layout.item_threecategory,new ArrayList<>());
        recyclerView3.setAdapter(qAdapter);
        qAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                qAdapter.setPostion(i);
                // The clicked bean is read from the adapter's own data, so it always matches what
                // row 3 shows.
                questionTypeNameBean = (QuestionTypeNameBean) adapter.getData().get(i);
                questionTypeId=questionTypeNameBean.getId();
                getQuestionData(questionTypeNameBean.getQuestionTypeName());
            }
        });

    }

    public void  getData(){
        HashMap<String, Object> query=new HashMap<>();
        // Sends an empty query. The reply comes back through onSuccess, which matches it by this
        // same url string.
        basePresenter.getPostData(MyQuestionBankActivity.this, "/api/userCenter/findUserClassParentQuestionList", query, false);
    }

    @Override
    public void onSuccess(String url,Object data) {
        Gson gson=new Gson();
        // The presenter hands back an untyped Object, so it is turned back into JSON and then
        // parsed into the bean list.
        String json=gson.toJson(data);
        if(url.equals("/api/userCenter/findUserClassParentQuestionList")){
            // The anonymous TypeToken subclass captures the full generic type
            // List<ClassParentQuestionListBean>, which Gson needs to build typed elements rather
            // than maps.
            Type type = new TypeToken<List<ClassParentQuestionListBean>>() {
            }.getType();
            parentQuestionData = new Gson().fromJson(json, type);
            setData();
        }
    }

    /**
     * Failures are ignored, so the rows stay empty and parentQuestionData stays null.
     */
    @Override
    public void onFail(String v) {

    }


    /**
     * 更换父课程
     */
    public void setData(){
        // An empty reply leaves the screen untouched. With one or more parents, the first is
        // preselected, for example its name shown as "(name)".
        if(parentQuestionData.size()>0){
            tvTwoclassifyname.setText("("+parentQuestionData.get(0).getTwoClassifyName()+")");
            cAdapter.replaceData(parentQuestionData);
            // Set even when that list is empty. In that case the subject row keeps its old
            // contents.
            tBeanList=parentQuestionData.get(0).getThreeClassifyList();
            if(tBeanList.size()>0){
                setData2(tBeanList);
            }
        }
    }

    /**
     * 课程选中后处理数据
     */
    public void setData2(List<ThreeClassifyListBean> data){
        if(data.size()>0){
            // tBeanList takes data only when it is not empty, so it always matches the shown row 2.
            tBeanList=data;
            tBean=data.get(0);

            threeClassifyId=tBean.getThreeClassifyId();
            questionParentId=tBean.getQuestionParentId();

            // Resets the highlight to the first subject so it matches tBean, which the ids above
            // were read from.
            sAdapter.setPostion(0);
            sAdapter.replaceData(data);
            recyclerView2.scrollToPosition(0);

            // A subject with no question types stops the cascade here, so neither fragment is
            // refreshed.
            if(tBean.getQuestionTypeVOList().size()>0){
                setData3(tBean.getQuestionTypeVOList());
            }


        }
    }

    /**
     * 学科选中后处理数据
     */
    public void setData3(List<QuestionTypeNameBean> data){
        if(data.size()>0){
            qAdapter.replaceData(data);
            qAdapter.setPostion(0);
            recyclerView3.scrollToPosition(0);

            /**
             * 刷新题目列表
             */
            questionTypeNameBean = data.get(0);
            questionTypeId=questionTypeNameBean.getId();
            getQuestionData(questionTypeNameBean.getQuestionTypeName());
        }
    }

    /**
     * 刷新题目
     */
    public void getQuestionData(String questionTypeName){
        // The three fixed names "收藏题库", "错题库" and "每日一练" go to wrongQuestionFragment with modes
        // "1", "2" and "3", and only "每日一练" also passes threeClassifyId. Any other name shows
        // questionListFragment, loaded by subject and type id.
        if("收藏题库".equals(questionTypeName)){
            wrongcontainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            wrongQuestionFragment.getData(questionParentId,"","1");
        }else if("错题库".equals(questionTypeName)){
            wrongcontainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            wrongQuestionFragment.getData(questionParentId,"","2");
        }else if("每日一练".equals(questionTypeName)){
            wrongcontainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            wrongQuestionFragment.getData(questionParentId,threeClassifyId,"3");
        }else {
            wrongcontainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);

            questionListFragment.getData(threeClassifyId,questionTypeId);
        }
    }

    /**
     * Tapping the ll_container area closes the screen.
     */
    @OnClick(R.id.ll_container)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }
}
