/*
 * Checks the rules the course flows rest on: replays that advance across groups after a live
 * course is bought, free preview on a recorded-only course, and whether play, preview or a
 * purchase prompt applies by course type and purchase. Buying is simulated by taking the order
 * number from the sign-up intent, marking it paid on the server and reopening the details screen.
 */
package com.cysarix.qixueonlineschool.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.CurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.ClassScheduleFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.LiveCatalogFragment;
import com.cysarix.qixueonlineschool.ui.my.model.PayOrderBean;
import com.dueeeke.videoplayer.player.VideoView;

import org.junit.Test;

/** The rules the course jobs rest on (the question length rule is in CourseJobsTest). */
public class CourseRulesTest extends CourseScreens {

    @Test
    public void boughtLiveReplaysAdvanceAcrossGroupsToTheEnd() throws Exception {
        tap(open("2", "21", "初级会计直播班").findViewById(R.id.tv_baoming));
        // The sign-up intent's order is marked paid, then details reopen directly with classId
        // "c4" so the bought state loads.
        server.markPaid(((PayOrderBean.DataBean) next().getSerializableExtra("data")).getOrderNo());
        CurriculumDetailsActivity a = start(CurriculumDetailsActivity.class, new Intent().putExtra("classId", "c4"));
        View live = page(a, LiveCatalogFragment.class);
        tap(live, "会计要素 回放");
        VideoView v = video(a);
        assertEquals(url("r31") + 3, v.getUrl() + v.getCurrentPlayState());
        settle();
        // settle idles one second, so after pause and resume the position must have reached at
        // least 1000 ms.
        v.pause();
        v.resume();
        assertTrue(v.getCurrentPosition() >= 1000);
        // The first completion moves on to r11 in the other group; the second, with no replay
        // left, ends with a toast.
        v.setPlayState(5);
        settle();
        assertEquals(url("r11") + 3, v.getUrl() + v.getCurrentPlayState());
        assertTrue(marked(live, "初级会计实务") && texts(live).contains("直播串讲"));
        v.setPlayState(5);
        settle();
        assertEquals("回放播放完成", toast());
    }

    @Test
    public void freePreviewOfARecordedCourseChecksTheLiveOne() throws Exception {
        CurriculumDetailsActivity a = open("1", "11", "一级建造师真题班");
        tap(a.findViewById(R.id.tv_guankan));
        assertEquals("暂无免费试看视频", toast());
    }

    @Test
    public void watchFollowsLiveAndRecordAndBuyType() throws Exception {
        // Unbought c5 has no live preview video and refuses recorded lessons until purchase.
        CurriculumDetailsActivity c5 = open("2", "22", "中级会计全程班");
        tap(c5.findViewById(R.id.tv_guankan));
        assertEquals("暂无直播课视频，请选择录播课免费视频", toast());
        for (String row : new String[]{"第一章 总论", "1.1 会计目标", "会计信息质量"}) {
            tap(page(c5, ClassScheduleFragment.class), row);
        }
        assertEquals("请购买课程后观看", toast());
        server.markPaid(C1_ORDER);
        Activity c1 = start(CurriculumDetailsActivity.class, new Intent().putExtra("classId", "c1").putExtra("liveAndRecord", 2));
        settle();
        // For bought c1 the bottom bar is hidden and the play row starts r21.
        assertEquals(View.GONE, c1.findViewById(R.id.lay_bottom).getVisibility());
        tap(c1.getWindow().getDecorView(), "播放");
        assertEquals(url("r21") + 3, video(c1).getUrl() + video(c1).getCurrentPlayState());
    }
}
