/*
 * Opened through startActivity with three extras, which findViews reads: the QR picture url, the
 * order number kept for later, and the pay method that picks the hint text. A tap on "已支付" posts
 * the order number to confirmPay. The screen closes only when the server reports the order as
 * paid; otherwise it stays so the user can pay and ask again.
 */
package com.cysarix.qixueonlineschool.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.GlideUtils;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.login.model.ConfirmPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the payment QR picture; "已支付" asks the server whether the order is paid.
 */
public class PayQRCodeActivity extends BaseActivity {
    /**
     * Read from the extras in findViews; it is the only value confirmPay sends.
     */
    private String orderNo;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_pay_qrcode;
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("扫码支付");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        GlideUtils.loadRoundIMG(mContext, findViewById(R.id.img_qrcode), getIntent().getStringExtra("codePicUrl"), 0);
        // payMethod: "1" Alipay, "2" WeChat.
        ((TextView) findViewById(R.id.tv_pay_method)).setText("2".equals(getIntent().getStringExtra("payMethod")) ? "请使用微信扫码支付" : "请使用支付宝扫码支付");
        findViewById(R.id.tv_paid).setOnClickListener(v -> confirmPay());
    }

    @Override
    protected void initData() {

    }

    private void confirmPay() {
        // Fast repeat taps are dropped, so one tap sends one query.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        NovateUtils.getInstance().Post(mContext, "api/order/confirmPay", map, true, new NovateUtils.setRequestReturn<ConfirmPayBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(ConfirmPayBean bean) {
                // Only payStatus 1 closes the screen; 0 or any other value keeps it open.
                if (bean.getData().getPayStatus() == 1) {
                    ToastUtils.Toast(mContext, "支付成功");
                    finish();
                } else {
                    ToastUtils.Toast(mContext, "未支付");
                }
            }
        });
    }

    /**
     * These extra keys must match the ones findViews reads.
     */
    public static void startActivity(Context context, String codePicUrl, String orderNo, String payMethod) {
        Intent intent = new Intent(context, PayQRCodeActivity.class);
        intent.putExtra("codePicUrl", codePicUrl);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("payMethod", payMethod);
        context.startActivity(intent);
    }
}
