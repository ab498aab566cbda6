/*
 * Search entry screen that keeps up to 20 recent terms, newest first, stored through SPUtil under
 * SPKey.SHOP_SEARCH. onResume reloads that list into arr and redraws it as tappable tags in the
 * FlowLayout. Tapping a tag or submitting the search box puts the term at the front, saves the
 * list and opens the result screen through a router-resolved IShopProvider. Delete-all clears the
 * tags, the stored key and arr together.
 */
package com.project.module_shop.view.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.base.FlowLayout;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopSearchPresenter;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;

/**
 * @Description:商城搜索页
 * @Package: com.project.module_shop.view.activity
 */
@CreatePresenterAnnotation(ShopSearchPresenter.class)
public class ShopSearchActivity extends BaseShopActivity<ShopContract.ShopSearchView, ShopContract.ShopSearchPresenter> implements ShopContract.ShopSearchView {


    @BindView(R2.id.my_titleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.et_search)
    EditText etSearch;
    private FlowLayout flowLayout;
    /**
     * In-memory copy of the stored history, loaded in onResume. It is null when nothing was read
     * or after delete-all.
     */
    private ArrayList<String> arr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        //文字变粗
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("搜索");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        flowLayout = (FlowLayout) findViewById(R.id.flowlayout);
        flowLayout.addFolwLayoutClickListenter(new FlowLayout.onFolwLayoutListener() {
            @Override
            public void OnListener(String msg) {
                // Moves the tapped term to the front without changing the size. arr is non-null
                // here because tags are drawn only from a loaded list, and delete-all removes them
                // at the same time it nulls arr.
                arr.remove(msg);
                arr.add(0, msg);
                SPUtil.writeObject(getThis(), SPKey.SHOP_SEARCH, arr);
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance()
                        .build("/module_shop/view/activity")
                        .navigation();
                if (iShopProvider != null) {
                    iShopProvider.goShopSearchResultActivity(getThis(), msg);
                }
            }
        });
    }

    @OnClick({R2.id.delect_all, R2.id.search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.delect_all) {
            flowLayout.removeAllViews();
            SPUtil.remove(this, SPKey.SHOP_SEARCH);
            arr = null;
        } else if (view.getId() == R.id.search) {
            String searchName = etSearch.getText().toString();
            // Only the empty string is rejected; a term made of spaces is accepted and stored.
            if (searchName != null && !searchName.equals("")) {
                if (arr == null) {
                    // With no history, a new one-entry list is saved; arr itself stays null until
                    // onResume reloads it.
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(searchName);
                    SPUtil.writeObject(this, SPKey.SHOP_SEARCH, strings);
                } else {
                    // Caps the history at 20: when it is full, the oldest entry at index 19 is
                    // dropped before the new term goes in at index 0. A term already present is
                    // added again rather than moved.
                    if (arr.size() == 20) {
                        arr.remove(19);
                    }
                    arr.add(0, searchName);
                    SPUtil.writeObject(this, SPKey.SHOP_SEARCH, arr);
                }
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance()
                        .build("/module_shop/view/activity")
                        .navigation();
                if (iShopProvider != null) {
                    iShopProvider.goShopSearchResultActivity(ShopSearchActivity.this, searchName);
                }
            } else {
                ToastUtils.showLong("请输入关键字");
            }


        }
    }

    /**
     * Nothing is loaded up front. The history is read in onResume, so it is refreshed each time
     * this screen comes back to the foreground, for example after the result screen closes.
     */
    @Override
    protected void initData() {

    }

    @Override
    public ShopSearchActivity getThis() {
        return this;
    }

    /**
     * Rebuilds every tag from scratch, one TextView per term in list order. Padding is in pixels,
     * and only the tenth tag gets a fixed height of 120 px.
     */
    private void addSreachHostery(ArrayList<String> arr) {
        flowLayout.removeAllViews();
        for (int i = 0; i < arr.size(); i++) {
            TextView textView = new TextView(this);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            if (i == 9) {
                layoutParams.height = 120;
            }
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setPadding(20, 10, 20, 10);
            textView.setBackgroundResource(R.drawable.shape_search_bg);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(arr.get(i));
            flowLayout.addView(textView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the read yields null, the method returns with arr null and the current tags left as
        // they are. An empty list likewise draws nothing.
        arr = (ArrayList<String>) SPUtil.readObject(this, SPKey.SHOP_SEARCH);
        if (arr == null) {
            return;
        }
        if (arr.size() > 0) {
            addSreachHostery(arr);
        }
    }
}
