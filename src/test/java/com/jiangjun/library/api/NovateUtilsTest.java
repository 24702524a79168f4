package com.jiangjun.library.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cysarix.qixueonlineschool.AppTestBase;
import com.jiangjun.library.contract.BaseContract;
import com.jiangjun.library.presenter.BasePresenter;
import com.jiangjun.library.user.UserBean;
import com.jiangjun.library.user.UserConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The envelope's error paths and the presenter's path echo. */
public class NovateUtilsTest extends AppTestBase {
    private final List<String> heard = new ArrayList<>();
    private final BaseContract.View view = new BaseContract.View() {
        @Override
        public void onSuccess(String url, Object data) {
            heard.add(url + " " + (data instanceof List));
        }

        @Override
        public void onFail(String msg) {
            heard.add("fail " + msg);
        }
    };

    @Test
    public void errorAnswerReachesOnErrorWithItsMessage() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "13800000000");
        params.put("password", "wrong");
        NovateUtils.getInstance().Post(RuntimeEnvironment.getApplication(), "api/user/mobilePwdAppLogin", params, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                heard.add(e.getMessage());
            }

            @Override
            public void onSuccee(Object model) {
                heard.add("success");
            }
        });
        waitFor(() -> !heard.isEmpty());
        assertEquals("[手机号或密码错误]", heard.toString());
    }

    @Test
    public void expiredTokenReachesOnTokenInvalidation() throws Exception {
        UserBean stale = login();
        login();
        UserConfig.saveUser(stale);
        NovateUtils.getInstance().setSetReturnTokenInvalidation(message -> heard.add("token " + message));
        new BasePresenter<>(view).getPostData(RuntimeEnvironment.getApplication(), "api/userCenter/findUserClassList", new HashMap<>(), false);
        waitFor(() -> heard.size() == 2);
        assertTrue(heard.toString(), heard.contains("token token invalid") && heard.contains("fail token invalid"));
    }

    @Test
    public void presenterEchoesThePathAsGivenWithTheData() throws Exception {
        login();
        BasePresenter<BaseContract.View> presenter = new BasePresenter<>(view);
        presenter.getData(RuntimeEnvironment.getApplication(), "api/class/findOfficeClassRecommend", new HashMap<>(), false);
        waitFor(() -> heard.size() == 1);
        presenter.getPostData(RuntimeEnvironment.getApplication(), "/api/userCenter/findUserClassList", new HashMap<>(), false);
        waitFor(() -> heard.size() == 2);
        assertEquals("[api/class/findOfficeClassRecommend true, /api/userCenter/findUserClassList true]", heard.toString());
    }
}
