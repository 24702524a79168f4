/*
 * Builds the home screen: a banner, a headline ticker, a horizontal row of recommended courses, a
 * fixed two-column teacher grid and a list of upcoming lives. init wires the views and click
 * listeners, then ends in initBanner, which sends the banner-image and live-now requests; loadData
 * sends the news, recommend and live-list requests. Every BasePresenter reply returns through
 * onSuccess, keyed by the request path string, so each path passed to getData or getPostData must
 * match one of its branches exactly. Tapping a live's button either subscribes to it after a
 * calendar permission check or fetches its play address; homeLiveBean and livePostion carry the
 * tapped row between those steps.
 */
package com.cysarix.qixueonlineschool.ui.home;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.ui.base.BaseLazyLoadFragment;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.GlideUtils;
import com.jiangjun.library.utils.SharedPreferencesUtil;
import com.jiangjun.library.utils.StringUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.jiangjun.library.utils.Validate;
import com.jiangjun.library.utils.VerticalTextview;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.LiveRemindActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.CurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.OldCurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindHomeLatestNewsPage;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindOfficeClassPage;
import com.cysarix.qixueonlineschool.ui.home.activity.LiveDetailsActivity;
import com.cysarix.qixueonlineschool.ui.home.activity.LiveListActivity;
import com.cysarix.qixueonlineschool.ui.home.activity.MyCourseDetailsActivity1;
import com.cysarix.qixueonlineschool.ui.home.activity.RealTimeInfoListActivity;
import com.cysarix.qixueonlineschool.ui.home.adapter.HomeLiveAdapter;
import com.cysarix.qixueonlineschool.ui.home.adapter.HomeTerAdapter;
import com.cysarix.qixueonlineschool.ui.home.adapter.RecommendRecyAdapter;
import com.cysarix.qixueonlineschool.ui.home.adapter.RoundAngleImageAdapter;
import com.cysarix.qixueonlineschool.ui.home.model.FindHomePicList;
import com.cysarix.qixueonlineschool.ui.home.model.GetLiveUrl;
import com.cysarix.qixueonlineschool.ui.home.model.HomeLiveBean;
import com.cysarix.qixueonlineschool.ui.home.model.LiveInfoBean;
import com.cysarix.qixueonlineschool.ui.home.model.TerBean;
import com.cysarix.qixueonlineschool.ui.login.HomeWebActivity;
import com.cysarix.qixueonlineschool.utils.ActivityUtils;
import com.cysarix.qixueonlineschool.utils.PolyvLoginUtils;
import com.cysarix.qixueonlineschool.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BaseContract.View so BasePresenter can report back through onSuccess and onFail;
 * View.OnClickListener serves only the tv_personal view wired in init.
 */
public class HomeFragment extends BaseLazyLoadFragment implements View.OnClickListener, BaseContract.View {
    HomeLiveAdapter homeLiveAdapter;  //直播
    RecommendRecyAdapter recommendRecyAdapter;  //推荐

    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    @BindView(R.id.lay_quabu)
    LinearLayout layQuabu;
    @BindView(R.id.recommend_recy)
    RecyclerView recommendRecy;
    @BindView(R.id.lay_tuijian)
    LinearLayout layTuijian;

    @BindView(R.id.recy_ter)
    RecyclerView recyTer;
    HomeTerAdapter homeTerAdapter;

    @BindView(R.id.recy_live)
    RecyclerView recyLive;
    @BindView(R.id.lay_live)
    LinearLayout layLive;
    private Banner banner;
    BasePresenter basePresenter;
    @BindView(R.id.text)
    VerticalTextview verticalText;
    private String oneClassifyId;//一级分类id
    private String twoClassifyId;//二级分类id
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork; //无网络

