package com.cysarix.qixueonlineschool.ui.curriculum.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The course details screen, opened for a recorded course that is not bought (home and my-course
 * lists).
 */
public class OldCurriculumDetailsActivity extends CurriculumDetailsActivity {

    public static void startActivity(Context context, String classParentId) {
        Intent intent = new Intent(context, OldCurriculumDetailsActivity.class);
        intent.putExtra("classId", classParentId);
        intent.putExtra("liveAndRecord", 1);
        context.startActivity(intent);
    }
}
