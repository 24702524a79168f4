/*
 * Shows one course's detail screen. It loads the class info and the home config over HTTP, fills
 * the header, price and tag rows, and builds tab pages whose set depends on userBuyType from the
 * class info. The live and recorded catalog fragments hand their lists and adapters back through
 * setLiveValus and setValus. The activity then uses those shared references to pick a free entry,
 * resolve video URLs, highlight the playing row and, for userBuyType 1, move to the next entry
 * when playback completes. Playback requests also arrive as events on two buses, which findViews
 * registers and onDestroy unregisters, while purchase, sharing, customer service and live entry
 * are driven from onClick.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.SpeedDialog;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.event.EventKeys;
import com.jiangjun.library.event.EventMessage;
import com.jiangjun.library.ui.adapter.FindAdapter;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.GlideUtils;
import com.jiangjun.library.utils.RLog;
import com.jiangjun.library.utils.SharedPreferencesUtil;
import com.jiangjun.library.utils.TimeUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.jiangjun.library.utils.Validate;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.ClassScheduleAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.CurriculumDetailsItemAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.HeadClassScheduleAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.LiveCatalogAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.LiveCatalogHeadAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.ClassScheduleFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.CurriculumWebFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.LiveCatalogFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindClassInfo;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindClassVideoList;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindHomeConfig;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindVideoUrl;
import com.cysarix.qixueonlineschool.ui.curriculum.model.LiveCatalogBean;
import com.cysarix.qixueonlineschool.ui.home.model.GetLiveUrl;
import com.cysarix.qixueonlineschool.ui.home.model.LiveInfoBean;
import com.cysarix.qixueonlineschool.ui.my.activity.PayDetailsActivity;
import com.cysarix.qixueonlineschool.ui.my.model.PayOrderBean;
import com.cysarix.qixueonlineschool.utils.PolyvLoginUtils;
import com.cysarix.qixueonlineschool.utils.RangerEvent;
import com.cysarix.qixueonlineschool.utils.ShareImageViewUtils;
import com.cysarix.qixueonlineschool.widget.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callback target for both catalog fragments. adapter, headAdapter, lAdapter and liveHeadAdapter
 * stay null until setValus or setLiveValus runs, so every path that touches them depends on those
 * callbacks having arrived first.
 */
public class CurriculumDetailsActivity extends BaseActivity implements View.OnClickListener, ClassScheduleFragment.CallBackInterface,LiveCatalogFragment.CallBackLiveInterface {

    private VideoView mVideoView;
    /**
     * 名字
     */
    private TextView tv_name;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_price;
    /**
     * 原价
     */
    private TextView tv_original_price;
    private ImageView back;
    private ImageView share;
    private RecyclerView recycler_type_1, recycler_type_2, recycler_type_3;
    private ImageView looklive;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private CurriculumDetailsItemAdapter adapter_1, adapter_2, adapter_3;
    private LinearLayout lay_bottom;
    /**
     * 客服 观看 报名
     */
    private TextView tv_kefu, tv_guankan, tv_baoming;

    private LinearLayout linlay_time,lay_price;
    /**
     * 几人已报名
     */
    private TextView tv_sign_up;
    /**
     * Course id from the launching intent. It is sent as classId to findClassInfo and as
     * classParentId to createOrder and the H5 page URLs, and it also goes into the share link and
     * the catalog fragments.
     */
    private String classId;
    /**
     * Class info from findClassInfo. It is null until that request succeeds, and the watch button
     * checks for that before acting.
     */
    private FindClassInfo.DataBean bean;
    private AppBarLayout appBarLayout;
    /**
     * Live id used by the watch-live icon. It stays empty until a type "3" event stores one, and
     * onClick treats an empty value as having no live session.
     */
    private String dictVideoInfoId = "";
    /**
     * Position in listBeans of the recorded entry now playing. getIndex sets it and completion
     * handling advances it.
     */
    private int index = 0;
    /**
     * Position in liveListBeans of the live entry now playing, kept the same way as index.
     */
    private int liveIndex = 0;
    /**
     * Names the catalog the current playback came from: "1" for recorded and "4" for live. It
     * selects the index lookup in findVideoUrl and the list walked when playback completes.
     */
    private String videoType = "1";
    /**
     * Comes from the class info and is 0 until that loads. A value of 1 hides price and bottom
     * bar, gives two tabs, routes URL lookups to findUserVideoUrl and enables auto-advance. A
     * value of 2 or 3 gives four tabs.
     */
    private int userBuyType;
    /**
     * Flattened recorded entries, replaced by the list reference passed to setValus. getIndex
     * searches it and auto-advance walks it.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans = new ArrayList<>();
    /**
     * Recorded top-level groups from setValus, searched by getOneIndex and getFreeId.
     */
    List<FindClassVideoList.DataBean> dataBeans = new ArrayList<>();

