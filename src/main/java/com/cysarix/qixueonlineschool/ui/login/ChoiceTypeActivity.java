/*
 * initData fetches the category tree and flattens it into a list of two-level rows, each linked to
 * its one-level parent. The adapter uses those links to decide where a group header starts. A tap
 * posts both ids to the server. Only after the server accepts are the ids written into the stored
 * user, and then the app restarts on MainActivity.
 */
package com.cysarix.qixueonlineschool.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.user.UserBean;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.AppManager;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.MainActivity;
import com.cysarix.qixueonlineschool.ui.login.model.ClassifyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the two-level categories grouped under their one-level names; a tapped one becomes the
 * user's learning intention (stored on the server and in the stored user).
 */
public class ChoiceTypeActivity extends BaseActivity {
    /**
     * Holds two-level rows only. Each row must already have parent set, because convert and
     * saveLearnIntention both read parent.
     */
    private ClassifyAdapter adapter;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_choice_type;
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("选择分类");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recy_classify);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ClassifyAdapter();
        recyclerView.setAdapter(adapter);
        // The tapped row is a two-level entry whose parent link was set in onSuccee, so both ids
        // are available.
        adapter.setOnItemClickListener((a, view, position) -> saveLearnIntention(adapter.getItem(position)));
    }

    @Override
    protected void initData() {
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", new HashMap<>(), true, new NovateUtils.setRequestReturn<ClassifyBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(ClassifyBean model) {
                // One row per two-level category, each knowing its one-level parent.
                List<ClassifyBean.Classify> rows = new ArrayList<>();
                // Rows are kept in server order, so all rows of one parent sit next to each other,
                // which the adapter's grouping relies on. One-level entries without a list add no
                // rows and so get no header. Example: A{a1,a2}, B with null list, C{c1} gives the
                // rows a1, a2, c1.
                for (ClassifyBean.Classify one : model.getData()) {
                    if (one.getTwoClassifyList() == null) {
                        continue;
                    }
                    for (ClassifyBean.Classify two : one.getTwoClassifyList()) {
                        two.parent = one;
                        rows.add(two);
                    }
                }
                // Replaces any earlier rows instead of appending to them.
                adapter.setNewData(rows);
            }
        });
    }

    private void saveLearnIntention(ClassifyBean.Classify two) {
        Map<String, Object> params = new HashMap<>();
        params.put("oneClassifyId", two.parent.getId());
        params.put("twoClassifyId", two.getId());
        NovateUtils.getInstance().Post(mContext, "api/user/saveLearnIntention", params, true, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object model) {
                // Runs only after the server has accepted the choice, so on error the stored user
                // keeps its old ids.
                UserBean user = UserConfig.getUser();
                user.setOneClassifyId(two.parent.getId());
                user.setTwoClassifyId(two.getId());
                UserConfig.saveUser(user);
                // The home tab reads the category when it is made, so the app starts over on it.
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    /**
     * A row shows its one-level name only when it starts a new group.
     */
    static class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean.Classify, BaseViewHolder> {
        ClassifyAdapter() {
            super(R.layout.item_choice_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyBean.Classify item) {
            int position = helper.getLayoutPosition();
            // Parents are compared by reference, which works because every child of one one-level
            // entry points at the same object. Example rows a1, a2, c1: positions 0 and 2 show the
            // header and position 1 hides it. Visibility is set both ways because row holders are
            // reused.
            boolean first = position == 0 || getData().get(position - 1).parent != item.parent;
            helper.getView(R.id.tv_one_name).setVisibility(first ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_one_name, item.parent.getClassifyName());
            helper.setText(R.id.tv_two_name, item.getClassifyName());
        }
    }
}
