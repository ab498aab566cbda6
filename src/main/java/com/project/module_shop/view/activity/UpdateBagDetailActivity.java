/*
 * Shows a gift bag's detail in a pager of fragments with a tab strip above it. initView reads
 * gift_bag_id from the intent (-1 when absent) and passes it to the goods fragment in a bundle.
 * One shared title list feeds both the pager adapter and the tab adapter, so tabs and pages match
 * by index. Clicking a tab moves the pager to that index, and the back button closes the screen.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.NoScrollViewPager;
import com.welberix.android.libBaseCommon.adpter.BasePagerAdapter;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.view.fragment.FragmentMaterial;
import com.project.module_shop.view.fragment.FragmentUpdateBag;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;

public class UpdateBagDetailActivity extends BaseActivity {
    @BindView(R2.id.tabLayout)
    TabFlowLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;

    private int giftBagId;
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();

    private Fragment fragment1;
    private Fragment fragment2;

    /**
     * The intent is read again on each call and the field is overwritten, so the value does not
     * depend on initView having run. The result is -1 when the extra is missing.
     */
    public int getGoodsId() {
        giftBagId = getIntent().getIntExtra("gift_bag_id", -1);
        return giftBagId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(UpdateBagDetailActivity.this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.update_bag_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives -1, which is passed into the fragment's bundle unchanged.
        giftBagId = getIntent().getIntExtra("gift_bag_id", -1);
        tab_title_list.add("商品");
        Bundle bundle = new Bundle();
        bundle.putInt("gift_bag_id", giftBagId);
        fragment1 = FragmentUpdateBag.newInstance(bundle);
        fragment2 = new FragmentMaterial();
        fragment_list.add(fragment1);
        // Both lists hold one entry here, so the pager has a single page and the tab strip a
        // single tab.
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragment_list, tab_title_list);
        viewPager.setAdapter(adapter);


        // The pager is attached before the adapter. Tab text is shown in icon_red_color when
        // unselected and in white when selected.
        tabLayout.setViewPager(viewPager)
                .setTextId(R.id.item_text)
                .setUnSelectedColor(getResources().getColor(R.color.icon_red_color))
                .setSelectedColor(getResources().getColor(R.color.white));


        tabLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_item_msg, tab_title_list) {
            @Override
            public void bindView(View view, final String data, final int position) {
                // Each tab's item_text view gets the title at its position in tab_title_list.
                setText(view, R.id.item_text, data);
            }

            @Override
            public void onItemClick(View view, String data, final int position) {
                super.onItemClick(view, data, position);
                // A tab click selects the pager page at the same index as the tab.
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * The back button only closes the activity.
     */
    @OnClick({R2.id.go_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.go_back) {
            finish();
        }
    }
}
