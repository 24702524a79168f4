/*
 * Walks the course screens reached from the courses tab: the category's course list and its
 * routing, the details screen with its intro pages, customer service, share, free preview and
 * sign-up, the catalogs with playback and auto-advance, a bought course with its catalog, and the
 * question list. Each test opens screens through the CourseScreens helpers, which find views by
 * their visible text and settle network calls and the main looper around every tap. Orders are
 * marked paid on the server first when a screen must show bought content. Many assertions join two
 * values into one string so a single assertEquals checks both.
 */
package com.cysarix.qixueonlineschool.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.CurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.activity.OldCurriculumDetailsActivity;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.ClassScheduleFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.CurriculumWebFragment;
import com.cysarix.qixueonlineschool.ui.curriculum.fragment.LiveCatalogFragment;
import com.cysarix.qixueonlineschool.ui.home.activity.AnswerQuestionsActivity;
import com.cysarix.qixueonlineschool.ui.my.model.PayOrderBean;
import com.dueeeke.videoplayer.player.VideoView;
import com.jiangjun.library.user.UserConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The course screens, from the launcher through taps. */
public class CourseJobsTest extends CourseScreens {

    @Test
    public void coursesTabListsTheCategoryAndRoutesAsHome() throws Exception {
        // Category 1/11 lists two courses: the first routes to CurriculumDetailsActivity with
        // liveAndRecord 2, the second to OldCurriculumDetailsActivity with classId "c3".
        View list = page(coursesTab("1", "11"), CurriculumFragment.class);
        tap(list, "一级建造师全程班");
        Intent c = next();
        // Class name followed by the int extra, for example the details class name ending in "2".
        assertEquals(CurriculumDetailsActivity.class.getName() + 2, c.getComponent().getClassName() + c.getIntExtra("liveAndRecord", 0));
        tap(list, "一级建造师真题班");
        c = next();
        assertEquals(OldCurriculumDetailsActivity.class.getName() + "c3", c.getComponent().getClassName() + c.getStringExtra("classId"));
        // Each row's name, type and two prices are shown in that order, rows in list order.
        assertEquals("一级建造师全程班\n直播+录播\n1980\n￥2980\n一级建造师真题班\n录播\n680\n￥880\n", texts(list));
    }

    @Test
    public void courseDetailsShowInfoServiceShareFreePreviewAndSignUp() throws Exception {
        CurriculumDetailsActivity a = open("2", "21", "初级会计直播班");
        View root = a.getWindow().getDecorView();
        settle();
        // The first argument is the failure message, so a mismatch prints the whole screen text.
        assertTrue(texts(root), texts(root).contains("初级会计直播班\n8小时\n2课时\n有效期365天\n580\n￥780\n64人已报名\n"));
        assertTrue(texts(root).contains("课程介绍\n直播目录\n录播目录\n常见问题\n"));
        String pages = "";
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only web fragments add to pages; each loaded URL is cut to its last path segment, so
            // the result holds the description and common problems pages in fragment order.
            pages += f instanceof CurriculumWebFragment ? shadowOf((WebView) f.getView()).getLastLoadedUrl().replaceAll(".*/", "") : "";
        }
        assertEquals("findClassDescriptionH5?classParentId=c4findClassCommonProblemH5?classParentId=c4", pages);
        tap(root, "客服");
        // Without the QQ package the service button only toasts; after installPackage the same tap
        // starts an intent with the mqqwpa chat URI.
        assertEquals("请安装QQ客户端", toast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(qq);
        tap(root, "客服");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1", next().getDataString());
        tap(a.findViewById(R.id.img_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));
        assertEquals("未安装微信，无法分享", toast());
        // marked compares text colour with mainColor, so both the course group and its trial entry
        // must be highlighted.
        assertTrue(marked(page(a, LiveCatalogFragment.class), "初级会计实务") && marked(page(a, LiveCatalogFragment.class), "考前串讲 试听"));
        // The player starts in state 0; the free preview then loads r11 and reaches state 3.
        assertEquals(0, video(a).getCurrentPlayState());
        tap(root, "免费试看");
        assertEquals(url("r11") + 3, video(a).getUrl() + video(a).getCurrentPlayState());
        tap(root, "立即报名");
        assertEquals("初级会计直播班", ((PayOrderBean.DataBean) next().getSerializableExtra("data")).getClassName());
    }

