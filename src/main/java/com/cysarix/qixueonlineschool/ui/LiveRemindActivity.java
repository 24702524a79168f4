/*
 * Shows a live-session reminder screen built from two Intent extras: an int "type" and a String
 * "picUrl". onCreate binds the views, loads the picture into the hint image with a default
 * drawable, and reveals the study button only when type is 1. Clicks first pass a
 * fast-double-click check. Close then finishes the screen, and the study button opens the live
 * list before finishing.
 */
package com.cysarix.qixueonlineschool.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.GlideUtils;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.home.activity.LiveListActivity;

public class LiveRemindActivity extends Activity {
    @BindView(R.id.tev_tostudy)
    RoundTextView tevTostudy;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    private int type;

    private String picUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveremind);
        ButterKnife.bind(this);
        // A missing "type" extra yields -1, so the VISIBLE branch below is skipped.
        type = getIntent().getIntExtra("type",-1);
        picUrl = getIntent().getStringExtra("picUrl");
        GlideUtils.loadIMG(this,imgHint,picUrl,R.drawable.zhiboremind);

        if (type == 1){
            tevTostudy.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tev_close, R.id.tev_tostudy})
    public void onViewClicked(View view) {
        if(ButtonUtils.isFastDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.tev_close:
                finish();
                break;
            case R.id.tev_tostudy:
                LiveListActivity.setTartActivity(this);
                finish();
                break;
        }
    }
}
