/*
 * Shows a live's description as a web page and lets the user enter its live room. setTartActivity
 * puts the live id in the "id" extra; findViews reads it, loads the description page with it and
 * passes it to enterLiveRoom on a tap. enterLiveRoom is static, so other screens can enter a room
 * without opening this page. It asks the server for the room info and passes that, with the stored
 * user's mobile and nickname, to PolyvLoginUtils.
 */
package com.cysarix.qixueonlineschool.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.model.GetLiveUrl;
import com.cysarix.qixueonlineschool.ui.login.HomeWebActivity;
import com.cysarix.qixueonlineschool.utils.PolyvLoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A live's description page with a button that enters its live room.
 */
public class LiveDetailsActivity extends BaseActivity {
    /**
     * Read once in findViews and used both for the description page URL and for the room request.
     */
    private String id;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_live_details;
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("直播详情");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // The id is appended to the query as is, e.g. id 42 gives
        // ...findOfficeLiveDescriptionH5?officeLiveId=42.
        HomeWebActivity.load(findViewById(R.id.webView), NovateUtils.Url + "api/app_h5/findOfficeLiveDescriptionH5?officeLiveId=" + id);
        findViewById(R.id.tv_enter_live).setOnClickListener(v -> {
            // Fast repeated taps on the button are dropped, so one tap sends one room request.
            if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                enterLiveRoom(this, id);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Asks the live's room info and opens the live room for the stored user (also used by
     * LiveListActivity's watch button).
     */
    public static void enterLiveRoom(Activity activity, String liveId) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        NovateUtils.getInstance().Post(activity, "api/live/getLiveUrl", params, true, new NovateUtils.setRequestReturn<GetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(activity, e.getMessage());
            }

            @Override
            public void onSuccee(GetLiveUrl model) {
                // Mobile and nickname are read from UserConfig when the reply arrives; the
                // LiveInfoBean from the reply is passed on unchanged.
                PolyvLoginUtils.requestLiveStatus(activity, UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), model.getData());
            }
        });
    }

    /**
     * dictVideoParentId is not needed by this screen.
     */
    public static void setTartActivity(Context context, String id, String dictVideoParentId) {
        Intent intent = new Intent(context, LiveDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
