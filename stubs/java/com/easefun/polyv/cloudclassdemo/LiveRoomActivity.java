// Stand-in for the Polyv cloud-class demo module's live room screen, which is not served here.
// It plays nothing: it shows which channel was entered and as which viewer.
package com.easefun.polyv.cloudclassdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LiveRoomActivity extends Activity {

    public static void start(Context context, String channelId, String viewerId, String viewerName) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("viewerId", viewerId);
        intent.putExtra("viewerName", viewerName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        addText(root, "channel: " + intent.getStringExtra("channelId"));
        addText(root, "viewer: " + intent.getStringExtra("viewerName") + " (" + intent.getStringExtra("viewerId") + ")");
        setContentView(root);
    }

    private void addText(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        root.addView(view);
    }
}