    /**
     * Holds every row of the last news reply; positions reported by the ticker are used directly
     * as indexes here, which lines up because the ticker's titles are taken from the head of this
     * list in order.
     */
    List<FindHomeLatestNewsPage.DataBean.DatasBean> newsPageInfo;
    private ImageView image_logo;
    private LinearLayout tv_personal;
    /**
     * The live row last tapped, by row or by button; onRequestPermissionsResult reads it to retry
     * the reminder, so a tap on another row before the permission reply changes which live is
     * used.
     */
    HomeLiveBean homeLiveBean;
    /**
     * Adapter position of the last button tap; copied into subscribePostion when a subscription
     * request goes out.
     */
    private int livePostion;
    /** The row whose subscription request went out last; its reply marks that row. */
    private HomeLiveBean subscribeBean;
    /**
     * Position redrawn by notifyItemChanged once the subscription reply arrives.
     */
    private int subscribePostion;

    @Override
    protected void init() {
        // Only shows the no-network panel; setup still continues so every listener exists once the
        // network returns and refresh is tapped.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        // Read once per init; findHomeLatestNewsPage skips its request when the first-level id is
        // blank, and sends the second-level id only when it is set.
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        banner = (Banner) findViewById(R.id.banner);
        image_logo = (ImageView) findViewById(R.id.image_logo);
        tv_personal = (LinearLayout) findViewById(R.id.tv_personal);
        findViewById(R.id.tv_personal).setOnClickListener(this);
        // Must exist before initBanner at the end of init, which sends requests through it.
        basePresenter = new BasePresenter(this);

        verticalText.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps before the news reply arrives, or after an empty reply, do nothing.
                if (newsPageInfo != null && newsPageInfo.size() > 0) {
                    FindHomeLatestNewsPage.DataBean.DatasBean p = newsPageInfo.get(position);
                    // Rows with an empty id open no detail page.
                    if (!"".equals(p.getId())) {
                        HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "资讯详情", NovateUtils.Url + "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=" + p.getId()));
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so recommended courses scroll sideways in a single row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recommendRecy.setLayoutManager(linearLayoutManager);
        recommendRecyAdapter = new RecommendRecyAdapter(R.layout.item_mainrecommend, new ArrayList<>());
        recommendRecy.setAdapter(recommendRecyAdapter);
        recommendRecyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Returns early when ButtonUtils.isFastDoubleClick reports the tap, keyed here by
                // row position.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                FindOfficeClassPage.DataBean.ListBean item = recommendRecyAdapter.getItem(position);
                // Stored under userBuyType in shared preferences before any detail screen opens.
                SharedPreferencesUtil.saveData(mContext, "userBuyType", item.getUserBuyType());
                // Routing: parent type 0 with buy type 1 opens MyCourseDetailsActivity1, parent
                // type 0 with any other buy type opens OldCurriculumDetailsActivity, and any other
                // parent type opens CurriculumDetailsActivity with the live-and-record flag; e.g.
                // parent type 2 with buy type 1 goes to CurriculumDetailsActivity.
                if (item.getClassParentType() == 0) {
                    if (item.getUserBuyType() == 1) {
                        MyCourseDetailsActivity1.startActivity(mContext, item.getClassParentId());
                    } else {
                        OldCurriculumDetailsActivity.startActivity(mContext, item.getClassParentId());
                    }
                } else {
                    CurriculumDetailsActivity.startActivity(mContext, item.getClassParentId(), item.getLiveAndRecord());
                }
            }
        });


        // The teacher grid is built from four fixed entries with local drawables; no request feeds
        // it.
        List<TerBean> terBeanList = new ArrayList<>();
        TerBean terBean = new TerBean();
        terBean.setImgid(R.drawable.zhuangjikaiteacher);
        terBean.setTitle("李明");
        terBean.setName("建造师培训专家");
        terBean.setIntroduce("央企企业管理项目管理内训专家");

        TerBean terBean2 = new TerBean();
        terBean2.setImgid(R.drawable.zhaoyanteacher);
        terBean2.setTitle("王芳");
        terBean2.setName("东北大学硕土研究生");
        terBean2.setIntroduce("中级会计职称、注册会计师");

        TerBean terBean3 = new TerBean();
        terBean3.setImgid(R.drawable.pengting);
        terBean3.setTitle("刘洋");
        terBean3.setName("会计考试培训专家");
        terBean3.setIntroduce("注册会计师、资产评估师");

        TerBean terBean4 = new TerBean();
        terBean4.setImgid(R.drawable.chengsiteacher);
        terBean4.setTitle("陈静");
        terBean4.setName("工商管理辅导资深名师");
        terBean4.setIntroduce("全国注册人力资源管理师");


        terBeanList.add(terBean);
        terBeanList.add(terBean2);
        terBeanList.add(terBean3);
        terBeanList.add(terBean4);
        // Two columns, so the four entries lay out as two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyTer.setLayoutManager(gridLayoutManager);
        homeTerAdapter = new HomeTerAdapter(R.layout.item_ter, terBeanList);
        recyTer.setAdapter(homeTerAdapter);

        recyLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; the findNearOfficeLivePageList branch of onSuccess fills it.
        homeLiveAdapter = new HomeLiveAdapter(R.layout.item_homefragment_live, new ArrayList<>());
        recyLive.setAdapter(homeLiveAdapter);

        homeLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row body opens the live's detail screen; the watch button is
                // handled by the child listener below.
                homeLiveBean = (HomeLiveBean) adapter.getData().get(position);
                LiveDetailsActivity.setTartActivity(mContext, homeLiveBean.getId(), homeLiveBean.getDictVideoParentId());
            }
        });
        homeLiveAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                            // Saved before branching because setReminders and the permission
                            // callback read these fields later.
                            livePostion = position;
                            homeLiveBean = (HomeLiveBean) adapter.getData().get(position);
                            if (view.getId() == R.id.tev_look) {
                                // Status 0 with subscribeStatus 1 starts a subscription; status 1
                                // or 3 fetches the play address; any other status, or status 0
                                // with another subscribe status, does nothing.
                                if ("0".equals(String.valueOf(homeLiveBean.getLiveStatus()))) {
                                    if (homeLiveBean.getSubscribeStatus() == 1) {
                                        setReminders(homeLiveBean.getId(), homeLiveBean.getTimeStart(), homeLiveBean.getTimeEnd(), homeLiveBean.getLiveName());
                                    }
                                } else if ("1".equals(String.valueOf(homeLiveBean.getLiveStatus())) || "3".equals(String.valueOf(homeLiveBean.getLiveStatus()))) {
                                    //保利威 跳转直播
                                    getLiveUrl(homeLiveBean.getId());
                                }
                            }
                        }
                    }
                }
        );

        // Called last because it needs basePresenter and the bound views set up above.
        initBanner();
    }

    /**
     * 获取直播地址
     */
    private void getLiveUrl(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", id);
        // On success the returned live info is passed, with the user's mobile and nick name, to
        // PolyvLoginUtils.requestLiveStatus to start playback.
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", params, true, new NovateUtils.setRequestReturn<GetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(GetLiveUrl model) {
                LiveInfoBean bean = model.getData();
                PolyvLoginUtils.requestLiveStatus(getActivity(), UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), bean);
            }
        });
    }

    public void setReminders(final String id, String timeStart, String timeEnd, String liveName) {
        // Only READ_CALENDAR is checked and requested before the subscription is sent and
        // Utils.setReminders runs.
        int permission = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_CALENDAR);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Request code 123 is matched in onRequestPermissionsResult; the cast requires
            // mContext to be an Activity.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_CALENDAR},
                    123
            );
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("liveId", id);
            // Both row and position are copied now, so later taps that overwrite homeLiveBean and
            // livePostion do not move the mark.
            subscribeBean = homeLiveBean;
            subscribePostion = livePostion;
            // This path starts with a slash, unlike the others here, and must match the onSuccess
            // branch character for character.
            basePresenter.getPostData(mContext, "/api/live/userLiveSubscribe", params, false);
            // Runs right after the request is sent, without waiting for its reply.
            Utils.setReminders(getContext(), timeStart, timeEnd, liveName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d("tag", "xxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
        // On grant, setReminders is retried with the row held in homeLiveBean; the permission
        // check now passes, so the request is sent.
        if (requestCode == 123) {
            // An empty grantResults, which Android gives when the request is interrupted, counts
            // as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setReminders(homeLiveBean.getId(), homeLiveBean.getTimeStart(), homeLiveBean.getTimeEnd(), homeLiveBean.getLiveName());
            } else {
                Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Starts empty; findHomePicList fills the banner later through setDatas.
        imageAdapter = new RoundAngleImageAdapter(mContext, new ArrayList<>());
        imageAdapter.setOnBannerListener((object, position) -> {
            FindHomePicList.DataBean.BannerListBean bannerListBeanBean = (FindHomePicList.DataBean.BannerListBean) object;
            //外链
            if (bannerListBeanBean.getLinkType().equals("2")) {
                HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "", bannerListBeanBean.getLinkUrl()));
            } else if (bannerListBeanBean.getLinkType().equals("3")) {//富文本
                HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "", NovateUtils.Url + "api/app_h5/findBannerH5?bannerId=" + bannerListBeanBean.getId()));
            }
        });
        banner.setAdapter(imageAdapter);
        //设置轮播时间
        banner.setLoopTime(4000);
        //设置指示器
        banner.setIndicator(new CircleIndicator(mContext));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setBannerRound(BannerUtils.dp2px(5));
        // Banner appearance is set even offline; the image and live-now requests go out only with
        // a network, and refresh repeats them.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        } else {
            findHomePicList();

            Map<String, Object> params = new HashMap<>();
            // Empty params; the reply lands in the api/live/liveing branch of onSuccess, which may
            // open LiveRemindActivity.
            basePresenter.getPostData(mContext, "api/live/liveing", params, false);
        }
    }

    private RoundAngleImageAdapter imageAdapter;

    //获取图片列表
    private void findHomePicList() {
        Map<String, Object> params = new HashMap<>();
        params.put("reqType", "1");
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomePicList", params, false, new NovateUtils.setRequestReturn<FindHomePicList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindHomePicList model) {
                List<FindHomePicList.DataBean.BannerListBean> bannerListBean = model.getData().getBannerList();
                banner.setDatas(bannerListBean);

                // The logo is loaded only when the reply carries a non-empty URL; otherwise the
                // current image stays.
                if (!Validate.isEmpty(model.getData().getLogoUrl())) {
                    GlideUtils.loadRoundIMG(
                            mContext,
                            image_logo,
                            model.getData().getLogoUrl(),
                            0
                    );
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Fetches the ticker and the recommend and live lists; init has already sent the banner
        // and live-now requests.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        } else {
            findHomeLatestNewsPage();
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // Only tv_personal has this listener, set in init; it opens the live list.
        switch (v.getId()) {
            case R.id.tv_personal:
                LiveListActivity.setTartActivity(mContext);
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick({R.id.lay_quabu, R.id.tev_refresh})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Refresh repeats every request of initBanner and loadData, then hides the no-network
            // panel at once, before any reply arrives.
            case R.id.tev_refresh:
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtils.Toast(mContext, "请连接网络后重试");
                } else {
                    findHomePicList();

                    Map<String, Object> params = new HashMap<>();
                    basePresenter.getPostData(mContext, "api/live/liveing", params, false);

                    findHomeLatestNewsPage();
                    getData();
                    icNonetwork.setVisibility(View.GONE);
                }
                break;
            case R.id.lay_quabu:   //实时资讯
                RealTimeInfoListActivity.setTartActivity(mContext);
                break;
            default:
                break;
        }
    }


    //最新资讯
    private void findHomeLatestNewsPage() {
        // No first-level id means no request, leaving the ticker empty and newsPageInfo null, so
        // ticker taps are ignored.
        if (StringUtil.isBlank(oneClassifyId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Always asks for page 0, the first page only.
        params.put("pageNo", "0");
        params.put("oneClassifyId", oneClassifyId);
        if (!StringUtil.isBlank(twoClassifyId)) {
            params.put("twoClassifyId", twoClassifyId);//二级分类id
        }
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomeLatestNewsPage", params, false, new NovateUtils.setRequestReturn<FindHomeLatestNewsPage>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {

            }

            @Override
            public void onSuccee(FindHomeLatestNewsPage pageModel) {
                List<String> textList = new ArrayList<>();

                newsPageInfo = pageModel.getData().getDatas();
                // Only the first three titles reach the ticker: five rows give three titles, two
                // rows give two, none gives an empty ticker.
                for (int i = 0; i < newsPageInfo.size(); i++) {
                    if (i < 3) {
                        textList.add(newsPageInfo.get(i).getNewsTitle());
                    }
                }

                verticalText.setTextList(textList);
                verticalText.setText(12, 10, Color.BLACK);//设置属性
                verticalText.setTextStillTime(3000);//设置停留时长间隔
                verticalText.setAnimTime(300);//设置进入和退出的时间间隔
                verticalText.startAutoScroll();
            }
        });
    }

    public void getData() {
        Map<String, Object> params = new HashMap<>();
        // The recommend list goes through getData and the live list through getPostData; both
        // replies come back to onSuccess under these exact paths.
        basePresenter.getData(mContext, "api/class/findOfficeClassRecommend", params, true);
        Map<String, Object> params2 = new HashMap<>();
        basePresenter.getPostData(mContext, "api/live/findNearOfficeLivePageList", params2, true);
    }

    /**
     * Shape of the api/live/liveing reply, parsed in onSuccess; type and state decide whether
     * LiveRemindActivity opens.
     */
    public class Bean {

        private String picUrl;
        private int state;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(String requestCode, Object response) {
        // The reply object is serialized back to JSON so each branch can parse it again with Gson
        // into the type its path carries.
        String object = new Gson().toJson(response);
        if ("api/class/findOfficeClassRecommend".equals(requestCode)) {
            Type type = new TypeToken<List<FindOfficeClassPage.DataBean.ListBean>>() {
            }.getType();
            List<FindOfficeClassPage.DataBean.ListBean> user = new Gson().fromJson(object, type);
            // A section stays as it was on an empty or missing list; a non-empty list shows it and
            // replaces all its rows.
            if (Validate.isNotEmpty(user)) {
                layTuijian.setVisibility(View.VISIBLE);
                recommendRecyAdapter.replaceData(user);
            }
        } else if ("api/live/findNearOfficeLivePageList".equals(requestCode)) {
            Type type = new TypeToken<List<HomeLiveBean>>() {
            }.getType();
            List<HomeLiveBean> homeLiveBeanList = new Gson().fromJson(object, type);
            if (Validate.isNotEmpty(homeLiveBeanList)) {
                layLive.setVisibility(View.VISIBLE);
                homeLiveAdapter.replaceData(homeLiveBeanList);
            }
        } else if ("api/live/liveing".equals(requestCode)) {
            Bean bean = new Gson().fromJson(object, Bean.class);
            // && binds tighter than ||, so this reads (type 1 and state 1) or type 2; e.g. type 1
            // with state 0 opens nothing, while type 2 with any state opens LiveRemindActivity
            // with type and picUrl.
            if (bean.getType() == 1 && bean.getState() == 1 || bean.getType() == 2) {
                //有直播
                Bundle bundle = new Bundle();
                bundle.putInt("type", bean.getType());
                bundle.putString("picUrl", bean.getPicUrl());
                ActivityUtils.jump(getActivity(), LiveRemindActivity.class, -1, bundle);
            }
        } else if ("/api/live/userLiveSubscribe".equals(requestCode)) {
            // The row kept when the request went out, even if another row was tapped since.
            subscribeBean.setSubscribeStatus(0);
            // With subscribeStatus 0 the row's button no longer leads to setReminders, since that
            // path needs status 1.
            homeLiveAdapter.notifyItemChanged(subscribePostion);
        }
    }

    @Override
    public void onFail(String error) {

    }
}
