/*
 * Builds the "my" tab from the stored user in init, then loadData fills the about-us list from the
 * server. Every click goes through one handler that drops fast repeats and routes by view id. The
 * avatar path runs from the image picker through onActivityResult to uploadHeadPic. That method
 * builds its own Retrofit client carrying the user's token and, on success, updates both the
 * avatar view and the stored user. Logout is only an event posted to the bus.
 */
package com.cysarix.qixueonlineschool.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.event.EventKeys;
import com.jiangjun.library.event.EventMessage;
import com.jiangjun.library.ui.base.BaseLazyLoadFragment;
import com.jiangjun.library.user.UserBean;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.GlideUtils;
import com.jiangjun.library.utils.StringUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.api.MyApi;
import com.cysarix.qixueonlineschool.ui.home.activity.AnswerWebActivity;
import com.cysarix.qixueonlineschool.ui.login.HomeWebActivity;
import com.cysarix.qixueonlineschool.ui.my.activity.MyCourseActivity;
import com.cysarix.qixueonlineschool.ui.my.activity.MyLiveListActivity;
import com.cysarix.qixueonlineschool.ui.my.activity.OrderListActivity;
import com.cysarix.qixueonlineschool.ui.my.adaper.AboutUsAdapter;
import com.cysarix.qixueonlineschool.ui.my.model.FindAboutUsTitleList;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Okio;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * The "my" tab: the user's name, mobile and avatar (tap to upload a new one), entries to the
 * user's screens, the about-us pages and logout.
 */
public class MyFragment extends BaseLazyLoadFragment implements View.OnClickListener {
    /**
     * Request code passed to the picker. onActivityResult acts only on results that carry it.
     */
    private static final int PICK_IMAGE = 1;
    private ImageView img_head;
    /**
     * Created in init and written by loadData's answer, so init must have run before that answer
     * arrives.
     */
    private AboutUsAdapter aboutUsAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init() {
        // The user is read once here; a later avatar change updates the image view directly
        // instead of rereading.
        UserBean user = UserConfig.getUser();
        ((TextView) findViewById(R.id.tv_nickname)).setText(user.getNickName());
        ((TextView) findViewById(R.id.tv_mobile)).setText(user.getMobile());
        img_head = (ImageView) findViewById(R.id.img_head);
        // A blank headPic leaves the layout's own picture in place.
        if (!StringUtil.isBlank(user.getHeadPic())) {
            GlideUtils.loadRoundIMG(mContext, img_head, user.getHeadPic(), 50);
        }
        // All six views share onClick, so a view added here needs a matching case in that switch.
        for (int id : new int[]{R.id.img_head, R.id.tv_my_course, R.id.tv_my_live, R.id.tv_my_order, R.id.tv_my_answer, R.id.tv_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recy_about_us);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        aboutUsAdapter = new AboutUsAdapter();
        recyclerView.setAdapter(aboutUsAdapter);
        // Each row opens the server H5 page for its id. Example: id 7 gives NovateUtils.Url +
        // "api/app_h5/findAboutUsH5?aboutUsId=7".
        aboutUsAdapter.setOnItemClickListener((adapter, view, position) -> {
            FindAboutUsTitleList.DataBean bean = aboutUsAdapter.getItem(position);
            HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", bean.getTitle(), NovateUtils.Url + "api/app_h5/findAboutUsH5?aboutUsId=" + bean.getId()));
        });
    }

    @Override
    protected void loadData() {
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findAboutUsTitleList", new HashMap<>(), false, new NovateUtils.setRequestReturn<FindAboutUsTitleList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindAboutUsTitleList model) {
                aboutUsAdapter.setNewData(model.getData());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps on the same view id, as ButtonUtils judges them, are dropped.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_head:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
                break;
            case R.id.tv_my_course:
                startActivity(new Intent(mContext, MyCourseActivity.class));
                break;
            case R.id.tv_my_live:
                MyLiveListActivity.setTartActivity(mContext);
                break;
            case R.id.tv_my_order:
                OrderListActivity.startActivity(mContext);
                break;
            case R.id.tv_my_answer:
                AnswerWebActivity.startActivity(mContext, UserConfig.getUser().getId());
                break;
            case R.id.tv_logout:
                // MainActivity clears the user and opens the login screen.
                EventBus.getDefault().post(new EventMessage(EventKeys.OFFLINE));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, does nothing.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            uploadHeadPic(data.getData());
        }
    }

    /**
     * Sends the picked picture as the multipart part "file"; the answer arrives on an io thread
     * and is handed to the main thread.
     */
    private void uploadHeadPic(Uri uri) {
        byte[] bytes;
        // The whole picture is read into memory first. A read failure shows the message and
        // returns before any request is made. The stream closes either way.
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException e) {
            ToastUtils.Toast(mContext, e.getMessage());
            return;
        }
        // The token is captured once. A null token is sent as an empty "token" header, so the
        // header is always present.
        String token = UserConfig.getUser().getToken();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token == null ? "" : token).build()))
                .build();
        MyApi api = new Retrofit.Builder()
                .baseUrl(NovateUtils.Url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MyApi.class);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", uri.getLastPathSegment(),
                RequestBody.create(MediaType.parse("image/*"), bytes));
        // With subscribeOn(io) and no observeOn, both callbacks run off the main thread, so every
        // view change and toast is posted to the main looper.
        Handler main = new Handler(Looper.getMainLooper());
        api.uploadUserHeadPic(part)
                .subscribeOn(Schedulers.io())
                .subscribe(file -> main.post(() -> {
                    // A code other than 200 shows the server's msg and leaves the stored user
                    // unchanged.
                    if (file.getCode() != 200) {
                        ToastUtils.Toast(mContext, file.getMsg());
                        return;
                    }
                    String url = file.getData().getUrl();
                    GlideUtils.loadRoundIMG(mContext, img_head, url, 50);
                    // The stored user is reread and saved with the new url, so the next init shows
                    // the new avatar.
                    UserBean user = UserConfig.getUser();
                    user.setHeadPic(url);
                    UserConfig.saveUser(user);
                }), e -> main.post(() -> ToastUtils.Toast(mContext, e.getMessage())));
    }
}
