/*
 * Screen with only a title bar, whose back arrow closes it; initData loads nothing, so all content
 * comes from the layout.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;

public class AddPriceActicity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @Override
    public int setLayoutId() {
        return R.layout.activity_add_price_acticity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title flag is set before super.onCreate; the layout's myTitleBar serves as the title
        // bar.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("续费专区");

    }

    @Override
    protected void initData() {

    }
}
