/*
 * Shows one order, passed as the "data" Intent extra, and lets the user choose between two pay
 * methods and pay. findViews reads the extra, fills the labels and preselects method "2". Clicking
 * either checkbox goes through setPayType, which keeps exactly one of them checked. pay posts the
 * order number, the chosen method and type "app", then opens PayQRCodeActivity with the returned
 * code image url and closes this screen.
 */
package com.cysarix.qixueonlineschool.ui.my.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.utils.ButtonUtils;
import com.jiangjun.library.utils.StringUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.my.model.PayBean;
import com.cysarix.qixueonlineschool.ui.my.model.PayOrderBean;

import java.util.HashMap;
import java.util.List;

public class PayDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_number, tv_price, tv_order_name, tv_subject, tv_type, tv_pay, copy;
    private CheckBox checkbox_wx, checkbox_zfb;
    /**
     * Comes only from the Intent, so startActivity must be used to open this screen. Without the
     * extra, data is null and the setText calls below throw.
     */
    private PayOrderBean.DataBean data;
    private String payMethod;//1 支付宝 2微信

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_pay_details;
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("支付中心");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        data = (PayOrderBean.DataBean) getIntent().getSerializableExtra("data");
        tv_number = findViewById(R.id.tv_number);
        tv_price = findViewById(R.id.tv_price);
        tv_order_name = findViewById(R.id.tv_order_name);
        tv_subject = findViewById(R.id.tv_subject);
        tv_type = findViewById(R.id.tv_type);
        tv_pay = findViewById(R.id.tv_pay);
        copy = findViewById(R.id.tev_copy);
        checkbox_wx = findViewById(R.id.checkbox_wx);
        checkbox_zfb = findViewById(R.id.checkbox_zfb);

        tv_pay.setOnClickListener(this);
        checkbox_wx.setOnClickListener(this);
        checkbox_zfb.setOnClickListener(this);
        copy.setOnClickListener(this);

        tv_number.setText(data.getOrderNo());
        tv_price.setText("\uffe5" + data.getSalePresentPrice());
        tv_order_name.setText(data.getClassName());
        tv_pay.setText("支付");
        tv_subject.setText(getSring(data.getThreeClassifyNameList()));
        tv_type.setText(getSring(data.getFourClassifyNameList()));
        // Method "2" (checkbox_wx) is the default until the user picks the other box.
        setPayType(2);
    }


    /**
     * Joins the names with two spaces between them, for example ["A","B","C"] gives "A  B  C". No
     * separator is added while the builder is still blank, and a null list throws in the loop.
     */
    private String getSring(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : list) {
            if (StringUtil.isBlank(stringBuilder.toString())) {
                stringBuilder.append(str);
            } else {
                stringBuilder.append("  ");
                stringBuilder.append(str);
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void initData() {

    }

    public static void startActivity(Context context, PayOrderBean.DataBean data) {
        Intent intent = new Intent(context, PayDetailsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // A fast repeat tap is ignored so a second pay request is not sent.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                pay(data.getOrderNo());
                break;
            // A CheckBox toggles itself on click, so setPayType then sets both boxes explicitly.
            // Clicking an already-checked box therefore leaves it checked, and the pair acts like
            // radio buttons.
            case R.id.checkbox_wx:
                setPayType(2);
                break;
            case R.id.checkbox_zfb:
                setPayType(1);
                break;
            case R.id.tev_copy:
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number exactly as shown in tv_number.
                cm.setText(tv_number.getText().toString());
                Toast.makeText(mContext, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Any value other than 2 selects method "1" and checkbox_zfb.
     */
    private void setPayType(int type) {
        if (type == 2) {
            payMethod = "2";
            checkbox_wx.setChecked(true);
            checkbox_zfb.setChecked(false);
        } else {
            payMethod = "1";
            checkbox_wx.setChecked(false);
            checkbox_zfb.setChecked(true);
        }

    }

    private void pay(String orderNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // payMethod is read when pay is called, so it reflects the latest checkbox choice. The QR
        // screen gets the method sent, even if the boxes change before the reply.
        map.put("payMethod", payMethod);
        // "type" is always "app" from this screen.
        map.put("type", "app");
        NovateUtils.getInstance().Post(mContext, "api/order/pay", map, true, new NovateUtils.setRequestReturn<PayBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                // On failure only a toast appears, and this screen stays open so the user can try
                // again.
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(PayBean bean) {
                PayQRCodeActivity.startActivity(mContext, bean.getData().getCodePicUrl(), orderNo, (String) map.get("payMethod"));
                // Finishing after the QR screen is launched means going back from it skips this
                // page.
                PayDetailsActivity.this.finish();
            }
        });
    }
}
