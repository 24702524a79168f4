/*
 * Loads every live row into a list and reacts to taps. A row opens LiveDetailsActivity, while the
 * tev_look button either books a live or enters its room, depending on the row's liveStatus and
 * subscribeStatus. Booking goes through subscribe(), which needs the calendar permission. When the
 * permission is missing, subscribe() requests it, and onRequestPermissionsResult calls subscribe()
 * again. Because that path leaves the method and comes back in, the tapped row and its position
 * are kept in fields, and a successful booking updates that row in place.
 */
package com.cysarix.qixueonlineschool.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.adapter.LiveListAdapter;
import com.cysarix.qixueonlineschool.ui.home.model.LiveListBean;
import com.cysarix.qixueonlineschool.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * All lives, with the home list's buttons: reserve (status 0, not yet booked) and watch (status
 * 1 or 3); a row opens the live's details.
 */
public class LiveListActivity extends BaseActivity {
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this screen's calendar
     * request.
     */
    private static final int CALENDAR_REQUEST = 123;
    private LiveListAdapter adapter;
    private LiveListBean.DataBean.DatasBean item; // the row whose button was tapped last
    /**
     * Adapter position of item, used to redraw only that row after a booking succeeds.
     */
    private int itemPosition;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_live_list;
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("直播列表");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recy_live_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LiveListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            LiveListBean.DataBean.DatasBean bean = adapter.getItem(position);
            LiveDetailsActivity.setTartActivity(mContext, bean.getId(), bean.getDictVideoParentId());
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only the tev_look child acts; taps on other child views, and fast repeat taps,
            // return early.
            if (ButtonUtils.isFastDoubleClick(view.getId()) || view.getId() != R.id.tev_look) {
                return;
            }
            item = adapter.getItem(position);
            itemPosition = position;
            String status = item.getLiveStatus();
            // subscribeStatus 1 means not yet booked (0 is booked). So status "0" with a booked
            // row falls through both branches and nothing happens, and so does status "2".
            if ("0".equals(status) && item.getSubscribeStatus() == 1) {
                subscribe();
            } else if ("1".equals(status) || "3".equals(status)) {
                LiveDetailsActivity.enterLiveRoom(this, item.getId());
            }
        });
    }

    @Override
    protected void initData() {
        NovateUtils.getInstance().Post(mContext, "api/live/findOfficeLivePageList", new HashMap<>(), true, new NovateUtils.setRequestReturn<LiveListBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(LiveListBean model) {
                // Replaces the adapter's data with the returned rows; the request sends no paging
                // parameters.
                adapter.setNewData(model.getData().getDatas());
            }
        });
    }

    /**
     * Books the tapped live on the server and writes its calendar reminder; asks the calendar
     * permission first.
     */
    private void subscribe() {
        // Only WRITE_CALENDAR is checked, although READ_CALENDAR is requested together with it.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, CALENDAR_REQUEST);
            // Returns without booking; onRequestPermissionsResult re-enters subscribe() for the
            // same stored item once the grant arrives.
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", item.getId());
        NovateUtils.getInstance().Post(mContext, "/api/live/userLiveSubscribe", params, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object model) {
                // Marks the row booked locally (0), so its button changes without reloading the
                // list.
                item.setSubscribeStatus(0);
                adapter.notifyItemChanged(itemPosition);
            }
        });
        // The reminder is written as soon as the request is sent, without waiting for the server's
        // answer.
        Utils.setReminders(mContext, item.getTimeStart(), item.getTimeEnd(), item.getLiveName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALENDAR_REQUEST) {
            // WRITE_CALENDAR is second in the requested array, so the last result (index 1 when
            // two come back) is the one checked. A dismissed dialog gives an empty array and leads
            // to the toast.
            if (grantResults.length > 0 && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                subscribe();
            } else {
                ToastUtils.Toast(mContext, "请授予权限！");
            }
        }
    }

    /**
     * Starts the screen with no extras; initData loads all rows.
     */
    public static void setTartActivity(Context context) {
        context.startActivity(new Intent(context, LiveListActivity.class));
    }
}
