package com.cysarix.qixueonlineschool.ui.curriculum;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseLazyLoadFragment;
import com.jiangjun.library.user.UserBean;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.StringUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.adapter.CurriculumAdapter;
import com.cysarix.qixueonlineschool.ui.curriculum.model.FindOfficeClassPage;

import java.util.HashMap;
import java.util.Map;

/**
 * Courses tab: the courses of the user's chosen category. A tap opens the course as the home
 * page's recommendations do.
 */
public class CurriculumFragment extends BaseLazyLoadFragment {
    private CurriculumAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum;
    }

    @Override
    protected void init() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CurriculumAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (!ButtonUtils.isFastDoubleClick(position)) {
                CurriculumAdapter.openCourse(mContext, adapter.getItem(position));
            }
        });
    }

    /**
     * The user's category as request params (also for RealTimeInfoListActivity's news), or null
     * before a first-level category is chosen; the second level is sent only when present.
     */
    public static Map<String, Object> classifyParams() {
        UserBean user = UserConfig.getUser();
        if (StringUtil.isBlank(user.getOneClassifyId())) {
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("oneClassifyId", user.getOneClassifyId());
        if (!StringUtil.isBlank(user.getTwoClassifyId())) {
            params.put("twoClassifyId", user.getTwoClassifyId());
        }
        return params;
    }

    /** Nothing is listed until a first-level category is chosen. */
    @Override
    protected void loadData() {
        Map<String, Object> params = classifyParams();
        if (params == null) {
            return;
        }
        NovateUtils.getInstance().get(mContext, "api/class/findOfficeClassPage", params, false, new NovateUtils.setRequestReturn<FindOfficeClassPage>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindOfficeClassPage page) {
                adapter.setNewData(page.getData().getList());
            }
        });
    }
}