    @Test
    public void catalogsSwitchGroupsPlayAdvanceAndEnterTheLive() throws Exception {
        // Paying for c1 unlocks its recorded catalog for playback.
        server.markPaid(C1_ORDER);
        CurriculumDetailsActivity a = open("1", "11", "一级建造师全程班");
        View rec = page(a, ClassScheduleFragment.class);
        // Tapping the second group swaps in that group's chapters; the test then goes back to the
        // first group and drills down chapter, section, lesson to start v121.
        tap(rec, "建设工程法规");
        assertEquals("建设工程经济\n建设工程法规\n第一章 法律体系\n", texts(rec));
        tap(rec, "建设工程经济");
        tap(rec, "第二章 经济效果评价");
        tap(rec, "2.1 评价指标");
        tap(rec, "投资收益率");
        VideoView v = video(a);
        assertEquals(url("v121") + 3, v.getUrl() + v.getCurrentPlayState());
        assertTrue(marked(rec, "投资收益率"));
        // State 5 ends the lesson, and the player moves on to v131, which lies in the other group,
        // so the catalog switches to that group and highlights it.
        v.setPlayState(5);
        settle();
        assertEquals(url("v131") + 3, v.getUrl() + v.getCurrentPlayState());
        assertEquals("建设工程经济\n建设工程法规\n第一章 法律体系\n", texts(rec));
        assertTrue(marked(rec, "建设工程法规"));
        tap(a.findViewById(R.id.image_tolook));
        // The live button starts an activity carrying the live channel id.
        assertEquals("2001002", next().getStringExtra("channelId"));
    }

    @Test
    public void myCourseShowsCatalogPlaysBoughtVideoAndAsks() throws Exception {
        server.markPaid(C2_ORDER);
        Activity a = open("1", "12", "二级建造师精讲班");
        View root = a.getWindow().getDecorView();
        tap(root, "第一章 施工组织");
        tap(root, "1.1 项目管理");
        tap(root, "组织结构模式");
        assertTrue(texts(root).contains("二级建造师精讲班\n"));
        assertTrue(marked(root, "组织结构模式"));
        assertEquals(url("v212") + 3, video(a).getUrl() + video(a).getCurrentPlayState());
        // Video requests carry a referer built from the user's host name.
        assertEquals("http://" + UserConfig.getUser().getHostName(), video(a).getHeaders().get("referer"));
        // Tapping the open chapter again collapses it, leaving a single row.
        tap(root, "第一章 施工组织");
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(a.findViewById(R.id.tv_ask));
        Intent ask = next();
        assertEquals(AnswerQuestionsActivity.class.getName() + "c2", ask.getComponent().getClassName() + ask.getStringExtra("classParentId"));
    }

    @Test
    public void questionsListAddByLengthRuleDeleteAndRefresh() throws Exception {
        server.markPaid(C2_ORDER);
        tap(open("1", "12", "二级建造师精讲班").findViewById(R.id.tv_ask));
        AnswerQuestionsActivity a = (AnswerQuestionsActivity) startNext();
        View root = a.getWindow().getDecorView();
        settle();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Question rows fill the full list width.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertTrue(texts(root).contains("请问项目管理目标在哪一节讲解？\n2026-11-02 20:00:00\n删除\n老师回答：\n在第一章1.1节，老师会详细讲解。\n"));
        tap(root, "提交问题");
        assertEquals("请输入您的问题", toast());
        TextView input = a.findViewById(R.id.et_content);
        // With its spaces this is 11 characters, shown as 11/60, yet it is refused as under ten,
        // so spaces do not count toward the rule; the ten-character question below passes.
        input.setText(" 123456789 ");
        tap(root, "提交问题");
        assertEquals("您的问题不能少于十个字", toast());
        assertTrue(texts(root).contains("11/60 字"));
        input.setText("组织结构模式有几种？");
        tap(root, "提交问题");
        // Submitting asks for confirmation through a dialog before the request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_ok));
        assertEquals("提交成功", toast());
        assertTrue(texts(root).contains("组织结构模式有几种？\n"));
        tap(root, "删除");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_ok));
        assertEquals("删除成功", toast());
        assertFalse(texts(root).contains("请问项目管理目标"));
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_view);
        // The spinner is turned on by hand and onRefresh called directly; the reload must turn it
        // off and still list the new question.
        swipe.setRefreshing(true);
        a.onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
        assertTrue(texts(root).contains("组织结构模式有几种？\n"));
    }
}
