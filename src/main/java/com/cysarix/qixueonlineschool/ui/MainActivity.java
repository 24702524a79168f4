/*
 * Runs the four-tab main screen, a ViewPager of home, curriculum, question-bank and my fragments
 * that selectTab keeps in step with four radio buttons. On creation it subscribes to both the
 * RangerEvent bus and the default EventBus, so events from either can switch tabs or log the user
 * out. It also installs a token-invalidation callback that clears the stored user and returns to
 * login. initData then checks for an app update when the network is up, and shows the
 * user-agreement dialog until it has been accepted once. After that it sends users whose first or
 * second classify id is blank to the type chooser.
 */
package com.cysarix.qixueonlineschool.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jiangjun.library.NetWorkStateReceiver;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.event.EventKeys;
import com.jiangjun.library.event.EventMessage;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.ui.adapter.FragAdapter;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.AppManager;
import com.jiangjun.library.utils.StringUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.jiangjun.library.widget.UserAgreementDialog;
import com.tamic.novate.util.NetworkUtil;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.CurriculumFragment;
import com.cysarix.qixueonlineschool.ui.home.HomeFragment;
import com.cysarix.qixueonlineschool.ui.login.ChoiceTypeActivity;
import com.cysarix.qixueonlineschool.ui.login.HomeWebActivity;
import com.cysarix.qixueonlineschool.ui.login.LoginActivity;
import com.cysarix.qixueonlineschool.ui.my.MyFragment;
import com.cysarix.qixueonlineschool.ui.newquestionbank.NewQuestionBankFragment;
import com.cysarix.qixueonlineschool.utils.ActivityUtils;
import com.cysarix.qixueonlineschool.utils.RangerEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*******************************************************************************
 ** 主页
 ******************************************************************************/
public class MainActivity extends BaseActivity implements View.OnClickListener, BaseContract.View {

    /**
     * The list order fixes each tab's page index: 0 home, 1 curriculum, 2 question bank, 3 my.
     * onClick, selectTab and the event handler all use these indexes.
     */
    private ViewPager viewPager;
    private RadioButton main_tab_home; //首页
    private RadioButton main_tab_curriculum; //课程
    private RadioButton main_tab_my; //我的
    private ArrayList<Fragment> fragments;  //   主页tab页显示
    private RadioButton main_tab_questionbank;
    BasePresenter basePresenter;
    private UserAgreementDialog dialog;

    HomeFragment homeFragment;
    NetWorkStateReceiver netWorkStateReceiver;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // Stores this activity in the static field that getInstance returns.
        instance = this;

        // Each bus is checked before registering so a repeated findViews does not register this
        // subscriber twice; greenrobot EventBus throws when an already registered subscriber
        // registers again.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus().register(this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is given this activity as its view, so request results come back through
        // onSuccess and onFail below.
        basePresenter = new BasePresenter(this);

        viewPager = findViewById(R.id.home_viewpager);
        main_tab_home = findViewById(R.id.main_tab_home);
        main_tab_curriculum = findViewById(R.id.main_tab_curriculum);
        main_tab_questionbank = findViewById(R.id.main_tab_questionbank);

