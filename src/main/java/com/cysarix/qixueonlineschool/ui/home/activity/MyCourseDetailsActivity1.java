/*
 * Shows one bought course, chosen by the classParentId passed in through startActivity: its name,
 * its catalog flattened into one list, and a player. Catalog taps arrive as EventBus events rather
 * than adapter callbacks. For that, the screen registers on RangerEvent's bus in findViews and
 * unregisters in onDestroy. Each event triggers a request for that video's address, which the
 * player then gets with a referer header. initData starts two independent requests, so the name
 * and the catalog may appear in either order.
 */
package com.cysarix.qixueonlineschool.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dueeeke.videoplayer.player.VideoView;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.ClassScheduleFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindClassInfo;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindClassVideoList;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindVideoUrl;
import com.cysarix.qixueonlineschool.ui.home.adapter.MyClassScheduleAdapter;
import com.cysarix.qixueonlineschool.utils.RangerEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A bought recorded course: its name, its whole catalog, a player for the tapped video and a
 * button to ask the teachers.
 */
public class MyCourseDetailsActivity1 extends BaseActivity {
    /**
     * The only player on the screen. Each tapped video replaces its stream, and it is paused and
     * released with the screen's lifecycle.
     */
    private VideoView mVideoView;
    private TextView tv_name;
    private MyClassScheduleAdapter adapter;
    /**
     * Course id from the intent. It is sent as classId for the name, used as the catalog key, sent
     * as classParentId for video addresses, and handed to the ask screen.
     */
    private String classParentId;

    public static void startActivity(Context context, String classParentId) {
        Intent intent = new Intent(context, MyCourseDetailsActivity1.class);
        intent.putExtra("classParentId", classParentId);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("课程详情");
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_my_course_details1;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy; without it the event handler below
        // would never be called.
        RangerEvent.getInstance().getEventBus().register(this);
        classParentId = getIntent().getStringExtra("classParentId");
        mVideoView = findViewById(R.id.video_view);
        tv_name = findViewById(R.id.tv_name);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; the catalog reply fills it in initData.
        adapter = new MyClassScheduleAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_ask).setOnClickListener(v -> AnswerQuestionsActivity.setTartActivity(mContext, classParentId));
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classParentId);
        // Sends the course id under the key classId; only the course name is used from the reply.
        NovateUtils.getInstance().get(mContext, "api/class/findClassInfo", map, true, new NovateUtils.setRequestReturn<FindClassInfo>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindClassInfo info) {
                tv_name.setText(info.getData().getClassName());
            }
        });
        // Every group's tree, one after another.
        ClassScheduleFragment.findClassVideoList(mContext, classParentId, new NovateUtils.setRequestReturn<FindClassVideoList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindClassVideoList body) {
                // Joins the groups in order, e.g. groups yielding 3 and 5 entries from getList
                // give 8 rows, with the first group's 3 on top.
                List<MultiItemEntity> list = new ArrayList<>();
                for (FindClassVideoList.DataBean group : ClassScheduleFragment.orEmpty(body.getData())) {
                    list.addAll(ClassScheduleFragment.getList(group.getFourClassifyVOList()));
                }
                adapter.setNewData(list);
            }
        });
    }

    /**
     * A video tapped in the catalog. MyClassScheduleAdapter posts it as type "2"; on this screen
     * every catalog event is one of its videos, so the type is not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.CurriculumDetails curriculumDetails) {
        Map<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", curriculumDetails.dictVideoInfoId);
        map.put("classParentId", classParentId);
        // Both the video id and the course id are sent. Each tap sends its own request, and the
        // player shows whichever reply arrives last.
        NovateUtils.getInstance().Post(mContext, "api/class/findUserVideoUrl", map, true, new NovateUtils.setRequestReturn<FindVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindVideoUrl findVideoUrl) {
                Map<String, String> header = new HashMap<>();
                header.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(findVideoUrl.getData().getVideoUrl(), header);
                // release() drops the previous stream so start() opens the new URL.
                mVideoView.release();
                mVideoView.start();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the screen is not in the foreground.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player, then removes the bus registration made in findViews.
        mVideoView.release();
        RangerEvent.getInstance().getEventBus().unregister(this);
    }
}
