/*
 * Changes the sellable count of one warehouse goods. initData fills the read-only counts and the
 * edit field from the row passed in. The save button checks the typed number against the remaining
 * stock before sending it with editCanNum. A response with code 1 closes the screen; any other
 * response shows the server message and keeps the form open.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.InventoryBean;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 调整库存
 * Sets how many of one goods the pickup warehouse may still sell. The row comes from
 * InventoryActivity as the Serializable extra "bean"; the stock list reloads when this screen
 * closes.
 */
public class InventoryDetaileActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.img)
    GlideImageView img;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.surplus_num)
    TextView surplusNum;
    @BindView(R2.id.total_num)
    TextView totalNum;
    @BindView(R2.id.num)
    TextView num;
    @BindView(R2.id.bottom_num)
    TextView bottomNum;
    @BindView(R2.id.et_can_num)
    EditText etCanNum;

    /**
     * Null when the extra is missing; then nothing is shown and save does nothing.
     */
    private InventoryBean.DataBean.ListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_inventory_detaile;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("调整库存");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        bean = (InventoryBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        img.load(bean.getGoodsImg());
        title.setText(bean.getGoodsName());
        surplusNum.setText("剩余数量：" + bean.getSurplus());
        totalNum.setText("总数量：" + bean.getTotal());
        num.setText("已售数量：" + bean.getNum());
        bottomNum.setText("当前可售卖数量：" + bean.getCanNum());
        // The field starts at the current sellable count, so saving without edits sends the same
        // value.
        etCanNum.setText(String.valueOf(bean.getCanNum()));
    }

    @OnClick({R2.id.btn_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_save) {
            if (bean == null) {
                return;
            }
            String text = etCanNum.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入可售卖数量");
                return;
            }
            int canNum;
            try {
                // Text that is not a whole number, or one outside the int range, ends here with a
                // toast.
                canNum = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的数量");
                return;
            }
            // Only what is left in the warehouse can be offered.
            if (canNum > bean.getSurplus()) {
                ToastUtils.showShort("可售卖数量不能超过剩余数量");
                return;
            }
            // Past both checks the value goes out with the goods id; with a surplus of 8, an input
            // of 8 is sent while 9 was rejected above.
            BaseModule.createrRetrofit().editCanNum(bean.getGoodsId(), canNum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<Object> response) {
                            // Only code 1 is success; any other code carries a server message to
                            // show.
                            if (response != null && response.getCode() == 1) {
                                ToastUtils.showShort("修改成功");
                                finish();
                            } else if (response != null) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parse failure leaves the screen open so the save can be
                            // tried again.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