        main_tab_my = findViewById(R.id.main_tab_my);
        homeFragment = new HomeFragment();
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(new CurriculumFragment());
        fragments.add(new NewQuestionBankFragment());
        fragments.add(new MyFragment());
        FragAdapter adapter = new FragAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 4 retains up to four pages on each side of the current one, so with four
        // pages none is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        main_tab_home.setOnClickListener(this);
        main_tab_curriculum.setOnClickListener(this);
        main_tab_questionbank.setOnClickListener(this);
        main_tab_my.setOnClickListener(this);
        // Runs when the network layer reports an invalid token: the stored user is cleared, login
        // is started and this activity finishes, so the back stack does not return here.
        NovateUtils.getInstance().setSetReturnTokenInvalidation(new NovateUtils.setReturnTokenInvalidation() {
            @Override
            public void onTokenInvalidation(String message) {

                UserConfig.clearUser(mContext);

                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                ToastUtils.Toast(mContext, "令牌失效请从新登陆");
            }
        });
        // Starting on page 0 makes the pager, the checked button and the header visibility agree
        // from the first frame.
        selectTab(0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results arrive at the activity, so they are passed on to homeFragment; this
        // relies on findViews having created it already.
        homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    static MainActivity instance;

    /**
     * Returns the activity stored in findViews; when none is stored yet, a new MainActivity object
     * is made and kept.
     */
    public static MainActivity getInstance() {
        if (instance == null){
            instance = new MainActivity();
        }
        return instance;
    }

    @Override
    protected void initData() {
        // The update check runs only with a network connection; its reply is handled in onSuccess,
        // matched by url.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findUpdate();
        }

        // A blank "UserAgreement" value means the agreement was never accepted; acceptance stores
        // "1", so the dialog appears only until the first acceptance.
        if( StringUtil.isBlank(UserConfig.getString("UserAgreement",""))){
                dialog=new UserAgreementDialog(mContext, new UserAgreementDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(String message, int i) {
                        // Index 0 exits the whole app, and index 1 records acceptance and goes on
                        // to the classify check; other values are ignored.
                        if (i==0){
                            AppManager.getAppManager().AppExit(mContext);
                        }else if (i==1){
                            UserConfig.putString("UserAgreement","1");
                            setChoiceType();
                        }
                    }

                    @Override
                    public void clickAgreementListener() {
                        // Opens the agreement text as a web page whose address is built from the
                        // API base url.
                        HomeWebActivity.startActivity(mContext,new HomeWebActivity.WebBean("1","用户协议",NovateUtils.Url+"api/app_h5/registerAgreementH5"));
                    }
                });
            // Back and outside touches cannot close the dialog, so the user has to pick one of its
            // buttons.
            dialog.showDialog();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }else {
            setChoiceType();
        }

    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }


    @Override
    public void onClick(View v) {
        // Maps each tab button id to its page index; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.main_tab_home:
                selectTab(0);
                break;
            case R.id.main_tab_curriculum:
                selectTab(1);
                break;
            case R.id.main_tab_questionbank:
                selectTab(2);
                break;
            case R.id.main_tab_my:
                selectTab(3);
                break;

        }
    }

    /**
     * Moves the pager, then checks the one radio button for that index and unchecks the other
     * three by hand. The header is shown on pages 0 to 2 and hidden on page 3, and any other index
     * moves only the pager.
     */
    private void selectTab(int position) {
        {
            viewPager.setCurrentItem(position);
            switch (position) {
                case 0:
                    view_head.setVisibility(View.VISIBLE);
                    main_tab_home.setChecked(true);
                    main_tab_curriculum.setChecked(false);
                    main_tab_questionbank.setChecked(false);
                    main_tab_my.setChecked(false);
                    break;
                case 1:
                    view_head.setVisibility(View.VISIBLE);
                    main_tab_home.setChecked(false);
                    main_tab_curriculum.setChecked(true);
                    main_tab_questionbank.setChecked(false);
                    main_tab_my.setChecked(false);
                    break;
                case 2:
                    view_head.setVisibility(View.VISIBLE);
                    main_tab_home.setChecked(false);
                    main_tab_curriculum.setChecked(false);
                    main_tab_questionbank.setChecked(true);
                    main_tab_my.setChecked(false);
                    break;
                case 3:
                    view_head.setVisibility(View.GONE);
                    main_tab_home.setChecked(false);
                    main_tab_curriculum.setChecked(false);
                    main_tab_questionbank.setChecked(false);
                    main_tab_my.setChecked(true);
                    break;
            }
        }

    }


    /**
     * A RefreshData type of "5" opens the curriculum tab and "4" the my tab, while other types are
     * ignored; type must not be null, since equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.RefreshData refreshData) {
        if (refreshData.type.equals("5")) {
            selectTab(1);
        } else if (refreshData.type.equals("4")) {
            selectTab(3);
        }
    }

    /**
     * Opens ChoiceTypeActivity with type "1" when either classify id of the stored user is blank;
     * when both are set, nothing happens.
     */
    private void setChoiceType(){
        if (StringUtil.isBlank(UserConfig.getUser().getOneClassifyId()) || StringUtil.isBlank(UserConfig.getUser().getTwoClassifyId())) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            ActivityUtils.jump(mContext, ChoiceTypeActivity.class, -1, bundle);
        }
    }

    /**
     * Dismissing a still-visible dialog keeps its window from outliving the activity; both bus
     * unregistrations mirror the registrations in findViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus().unregister(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * The receiver object is created once and reused, while the filter for CONNECTIVITY_ACTION is
     * rebuilt on each resume; every registration here is paired with the unregistration in
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null == netWorkStateReceiver) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause matches the registration in onResume; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();
    }

    /**
     * Target type for the update reply: status decides whether the update screen opens, and
     * versionPicUrl is handed on to it.
     */
    public class Bean {
        private int status;
        private String versionPicUrl;


        public String getVersionPicUrl() {
            return versionPicUrl;
        }

        public void setVersionPicUrl(String versionPicUrl) {
            this.versionPicUrl = versionPicUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }


    }

    /**
     * Posts the installed version code to the update endpoint, and onSuccess picks the reply out
     * by this same url.
     */
    public void findUpdate() {
        Log.d("tag", "版本号code是====" + AppManager.getVersionCode(this));
        Map map = new HashMap();
        map.put("versionCode", AppManager.getVersionCode(this));
        basePresenter.getPostData(this, "/api/app_version/findUpdate", map, false);
    }

    /**
     * Failures are ignored, so a failed update check opens no update screen.
     */
    @Override
    public void onFail(String message) {

    }

    /**
     * The reply object is written back to JSON and parsed as Bean, which turns whatever map form
     * data has into typed fields. Any status other than 2 opens SplashA with the status as a
     * string; for example, status 1 becomes data "1", which SplashA treats as a forced update.
     */
    @Override
    public void onSuccess(String url, Object data) {
        if ("/api/app_version/findUpdate".equals(url)) {
                Bean msg = new Gson().fromJson(new Gson().toJson(data), Bean.class);
                if (msg.getStatus() != 2) {
                    //版本更新页
                    Bundle bundle = new Bundle();
                    bundle.putString("data", String.valueOf(msg.getStatus()));
                    bundle.putString("versionPicUrl", msg.getVersionPicUrl());
                    ActivityUtils.jump(this, SplashA.class, -1, bundle);
                }

        }
    }

    /**
     * On an OFFLINE event the stored user is cleared and all activities are finished before login
     * starts, so nothing from the old session stays open; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getKeysEnum() == EventKeys.OFFLINE) {
            //清除用户信息
            UserConfig.clearUser(mContext);
            AppManager.getAppManager().finishAllActivity();
            Intent intent=new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

}