    /**
     * Flattened live entries from setLiveValus. getLiveIndex searches it and live auto-advance
     * walks it.
     */
    List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans = new ArrayList<>();
    /**
     * Live top-level groups from setLiveValus, searched by getLiveOneIndex and getLiveFreeId.
     */
    List<LiveCatalogBean> liveDataBeans = new ArrayList<>();

    ClassScheduleAdapter adapter;
    /**
     * Ids of the free entries found by getFreeId and getLiveFreeId. The watch button checks only
     * isLiveFreeId.
     */
    String isFreeId,isLiveFreeId;
    private HeadClassScheduleAdapter headAdapter;
    LiveCatalogAdapter lAdapter;
    private LiveCatalogHeadAdapter liveHeadAdapter;
    /**
     * Home config from findHomeConfig. It is null until that request succeeds, and until then the
     * service button only refetches it.
     */
    private FindHomeConfig.DataBean dataBean;
    /**
     * Read from the intent and defaults to 1 when the extra is absent. It selects a branch in the
     * watch button and in the video-start event.
     */
    private int liveAndRecord;
    private StandardVideoController controller;
    /**
     * URL last set on the player. It is cleared on each class-info load, and the watch event for
     * users whose userBuyType is not 1 checks it to decide whether anything can start.
     */
    String videoUrl;
    String type;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_curriculum_details;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // Registration is guarded so that a repeated call does not register the same subscriber
        // twice, which EventBus rejects with an exception. onDestroy undoes both registrations.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus().register(this);
        }
        // liveAndRecord falls back to 1 when the extra is missing, while classId is then null and
        // goes into the requests as null.
        liveAndRecord = getIntent().getIntExtra("liveAndRecord", 1);
        classId = getIntent().getStringExtra("classId");
        mVideoView = findViewById(R.id.video_view);
        tv_name = findViewById(R.id.tv_name);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        back = findViewById(R.id.img_back);
        share = findViewById(R.id.img_share);
        tv_price = findViewById(R.id.tv_price);
        tv_original_price = findViewById(R.id.tv_original_price);
        tv_sign_up = findViewById(R.id.tv_sign_up);
        appBarLayout = findViewById(R.id.appBarLayout);
        lay_bottom = findViewById(R.id.lay_bottom);
        linlay_time=findViewById(R.id.linlay_time);
        lay_price=findViewById(R.id.lay_price);
        // The time row is hidden for this screen and nothing here shows it again.
        linlay_time.setVisibility(View.GONE);

        recycler_type_1 = findViewById(R.id.recycler_type_1);
        recycler_type_2 = findViewById(R.id.recycler_type_2);
        recycler_type_3 = findViewById(R.id.recycler_type_3);

        looklive = findViewById(R.id.image_tolook);

        back.setOnClickListener(this);
        share.setOnClickListener(this);
        looklive.setOnClickListener(this);
        // Each RecyclerView gets its own LayoutManager instance, because one manager cannot be
        // attached to two views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager_2 = new LinearLayoutManager(mContext);
        linearLayoutManager_2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager_3 = new LinearLayoutManager(mContext);
        linearLayoutManager_3.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycler_type_1.setLayoutManager(linearLayoutManager);
        recycler_type_2.setLayoutManager(linearLayoutManager_2);
        recycler_type_3.setLayoutManager(linearLayoutManager_3);

        // findClassInfo fills these three rows from getFourClassifyNameList,
        // getThreeClassifyNameList and getTestPaperNameList, in that order.
        adapter_1 = new CurriculumDetailsItemAdapter();
        adapter_2 = new CurriculumDetailsItemAdapter();
        adapter_3 = new CurriculumDetailsItemAdapter();

        recycler_type_1.setAdapter(adapter_1);
        recycler_type_2.setAdapter(adapter_2);
        recycler_type_3.setAdapter(adapter_3);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tv_kefu = findViewById(R.id.tv_kefu);
        tv_guankan = findViewById(R.id.tv_guankan);
        tv_baoming = findViewById(R.id.tv_baoming);

        // The speed callback builds a SpeedDialog seeded with the player's current speed as text.
        // The speed the user picks is applied directly to mVideoView.
        controller = new StandardVideoController(CurriculumDetailsActivity.this,new VodControlView.onSpeedClick() {
            @Override
            public void onSpeedClick() {
                SpeedDialog dialog = new SpeedDialog(mContext, mVideoView.getSpeed() + "", new SpeedDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(float speed) {
                        mVideoView.setSpeed(speed);
                    }
                });
            }
        });
        controller.addDefaultControlComponent("",false);
        // The controller's two watermark views are filled later by findHomeConfig and by both
        // findVideoUrl overloads.
        mVideoView.setVideoController(controller);

        mVideoView.setScreenScaleType(0);
        // Strikes through the original price so it reads as the pre-discount figure next to
        // tv_price.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_guankan.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_baoming.setOnClickListener(this);

        // Tab callbacks do nothing here, because setupWithViewPager in initViewPager keeps the
        // tabs and pages in step.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests start at once and may finish in either order. Neither callback reads the
        // other's result.
        findClassInfo();
        findHomeConfig();
    }

    private void findClassInfo() {
        // On success this fills the header, stores userBuyType and builds the pages. On error it
        // only toasts the message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        NovateUtils.getInstance().get(mContext, "api/class/findClassInfo", map, true, new NovateUtils.setRequestReturn<FindClassInfo>() {
            @Override
            public void onError(com.tamic.novate.Throwable tr) {
                ToastUtils.Toast(mContext, tr.getMessage());
            }

            @Override
            public void onSuccee(FindClassInfo ci) {
                bean = ci.getData();
                Map header = new HashMap();
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                // Reset so that watch events find no loaded video until a free or chosen entry is
                // fetched again.
                videoUrl = "";
                // The thumbnail view is looked up under mVideoView rather than the activity
                // layout.
                ImageView imageView = mVideoView.findViewById(R.id.thumb);
                GlideUtils.loadRoundIMG(mContext, imageView, bean.getAppHomePicUrl(), 0);
                tv_name.setText(bean.getClassName());
                tv_1.setText(bean.getStrVideoTotalLength() + "小时");
                tv_2.setText(bean.getVideoTotalNumber() + "课时");
                tv_3.setText(bean.getValidTime());
                tv_price.setText(bean.getSalePresentPrice());
                // The sign-up count is written only when it is non-empty, so otherwise the
                // layout's own text stays.
                if (!Validate.isEmpty(bean.getSaleNumber())) {
                    tv_sign_up.setText(bean.getSaleNumber() + "人已报名");
                }
                tv_original_price.setText("￥" + bean.getSaleOriginalPrice());
                userBuyType = bean.getUserBuyType();
                // userBuyType is saved to preferences and handed to LiveCatalogFragment before
                // initViewPager creates the fragment instances.
                SharedPreferencesUtil.saveData(CurriculumDetailsActivity.this,"userBuyType",userBuyType);
                LiveCatalogFragment.seteUserBuyType(userBuyType);
                adapter_1.setNewData(bean.getFourClassifyNameList());
                adapter_2.setNewData(bean.getThreeClassifyNameList());
                adapter_3.setNewData(bean.getTestPaperNameList());
                // userBuyType 1 hides the purchase bar and price, and every other value shows
                // them.
                if (userBuyType == 1) {
                    lay_bottom.setVisibility(View.GONE);
                    lay_price.setVisibility(View.GONE);
                } else {
                    lay_bottom.setVisibility(View.VISIBLE);
                    lay_price.setVisibility(View.VISIBLE);
                }
                initViewPager(userBuyType);
            }
        });
    }

    private void initViewPager(int userBuyType) {
        // Titles and fragments are appended in the same order. A userBuyType other than 1, 2 or 3
        // adds no pages at all.
        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // For 1 the pages are the live catalog and the recorded catalog. For 2 or 3 they are the
        // class description H5 page, live catalog, recorded catalog and common-problem H5 page,
        // with both H5 URLs built from NovateUtils.Url plus classId.
        if (userBuyType == 1) {
            titleList.add("直播目录");
            titleList.add("录播目录");
            fragmentList.add(LiveCatalogFragment.getInstance(classId,this));
            fragmentList.add(ClassScheduleFragment.getInstance(classId,this));
        }
        else if (userBuyType == 2 || userBuyType == 3) {
            titleList.add("课程介绍");
            titleList.add("直播目录");
            titleList.add("录播目录");
            titleList.add("常见问题");
            fragmentList.add(CurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassDescriptionH5?classParentId=" + classId));
            fragmentList.add(LiveCatalogFragment.getInstance(classId,this));
            fragmentList.add(ClassScheduleFragment.getInstance(classId,this));
            fragmentList.add(CurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassCommonProblemH5?classParentId=" + classId));
        }
        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        // The limit equals the page count, so ViewPager keeps every page alive when swiping
        // instead of recreating the catalog fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Launch helper. findViews reads the two extras back.
     */
    public static void startActivity(Context context,String classId,int liveAndRecord) {
        Intent intent=new Intent(context,CurriculumDetailsActivity.class);
        intent.putExtra("classId",classId);
        intent.putExtra("liveAndRecord",liveAndRecord);
        context.startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        // A tap that ButtonUtils judges to be a fast repeat on the same view id is ignored.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            switch (v.getId()) {
                case R.id.image_tolook:
                    // The icon reports that there is no live session until a type "3" event has
                    // supplied an id.
                    if("".equals(dictVideoInfoId)){
                        ToastUtils.Toast(this, "暂无直播");
                    }else {
                        getLiveUrl(dictVideoInfoId);
                    }
                    break;
                case R.id.img_back:
                    finish();
                    break;
                case R.id.img_share:
                    // Offers two share actions, WeChat friends and WeChat moments, each routed to
                    // getYouMeng.
                    DialogHelper.onShareDialog((Activity) mContext, () -> getYouMeng(SHARE_MEDIA.WEIXIN),
                            () -> getYouMeng(SHARE_MEDIA.WEIXIN_CIRCLE));
                    break;
                case R.id.tv_guankan:
                    // Before the class info loads, this button does nothing.
                    if(bean==null){
                        return;
                    }
                    // Both branches need isLiveFreeId, which getLiveFreeId sets once the live
                    // catalog reports. When liveAndRecord is not 1, an empty liveListBeans gets
                    // its own message first. start plays whatever URL findVideoUrl(id, type)
                    // already set.
                    if(liveAndRecord==1){
                        if (Validate.isEmpty(isLiveFreeId)) {
                            ToastUtils.Toast(mContext, "暂无免费试看视频");
                        }else {
                            mVideoView.start();
                        }
                    }else {
                        if(Validate.isNotEmpty(liveListBeans)){
                            if (Validate.isEmpty(isLiveFreeId)) {
                                ToastUtils.Toast(mContext, "暂无直播课免费视频，请选择录播课免费视频");
                            }else {
                                mVideoView.start();
                            }
                        }else {
                            ToastUtils.Toast(mContext, "暂无直播课视频，请选择录播课免费视频");
                        }

                    }
                    break;
                case R.id.tv_kefu:
                    // With no config yet, a tap only refetches it, so the user has to tap again
                    // once it arrives. An empty service number shows a waiting toast. Otherwise
                    // the number becomes the uin of a QQ chat URI, which is opened with
                    // ACTION_VIEW when the QQ client check passes.
                    if(dataBean!=null){
                        if("".equals(dataBean.getOnlineService())){
                            ToastUtils.Toast(mContext,"客服小姐姐正在路上，请稍等哦！");
                            return;
                        }
                        if (ShareImageViewUtils.isQQClientAvailable(mContext)) {
                            final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin="+dataBean.getOnlineService()+"&version=1";
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                        }else {
                            ToastUtils.Toast(mContext, "请安装QQ客户端");
                        }
                    }else {
                        findHomeConfig();
                    }

                    break;
                case R.id.tv_baoming:
                    // Creates the order on the server, then opens the payment screen with the
                    // result.
                    createOrder();
                    break;
            }
        }
    }

    /**
     * 获取直播信息
     */
    private void getLiveUrl(String dictVideoInfoId) {
        // Posts the live id and passes the returned live info, with the user's mobile and
        // nickname, to PolyvLoginUtils.requestLiveStatus. The live icon and type "2" events use
        // it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", dictVideoInfoId);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", map, true, new NovateUtils.setRequestReturn<GetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable tr) {
                ToastUtils.Toast(mContext, tr.getMessage());
            }

            @Override
            public void onSuccee(GetLiveUrl getLiveUrl) {
                LiveInfoBean liveInfoBean = getLiveUrl.getData();
                PolyvLoginUtils.requestLiveStatus(CurriculumDetailsActivity.this,UserConfig.getUser().getMobile(),UserConfig.getUser().getNickName(),liveInfoBean);
            }
        });
    }

    /**
     * Finds the first entry with this id by linear search, and leaves index unchanged when none
     * matches. For example, ids [a, b, c] and id b set index to 1.
     */
    public void getIndex(String dictVideoInfoId) {
        for (int i = 0; i < listBeans.size(); i++) {
            if (dictVideoInfoId.equals(listBeans.get(i).getDictVideoInfoId())) {
                index = i;
                break;
            }
        }
    }

    /**
     * Same search over liveListBeans, storing the match in liveIndex. An unmatched id leaves
     * liveIndex as it was.
     */
    public void getLiveIndex(String dictVideoInfoId) {
        for (int i = 0; i < liveListBeans.size(); i++) {
            if (dictVideoInfoId.equals(liveListBeans.get(i).getDictVideoInfoId())) {
                liveIndex = i;
                break;
            }
        }
    }

    /**
     * 下单
     */
    private void createOrder() {
        // The order is keyed by classParentId alone. On success the returned order data opens
        // PayDetailsActivity.
        HashMap<String, Object> map = new HashMap<>();
        map.put("classParentId", classId);
        NovateUtils.getInstance().Post(mContext, "api/order/createOrder", map, true, new NovateUtils.setRequestReturn<PayOrderBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable tr) {
                ToastUtils.Toast(mContext, tr.getMessage());
            }

            @Override
            public void onSuccee(PayOrderBean payOrderBean) {
                PayOrderBean.DataBean dataBean = payOrderBean.getData();
                PayDetailsActivity.startActivity(mContext,dataBean);
            }
        });
    }

    /**
     * 调友盟开始分享
     *  @param platform 分享平台
     */
    private void getYouMeng(SHARE_MEDIA platform) {
        // The share link combines the user's host name, classId as itemid and the user's mobile as
        // reUserMobile. Any exception while building or sending the share is logged and not shown
        // to the user.
        try {
            String url = "http://" + UserConfig.getUser().getHostName() + "/#/coursedetails?itemid=" + classId
                    + "&reUserMobile=" + UserConfig.getUser().getMobile();
            UMImage img = new UMImage(mContext, R.drawable.share_logo);// 缩略图
            UMWeb web = new UMWeb(url);
            web.setTitle("我在这学习名师课程哦");//标题
            web.setThumb(img);  //缩略图
            web.setDescription("我在这里听课，我在这里做题，我在这里快乐通过考试！");//描述
            // The web share carries the fixed title, description and logo thumbnail. Results are
            // reported to umShareListener.
            new ShareAction((Activity) mContext)
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .share();
        } catch (Exception e) {
            RLog.e(TAG, "分享报错");
        }
    }

    /**
     * Reports share outcomes with toasts. On error it checks for the WeChat client to choose
     * between a generic failure message and a not-installed message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.Toast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(ShareImageViewUtils.isWeixinAvilible(mContext)) {
                ToastUtils.Toast(mContext, "分享失败");
            }else {
                ToastUtils.Toast(mContext, "未安装微信，无法分享");
            }
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.Toast(mContext, "分享取消了");
        }
    };
    /**
     * Fetches the app-wide config with an empty body and keeps it for the service button.
     * Watermark status "1" loads the watermark URL into both controller watermark views, and any
     * other status clears them.
     */
    private void findHomeConfig(){
        HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", map, true, new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable tr) {
                ToastUtils.Toast(mContext, tr.getMessage());
            }

            @Override
            public void onSuccee(FindHomeConfig homeConfig) {
                dataBean=homeConfig.getData();
                if(homeConfig.getData().getVideoWatermarkStatus().equals("1")){
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, homeConfig.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, homeConfig.getData().getVideoWatermarkUrl(), 0);
                }else {
                    Glide.clear(controller.image_watermark_1);
                    Glide.clear(controller.image_watermark_2);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Player resume and pause follow the activity's own lifecycle.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released before the bus subscriptions are dropped. Both unregister calls
        // mirror the registrations in findViews.
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus().unregister(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity handles it only when the player
        // does not consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Catalog events arrive here. Types "1" and "4" play a recorded or live entry through
     * findVideoUrl, after videoType is set so the index lookup and auto-advance use the right
     * list. Type "2" enters a live room through getLiveUrl. Type "3" only stores the id for the
     * live icon and switches its image. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.CurriculumDetails curriculumDetails) {
        if (curriculumDetails.type.equals("1")) {
            videoType = "1";
            findVideoUrl(curriculumDetails.dictVideoInfoId);
        } else if (curriculumDetails.type.equals("4")) {
            videoType = "4";
            findVideoUrl(curriculumDetails.dictVideoInfoId);
        } else if (curriculumDetails.type.equals("2")) {
            //直播
            getLiveUrl(curriculumDetails.dictVideoInfoId);
        } else if (curriculumDetails.type.equals("3")) {
            dictVideoInfoId = curriculumDetails.dictVideoInfoId;
            looklive.setImageResource(R.drawable.zhengzaizhibo1);
        }
    }

    /**
     * videoType has to be set before this call, because it picks which index is updated.
     * userBuyType 1 posts to findUserVideoUrl with classParentId from bean, which is non-null then
     * because userBuyType only becomes 1 from class info. Other values post the id alone to
     * findVideoUrl.
     */
    private void findVideoUrl(String dictVideoInfoId) {
        if ("1".equals(videoType)) {
            getIndex(dictVideoInfoId);
        }else if("4".equals(videoType)){
            getLiveIndex(dictVideoInfoId);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", dictVideoInfoId);
        String url;
        if (userBuyType == 1) {
            url = "api/class/findUserVideoUrl";
            map.put("classParentId", bean.getClassId());
        } else {
            url = "api/class/findVideoUrl";
        }
        NovateUtils.getInstance().Post(mContext, url, map, true, new NovateUtils.setRequestReturn<FindVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable tr) {
                ToastUtils.Toast(mContext, tr.getMessage());
            }

            @Override
            public void onSuccee(FindVideoUrl findVideoUrl) {
                // Every URL load carries a referer header built from the user's host name.
                Map header = new HashMap();
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(findVideoUrl.getData().getVideoUrl(), header);
                videoUrl = findVideoUrl.getData().getVideoUrl();
                // release runs after setUrl and before start, so the previous playback is torn
                // down and start opens the new URL. The app bar is then expanded to bring the
                // player into view.
                mVideoView.release();
                mVideoView.start();
                appBarLayout.setExpanded(true);
                // Only userBuyType 1 gets the listener that seeks and auto-advances. Each
                // successful load installs a new one, whose lastState starts at 0.
                if (userBuyType == 1) {
                    mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                        // Last play state this listener saw, used to tell a fresh start apart from
                        // a resume.
                        int lastState;

                        @Override
                        public void onPlayerStateChanged(int playerState) {

                        }
                        @Override
                        public void onPlayStateChanged(int playState) {
                            int last = lastState;
                            lastState = playState;
                            // Playing seeks to position 0, except when it resumes from a pause,
                            // which keeps the user's place.
                            if (playState == VideoView.STATE_PLAYING && last != VideoView.STATE_PAUSED) {
                                try {
                                    mVideoView.seekTo(0);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                                // On completion, playback advances to the next entry of the list
                                // that videoType names.
                                RLog.e(TAG, TimeUtil.change(mVideoView.getCurrentPosition() / 1000) + "   STATE_PLAYBACK_COMPLETED");
                                //查找相对应的下标
                                if ("1".equals(videoType)) {
                                    // Example: classify ids [A, A, B] with index 1 finishing.
                                    // index becomes 2, B differs from A, getOneIndex(B) selects
                                    // the header group, the list is swapped to that group, the row
                                    // is highlighted, and findVideoUrl(id) loads it, where
                                    // getIndex sets index to 2 again. When the last entry
                                    // finishes, index reaches the list size and nothing more
                                    // plays.
                                    String classifyId = listBeans.get(index).getThreeClassifyId();
                                    index = index + 1;
                                    if (index < listBeans.size()) {
                                        Log.d("tag", "++++++++++++++++++++++++++" + index);
                                        String id = listBeans.get(index).getDictVideoInfoId();//下一个
                                        String nextClassifyId = listBeans.get(index).getThreeClassifyId();
                                        if (!nextClassifyId.equals(classifyId)) {//不相等说明进入了下一个分类
                                            int position = getOneIndex(nextClassifyId);
                                            headAdapter.setPosition(position);
                                            headAdapter.notifyDataSetChanged();
                                            FindClassVideoList.DataBean bean = headAdapter.getItem(position);
                                            adapter.setNewData(ClassScheduleFragment.getList(bean.getFourClassifyVOList()));
                                        }
                                        adapter.setDictVideoInfoId(id);
                                        adapter.notifyDataSetChanged();
                                        findVideoUrl(id);
                                    }
                                }else if("4".equals(videoType)){//直播
                                    // The live branch walks liveListBeans the same way, but shows
                                    // a replay-finished toast once liveIndex runs past the end.
                                    if (liveIndex < liveListBeans.size()) {
                                        String classifyId = liveListBeans.get(liveIndex).getThreeClassifyId();
                                        liveIndex = liveIndex + 1;
                                        if (liveIndex < liveListBeans.size()) {
                                            String id = liveListBeans.get(liveIndex).getDictVideoInfoId();//下一个
                                            String nextClassifyId = liveListBeans.get(liveIndex).getThreeClassifyId();
                                            if (!nextClassifyId.equals(classifyId)) {//不相等说明进入了下一个分类
                                                int position = getLiveOneIndex(nextClassifyId);
                                                liveHeadAdapter.setPosition(position);
                                                liveHeadAdapter.notifyDataSetChanged();

                                                LiveCatalogBean bean = liveHeadAdapter.getItem(position);
                                                lAdapter.setNewData(LiveCatalogFragment.getList(bean.getFourClassifyVOList()));
                                            }
                                            lAdapter.setDictVideoInfoId(id);
                                            lAdapter.notifyDataSetChanged();
                                            findVideoUrl(id);
                                        } else {
                                            ToastUtils.Toast(CurriculumDetailsActivity.this, "回放播放完成");
                                        }
                                    } else {
                                        ToastUtils.Toast(CurriculumDetailsActivity.this, "回放播放完成");
                                    }
                                }
                            }
                        }
                    });
                }
                // A status other than "1" leaves the current watermark images in place, unlike
                // findHomeConfig, which clears them.
                if(findVideoUrl.getData().getVideoWatermarkStatus().equals("1")){
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, findVideoUrl.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, findVideoUrl.getData().getVideoWatermarkUrl(), 0);
                }

            }
        });
    }

    /**
     * 获取一级分类下标
     */
    public int getOneIndex(String classifyId) {
        // Maps a third-level classify id to its group position in dataBeans. An unknown id returns
        // 0, which selects the first group.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (classifyId.equals(dataBeans.get(i).getThreeClassifyId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取直播一级分类下标
     */
    public int getLiveOneIndex(String classifyId) {
        // Same lookup over liveDataBeans, also returning 0 for an unknown id.
        for (int i = 0; i < liveDataBeans.size(); i++) {
            if (classifyId.equals(liveDataBeans.get(i).getThreeClassifyId())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans, List<FindClassVideoList.DataBean> dataBeans, ClassScheduleAdapter adapter, HeadClassScheduleAdapter headClassScheduleAdapter) {
        // Keeps the fragment's own list and adapter references, so highlight and list updates made
        // here appear in the fragment's views.
        this.listBeans = listBeans;
        this.dataBeans = dataBeans;
        this.adapter = adapter;
        this.headAdapter = headClassScheduleAdapter;
    }

    @Override
    public void setLiveValus(List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans, List<LiveCatalogBean> liveDataBeans, LiveCatalogAdapter lAdapter,LiveCatalogHeadAdapter liveHeadAdapter){
        // After storing the live references, loads the free live entry into the player without
        // starting it. The type "1" call also moves the live header and list to that entry's
        // group.
        this.liveListBeans=liveListBeans;
        this.liveDataBeans=liveDataBeans;
        this.lAdapter=lAdapter;
        this.liveHeadAdapter=liveHeadAdapter;
        findVideoUrl(getLiveFreeId(liveListBeans),"1");
    }
    /**
     * For userBuyType 1 the first live entry counts as free and lives keeps its prior value, 0 on
     * first use. Otherwise lives walks the groups, checking only the first video of the first
     * package in each group's first sub-list, and stops at the first isFree of "0". Example:
     * groups [1, 0] return group 1's id with lives at 1. With no match it returns "" and lives
     * equals the group count.
     */
    public  String getLiveFreeId(List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans){
        if(userBuyType==1){
            isLiveFreeId=liveListBeans.get(0).getDictVideoInfoId();
            return  isLiveFreeId;
        }else {
            for (lives = 0; lives < liveDataBeans.size(); lives++) {
                LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean  liveCatalogListBean = liveDataBeans.get(lives).getFourClassifyVOList().get(0).getClassVideoPackageListVOList().get(0).getClassVideoInfoVOList().get(0);
                String freeFlag = String.valueOf(liveCatalogListBean.getIsFree());
                if (!Validate.isEmpty(freeFlag)) {
                    if ("0".equals(freeFlag)) {
                        isLiveFreeId = liveCatalogListBean.getDictVideoInfoId();
                        return  isLiveFreeId;
                    }
                }
            }
        }
       return "";
    }

    /**
     * Loop cursor of getFreeId, kept as a field so findVideoUrl(id, type) can select the matching
     * recorded group afterwards.
     */
    int sIndex;
    /**
     * Runs the same search as getLiveFreeId over dataBeans, storing the match in isFreeId and
     * leaving sIndex on its group. With no match it returns "" and sIndex equals dataBeans.size().
     */
    public  String getFreeId(){
        for (sIndex = 0; sIndex < dataBeans.size(); sIndex++) {
            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoVOListBean = dataBeans.get(sIndex).getFourClassifyVOList().get(0).getClassVideoPackageListVOList().get(0).getClassVideoInfoVOList().get(0);
            String freeFlag = videoInfoVOListBean.getIsFree();
            if (!Validate.isEmpty(freeFlag)) {
                if ("0".equals(freeFlag)) {
                    isFreeId = videoInfoVOListBean.getDictVideoInfoId();
                    return  isFreeId;
                }
            }
        }
       return "";
    }
    /**
     * Loop cursor of getLiveFreeId, read by findVideoUrl(id, "1") to choose the live group to
     * show.
     */
    int lives;
    /**
     * Loads a URL without starting playback; the watch buttons start it later. An empty id does
     * nothing. type "1" shows the live group at position lives with its first entry expanded, and
     * any other value the recorded group at position sIndex, with expandAll taking sIndex + 1.
     */
    private void findVideoUrl(String isFreeId,String type) {
        if(Validate.isEmpty(isFreeId)){
            return;
        }

        // Always posts the id alone to findVideoUrl, whatever userBuyType is.
        HashMap<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", isFreeId);

        NovateUtils.getInstance().Post(mContext, "api/class/findVideoUrl", map, true, new NovateUtils.setRequestReturn<FindVideoUrl>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable tr) {
                                ToastUtils.Toast(mContext, tr.getMessage());
                    }

                    @Override
                    public void onSuccee(FindVideoUrl findVideoUrl) {
                                Map header = new HashMap();
                                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                                // Setting videoUrl here lets a later watch event, for users whose
                                // userBuyType is not 1, see that a video is ready to start.
                                videoUrl=findVideoUrl.getData().getVideoUrl();
                                mVideoView.setUrl(findVideoUrl.getData().getVideoUrl(), header);
                                mVideoView.release();
                                if("1".equals(type)){
                                    // This branch relies on setLiveValus having stored
                                    // liveHeadAdapter, lAdapter and liveDataBeans, which holds
                                    // because only that method passes type "1".
                                    liveHeadAdapter.setPosition(lives);
                                    liveHeadAdapter.notifyDataSetChanged();
                                    lAdapter.setNewData(LiveCatalogFragment.getList(liveDataBeans.get(lives).getFourClassifyVOList()));
                                    lAdapter.expandAll(1,true);
                                    lAdapter.setDictVideoInfoId(isFreeId);
                                    lAdapter.notifyDataSetChanged();
                                }else {
                                    // This branch uses headAdapter and adapter, which only
                                    // setValus assigns.
                                    headAdapter.setPosition(sIndex);
                                    headAdapter.notifyDataSetChanged();
                                    adapter.expandAll(sIndex+1,true);
                                    adapter.setDictVideoInfoId(isFreeId);
                                    adapter.notifyDataSetChanged();
                                }
                                appBarLayout.setExpanded(true);
                            // Watermarks are loaded here when the status is "1" and otherwise left
                            // as they are.
                            if(findVideoUrl.getData().getVideoWatermarkStatus().equals("1")){
                                GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, findVideoUrl.getData().getVideoWatermarkUrl(), 0);
                                GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, findVideoUrl.getData().getVideoWatermarkUrl(), 0);
                            }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Only MONITOR_VIDEO_START is handled, and the same steps run whether liveAndRecord is 1
        // or not. userBuyType 1 plays the first live entry with videoType "4" and highlights it,
        // so completion advances through the live list. Other users can only start the URL already
        // loaded, or see why there is none.
        if (message.getKeysEnum() == EventKeys.MONITOR_VIDEO_START) {
            if(liveAndRecord==1){
                if (userBuyType == 1) {
                    if(Validate.isNotEmpty(liveListBeans)){
                        videoType = "4";
                        lAdapter.setDictVideoInfoId(liveListBeans.get(0).getDictVideoInfoId());
                        lAdapter.notifyDataSetChanged();
                        findVideoUrl(liveListBeans.get(0).getDictVideoInfoId());
                    }else {
                        ToastUtils.Toast(mContext, "暂无回放视频");
                    }
                }else {//非购买用户点击观看
                    if(Validate.isNotEmpty(liveListBeans)){
                        // An empty videoUrl means no video has been set on the player since the
                        // class info last arrived.
                        if (Validate.isEmpty(videoUrl)) {
                            ToastUtils.Toast(mContext, "暂无直播课免费视频，请选择录播课免费视频");
                        }else {
                            mVideoView.start();
                        }
                    }else {
                        ToastUtils.Toast(mContext, "暂无直播课视频，请选择录播课免费视频");
                    }
                }
            }else {
                if (userBuyType == 1) {
                    if(Validate.isNotEmpty(liveListBeans)){
                        videoType = "4";
                        lAdapter.setDictVideoInfoId(liveListBeans.get(0).getDictVideoInfoId());
                        lAdapter.notifyDataSetChanged();
                        findVideoUrl(liveListBeans.get(0).getDictVideoInfoId());
                    }else {
                        ToastUtils.Toast(mContext, "暂无回放视频");
                    }
                }else {//非购买用户点击观看
                    if(Validate.isNotEmpty(liveListBeans)){
                        if (Validate.isEmpty(videoUrl)) {
                            ToastUtils.Toast(mContext, "暂无直播课免费视频，请选择录播课免费视频");
                        }else {
                            mVideoView.start();
                        }
                    }else {
                        ToastUtils.Toast(mContext, "暂无直播课视频，请选择录播课免费视频");
                    }
                }
            }
        }
    }
}
