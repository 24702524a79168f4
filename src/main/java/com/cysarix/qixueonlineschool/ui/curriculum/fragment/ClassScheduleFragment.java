/*
 * Loads a course's recorded catalog by classId and shows it as a header row above an expandable
 * tree. onCreateView wires the two adapters before sending the request, so the answer only has to
 * fill them. On success the header adapter selects the first group, which fills the tree. The
 * nested lists are then flattened into one video list, which goes to the callback together with
 * the groups and both adapters. getList and orEmpty are static so the header adapter and the live
 * catalog can reuse them.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.ClassScheduleAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.HeadClassScheduleAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindClassVideoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recorded catalog of a course: group headers over the selected group's tree. Once loaded, it
 * hands every video (in catalog order), the groups and both adapters to the callback.
 */
public class ClassScheduleFragment extends Fragment {
    /**
     * Kept as a plain field rather than in the arguments; it is set through getInstance before the
     * fragment is shown.
     */
    private CallBackInterface callBack;
    private final HeadClassScheduleAdapter headAdapter = new HeadClassScheduleAdapter();
    /**
     * Both adapters are handed to the callback, so the caller can update the same rows this
     * fragment displays.
     */
    private final ClassScheduleAdapter adapter = new ClassScheduleAdapter();

    public interface CallBackInterface {
        void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans, List<FindClassVideoList.DataBean> dataBeans, ClassScheduleAdapter adapter, HeadClassScheduleAdapter headClassScheduleAdapter);
    }

    public static Fragment getInstance(String classId, CallBackInterface callBack) {
        ClassScheduleFragment fragment = new ClassScheduleFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        fragment.setArguments(args);
        fragment.callBack = callBack;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_schedule, container, false);
        Context context = inflater.getContext();
        // Runs before the request, so the success handler only has to set data on adapters that
        // are already attached.
        headAdapter.attach(view, adapter);
        findClassVideoList(context, getArguments().getString("classId"), new NovateUtils.setRequestReturn<FindClassVideoList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(context, e.getMessage());
            }

            @Override
            public void onSuccee(FindClassVideoList body) {
                // A missing data list becomes empty. show then selects nothing, and the callback
                // receives empty lists.
                List<FindClassVideoList.DataBean> groups = orEmpty(body.getData());
                headAdapter.show(groups, adapter);
                // Collects videos from every group, not just the selected one, in group, classify,
                // package order. For example, two groups holding 3 and 2 videos give a list of 5
                // with the first group's 3 at the front.
                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> videos = new ArrayList<>();
                for (FindClassVideoList.DataBean group : groups) {
                    for (FindClassVideoList.DataBean.FourClassifyVOListBean four : orEmpty(group.getFourClassifyVOList())) {
                        for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean pack : orEmpty(four.getClassVideoPackageListVOList())) {
                            videos.addAll(orEmpty(pack.getClassVideoInfoVOList()));
                        }
                    }
                }
                // Called on every success, even when no videos were found.
                callBack.setValus(videos, groups, adapter, headAdapter);
            }
        });
        return view;
    }

    /** The recorded catalog of a course (also shown by MyCourseDetailsActivity1). */
    public static void findClassVideoList(Context context, String classId, NovateUtils.setRequestReturn<FindClassVideoList> back) {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        NovateUtils.getInstance().Post(context, "api/class/findClassVideoList", map, true, back);
    }

    /**
     * Tree rows of one group, collapsed: each classify opens to its packages and each package to
     * its videos.
     */
    public static List<MultiItemEntity> getList(List<FindClassVideoList.DataBean.FourClassifyVOListBean> fours) {
        List<MultiItemEntity> list = new ArrayList<>();
        for (FindClassVideoList.DataBean.FourClassifyVOListBean four : orEmpty(fours)) {
            // Reset on each build, so a group selected again starts closed even if it was open
            // before.
            four.setExpanded(false);
            // The expandable base opens a row from its sub-items, which the answer does not carry,
            // so they are copied from the parsed lists here.
            four.setSubItems(four.getClassVideoPackageListVOList());
            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean pack : orEmpty(four.getClassVideoPackageListVOList())) {
                pack.setExpanded(false);
                pack.setSubItems(pack.getClassVideoInfoVOList());
            }
            // Only classify rows go into the list; packages and videos appear when their parent
            // row is expanded.
            list.add(four);
        }
        return list;
    }

    /** Lists missing from an answer parse as null. */
    public static <T> List<T> orEmpty(List<T> list) {
        // Returns the given list itself when it exists, so changes made through it reach the
        // model.
        return list == null ? new ArrayList<>() : list;
    }
}
