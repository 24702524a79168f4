package com.cysarix.qixueonlineschool.ui.curriculum;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseLazyLoadFragment;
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
     * Nothing is listed until a first-level category is chosen; the second level is sent only
     * when present.
     */
    @Override
    protected void loadData() {
        String oneClassifyId = UserConfig.getUser().getOneClassifyId();
        String twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        if (StringUtil.isBlank(oneClassifyId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("oneClassifyId", oneClassifyId);
        if (!StringUtil.isBlank(twoClassifyId)) {
            params.put("twoClassifyId", twoClassifyId);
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
