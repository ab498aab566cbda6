/*
 * Lets the user pick a country from a grouped list and hands its Chinese name and telephone code
 * back to the caller. The rows arrive as a sticky event with code "country_city", which
 * isRegisterEventBus enables receiving. myCityData flattens the event's groups into cityBeanList,
 * the same list the adapter was built on. The side letter bar scrolls to the section for a letter.
 * Tapping a non-header row sets result code 100 with the extras "cityName" and "telCode" and
 * closes the screen.
 */
package com.project.module_shop.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.CountryCityAdapter;
import com.project.module_shop.bean.AllCountryBean;
import com.valmetec.common.bean.CityPhoneBean.DataBean.OtherBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:居地选择
 */
public class CountryCityActivity extends BaseActivity {
  @BindView(R2.id.myTitleBar)
  TitleBar myTitleBar;
  @BindView(R2.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R2.id.sideLetterBar)
  SideLetterBar sideLetterBar;

  private LinearLayoutManager linearLayoutManager;
  private CountryCityAdapter countryCityAdapter;
  /**
   * The adapter is constructed around this exact list instance, so myCityData fills it in place
   * instead of replacing it.
   */
  private List<AllCountryBean> cityBeanList = new ArrayList<>();

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected void receiveStickyEvent(MessageEvent event) {
    if (event.getCode().equals("country_city")) {
      if (event.getData() != null) {
        // The payload is cast without any check of its element type, so it has to be a list of
        // OtherBean for the row building to work.
        List<OtherBean> result = (List<OtherBean>) event.getData();
        myCityData(result);
      }
    }
    // The base class still gets every event, including the one handled here.
    super.receiveStickyEvent(event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setHaveTitle(false);
    super.onCreate(savedInstanceState);
    StatusBar.setTransparent(this);
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_country_city;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    myTitleBar.setTitle("选择国家");
    myTitleBar.setImmersive(true);
    myTitleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    linearLayoutManager = new LinearLayoutManager(this);
    countryCityAdapter = new CountryCityAdapter(cityBeanList);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(countryCityAdapter);
  }

  @Override
  protected void initData() {
    //设置 字母导航监听
    sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
      @Override
      public void onLetterChanged(String letter) {
        // getPositionForSection returns -1 when no row belongs to the letter; in that case the
        // list stays where it is. Otherwise offset 0 puts the matching row at the very top.
        int position = countryCityAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
          linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
      }
    });

    countryCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AllCountryBean allCityBean = (AllCountryBean) adapter.getData().get(position);
        // Header rows only label a group, so tapping one neither sets a result nor closes the
        // screen.
        if (!allCityBean.isHeader) {
          Intent intent = new Intent();
          intent.putExtra("cityName", allCityBean.t.getCountry_zh());
          // The code is turned into a String, so the caller reads both extras as strings.
          intent.putExtra("telCode", String.valueOf(allCityBean.t.getTel_code()));
          setResult(100, intent);
          finish();
        }
      }
    });
  }

  public void myCityData(List<OtherBean> result) {
    // A null list leaves the current rows untouched instead of clearing them.
    if (result == null) {
      return;
    }
    cityBeanList.clear();
    for (int i = 0; i < result.size(); i++) {
      // Each group adds a header row and then its entries. For example, groups "A" with two
      // countries and "B" with one give five rows: A, a1, a2, B, b1.
      AllCountryBean cityBean = new AllCountryBean(true, result.get(i).getName(), true);
      cityBeanList.add(cityBean);
      for (int j = 0; j < result.get(i).getList().size(); j++) {
        AllCountryBean cityBean1 = new AllCountryBean(result.get(i).getList().get(j));
        cityBeanList.add(cityBean1);
      }
    }
  }


}
