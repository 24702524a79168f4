/*
 * Loads a course's live catalog through the library presenter and shows it as a header row above
 * an expandable tree, reusing the recorded catalog's layout. The answer arrives in onSuccess as an
 * untyped object and is converted to LiveCatalogBean groups, and the first group is selected. The
 * groups are then scanned once: the first live session found is posted, and every replay is
 * collected. The callback fires only when replays exist and either the user bought the course or
 * every group has a first replay in its first session.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.LiveCatalogAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.LiveCatalogHeadAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.model.LiveCatalogBean;
import com.cysarix.qixueonlineschool.utils.RangerEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cysarix.qixueonlineschool.ui.curriculum.fragment.ClassScheduleFragment.orEmpty;

/**
 * Live catalog of a course: group headers over the selected group's tree. A session that is live
 * now and open to the user is posted (type "3") for the look-live button. The callback gets the
 * replays, groups and adapters only when there are replays the details screen can read.
 */
public class LiveCatalogFragment extends Fragment implements BaseContract.View {
    /** Set by the details screen before it creates this fragment. */
    private static int userBuyType;
    private CallBackLiveInterface callBack;
    private final LiveCatalogHeadAdapter headAdapter = new LiveCatalogHeadAdapter();
    /**
     * Created in onCreateView, so each newly inflated view gets a fresh tree adapter.
     */
    private LiveCatalogAdapter adapter;
    private Context context;

    public interface CallBackLiveInterface {
        void setLiveValus(List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> liveListBeans, List<LiveCatalogBean> liveDataBeans, LiveCatalogAdapter lAdapter, LiveCatalogHeadAdapter liveHeadAdapter);
    }

    public static Fragment getInstance(String classId, CallBackLiveInterface callBack) {
        LiveCatalogFragment fragment = new LiveCatalogFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        fragment.setArguments(args);
        fragment.callBack = callBack;
        return fragment;
    }

    /**
     * Writes a static field, so the value applies to every instance until it is set again.
     */
    public static void seteUserBuyType(int type) {
        userBuyType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_schedule, container, false);
        context = inflater.getContext();
        adapter = new LiveCatalogAdapter();
        headAdapter.attach(view, adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("classId", getArguments().getString("classId"));
        // The presenter answers through this view's onSuccess or onFail.
        new BasePresenter<>(this).getPostData(context, "api/live/findClassLiveCatalogList", map, true);
        return view;
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Round-trips the data through Gson to turn the library's untyped result into typed
        // groups; a null parse becomes an empty list.
        List<LiveCatalogBean> groups = orEmpty(new Gson().fromJson(new Gson().toJson(data), new TypeToken<List<LiveCatalogBean>>() {
        }.getType()));
        headAdapter.show(groups, adapter);
        List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> videos = new ArrayList<>();
        // Ensures only the first live session in catalog order is posted, so several live sessions
        // still produce one event.
        boolean posted = false;
        for (LiveCatalogBean group : groups) {
            for (LiveCatalogBean.TwoLiveCatalogListBean two : orEmpty(group.getFourClassifyVOList())) {
                for (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean live : orEmpty(two.getClassVideoPackageListVOList())) {
                    // Only status 1 counts here. A session starting soon (3) can be tapped in the
                    // tree but is not posted.
                    if (!posted && live.getLiveStatus() == 1) {
                        RangerEvent.getInstance().getEventBus().post(RangerEvent.CurriculumDetails.obtain("3", live.getVideoPackageId(), live));
                        posted = true;
                    }
                    // Replays are gathered from every session, whatever its status.
                    videos.addAll(orEmpty(live.getClassVideoInfoVOList()));
                }
            }
        }
        // A bought course (buy type 1) passes with any non-empty replay list; other courses also
        // need firstReplays. For example, a course that is not bought, whose second group's first
        // session has no replays, gets no callback.
        if (!videos.isEmpty() && (userBuyType == 1 || firstReplays(groups))) {
            callBack.setLiveValus(videos, groups, adapter, headAdapter);
        }
    }

    /**
     * Whether every group has a first replay in its first session: the details screen's free
     * preview scan reads it for courses not bought.
     */
    private static boolean firstReplays(List<LiveCatalogBean> groups) {
        // Returns false at the first group that fails; an empty group list returns true.
        for (LiveCatalogBean group : groups) {
            List<LiveCatalogBean.TwoLiveCatalogListBean> twos = orEmpty(group.getFourClassifyVOList());
            // The checks run left to right, so each get(0) follows a non-empty check. The package
            // list is read a second time only after orEmpty has shown it is non-null.
            if (twos.isEmpty() || orEmpty(twos.get(0).getClassVideoPackageListVOList()).isEmpty()
                    || orEmpty(twos.get(0).getClassVideoPackageListVOList().get(0).getClassVideoInfoVOList()).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.Toast(context, msg);
    }

    /** Tree rows of one group, collapsed, with sessions and replays as sub-items. */
    public static List<MultiItemEntity> getList(List<LiveCatalogBean.TwoLiveCatalogListBean> twos) {
        List<MultiItemEntity> list = new ArrayList<>();
        for (LiveCatalogBean.TwoLiveCatalogListBean two : orEmpty(twos)) {
            // Reset so that a group shown again starts closed.
            two.setExpanded(false);
            // The expandable base opens rows from their sub-items, which the parse leaves unset,
            // so sessions and replays are copied in here.
            two.setSubItems(two.getClassVideoPackageListVOList());
            for (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean live : orEmpty(two.getClassVideoPackageListVOList())) {
                live.setExpanded(false);
                live.setSubItems(live.getClassVideoInfoVOList());
            }
            list.add(two);
        }
        return list;
    }
}
