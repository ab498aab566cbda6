/*
 * Shows a city picker: an alphabetically grouped city list whose header row holds a location label
 * and a four-column grid of hot cities, with a side letter bar for jumping between groups.
 * initData asks the presenter for city data, and the answer arrives in memberCityData, which
 * rebuilds cityBeanList and hotCityList in place and then notifies both adapters created in
 * initView. Tapping a hot city or a city row posts a "map_location" event carrying a map with
 * "cityName" and "cityId" keys, then closes the screen. Tapping a letter header row does nothing.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.widget.CityBean;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.adapter.HotCityAdapter;
import com.valmetec.module_member.adapter.MemberCityAdapter;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.AllCityBean;
import com.valmetec.module_member.module.MemberCityBean;
import com.valmetec.module_member.presenter.MemberCityPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation names MemberCityPresenter as this screen's presenter, which the code reaches
 * through getMvpPresenter().
 */
@CreatePresenterAnnotation(MemberCityPresenter.class)
public class MemberCityActivity extends BaseMemberActivity<IMemberContract.MemberCityView, MemberCityPresenter> implements IMemberContract.MemberCityView {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.sideLetterBar)
    SideLetterBar sideLetterBar;
    private MemberCityAdapter memberCityAdapter;
    private HotCityAdapter hotCityAdapter;
    /**
     * Holds the flattened rows for the main list: a header row for each letter key followed by
     * that letter's cities. memberCityData clears and refills this same list object and never
     * reassigns it.
     */
    private List<AllCityBean> cityBeanList = new ArrayList<>();
    /**
     * Hot cities for the header grid. A synthetic nationwide entry with id -1 always sits first,
     * followed by the server's hot cities.
     */
    private List<MemberCityBean.DataBean.HotCityBean> hotCityList = new ArrayList<>();
    /**
     * Kept as a field so the letter listener in initData can scroll the main list with it.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets a fixed title text and an immersive title bar. The left button only finishes the
        // activity.
        myTitleBar.setTitle("选择城市");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(getThis());
        memberCityAdapter = new MemberCityAdapter(cityBeanList);
        // Inflated with a null parent because the adapter attaches it as a header view.
        View headerView = LayoutInflater.from(getThis()).inflate(R.layout.layout_hot_city, null);
        // Because the header is added to the adapter, adapter rows are shifted by one relative to
        // cityBeanList. Scrolling adds that one row to the position getPositionForSection returns.
        memberCityAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(memberCityAdapter);

        // The hot grid and location label live inside the header layout, so they are looked up on
        // headerView rather than on the activity.
        RecyclerView hotRecyclerView = headerView.findViewById(R.id.hotRecyclerView);
        RoundTextView tvLocation = headerView.findViewById(R.id.tv_location);
        // Lays out the hot cities four to a row, so eight hot entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getThis(), 4);
        hotRecyclerView.setLayoutManager(gridLayoutManager);
        hotCityAdapter = new HotCityAdapter(hotCityList);
        hotRecyclerView.setAdapter(hotCityAdapter);

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes hotCityList directly, so position 0 is always the nationwide
                // entry.
                MemberCityBean.DataBean.HotCityBean bean = (MemberCityBean.DataBean.HotCityBean) adapter.getData().get(position);
                HashMap<String, String> map = new HashMap<>();
                map.put("cityName", bean.getName());
                // An id of -1 marks the nationwide entry added in memberCityData. It is sent with
                // an empty cityId, while real cities send their id as a decimal string, for
                // example 110 becomes "110".
                if (bean.getId() == -1) {
                    map.put("cityId", "");
                } else {
                    map.put("cityId", String.valueOf(bean.getId()));
                }
                // Uses the same event key and map shape as a tap on a city row, so a receiver
                // handles both the same way.
                EventBusUtil.sendEvent(new MessageEvent<HashMap<String, String>>("map_location", map));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //获取城市列表
        getMvpPresenter().requestCityData();

        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // If the list were A header, two A cities, then the B header, the letter "B" would
                // map to index 3 in cityBeanList and scroll to adapter row 4. The row is placed at
                // offset 0, which puts it at the top of the list.
                int position = memberCityAdapter.getPositionForSection(letter.charAt(0));
                // A result of -1 skips the scroll and leaves the list where it is.
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                }

            }
        });

        memberCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry only a letter, so this handler ignores them. Only city rows,
                // which hold their city in t, post the event.
                AllCityBean allCityBean = (AllCityBean) adapter.getData().get(position);
                if (!allCityBean.isHeader) {
                    HashMap<String, String> map = new HashMap<>();

                    // t is the city wrapped in the row. Its name and id fill the same keys that
                    // the hot-city handler uses.
                    map.put("cityName", allCityBean.t.getName());
                    map.put("cityId", String.valueOf(allCityBean.t.getId()));
                    EventBusUtil.sendEvent(new MessageEvent<HashMap<String, String>>("map_location", map));
                    finish();
                }

            }
        });
    }

    @Override
    public MemberCityActivity getThis() {
        return this;
    }

    @Override
    public void memberCityData(MemberCityBean.DataBean result) {
        // A null result returns early without clearing anything, so the lists and adapters keep
        // whatever they showed before.
        if (result == null) {
            return;
        }
        // Clearing first keeps repeated deliveries from piling duplicate rows onto the list.
        cityBeanList.clear();
        // Rows follow the order of first_key, not alphabetical order. For example, first_key
        // ["A","B"] with two A cities and one B city gives five rows: header A, two cities, header
        // B, one city.
        for (int i = 0; i < result.getFirst_key().size(); i++) {
            // This constructor builds a letter header row from the key itself. City rows below use
            // the single-argument constructor.
            AllCityBean allCityBean = new AllCityBean(true, result.getFirst_key().get(i), true);
            cityBeanList.add(allCityBean);
            // Each letter selects the matching per-letter list in city_list. A key outside A to Z
            // matches no case, so only its header row is added.
            switch (result.getFirst_key().get(i)) {
                case "A":
                    for (int i1 = 0; i1 < result.getCity_list().getA().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getA().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "B":
                    for (int i1 = 0; i1 < result.getCity_list().getB().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getB().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "C":
                    for (int i1 = 0; i1 < result.getCity_list().getC().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getC().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "D":
                    for (int i1 = 0; i1 < result.getCity_list().getD().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getD().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "E":
                    for (int i1 = 0; i1 < result.getCity_list().getE().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getE().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "F":
                    for (int i1 = 0; i1 < result.getCity_list().getF().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getF().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "G":
                    for (int i1 = 0; i1 < result.getCity_list().getG().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getG().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "H":
                    for (int i1 = 0; i1 < result.getCity_list().getH().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getH().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                // The keys "I", "O", "U" and "V" add only their header row and no cities.
                case "I":
                    break;
                case "J":
                    for (int i1 = 0; i1 < result.getCity_list().getJ().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getJ().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "K":
                    for (int i1 = 0; i1 < result.getCity_list().getK().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getK().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "L":
                    for (int i1 = 0; i1 < result.getCity_list().getL().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getL().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "M":
                    for (int i1 = 0; i1 < result.getCity_list().getM().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getM().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "N":
                    for (int i1 = 0; i1 < result.getCity_list().getN().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getN().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "O":
                    break;
                case "P":
                    for (int i1 = 0; i1 < result.getCity_list().getP().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getP().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "Q":
                    for (int i1 = 0; i1 < result.getCity_list().getQ().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getQ().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "R":
                    for (int i1 = 0; i1 < result.getCity_list().getR().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getR().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "S":
                    for (int i1 = 0; i1 < result.getCity_list().getS().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getS().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "T":
                    for (int i1 = 0; i1 < result.getCity_list().getT().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getT().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "U":
                    break;
                case "V":
                    break;
                case "W":
                    for (int i1 = 0; i1 < result.getCity_list().getW().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getW().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "X":
                    for (int i1 = 0; i1 < result.getCity_list().getX().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getX().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "Y":
                    for (int i1 = 0; i1 < result.getCity_list().getY().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getY().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
                case "Z":
                    for (int i1 = 0; i1 < result.getCity_list().getZ().size(); i1++) {
                        AllCityBean allCityBean1 = new AllCityBean(result.getCity_list().getZ().get(i1));
                        cityBeanList.add(allCityBean1);
                    }
                    break;
            }

        }
        // The hot list is rebuilt on every delivery, so the nationwide entry appears exactly once,
        // always at index 0.
        hotCityList.clear();
        // The nationwide entry is created locally with id -1, which is the value the hot-city
        // click handler checks for.
        MemberCityBean.DataBean.HotCityBean allItem = new MemberCityBean.DataBean.HotCityBean();
        allItem.setName("全国");
        allItem.setId(-1);
        hotCityList.add(allItem);
        hotCityList.addAll(result.getHot_city());
        // Both adapters are notified only after both lists are fully rebuilt, so neither shows a
        // half-filled list.
        memberCityAdapter.notifyDataSetChanged();
        hotCityAdapter.notifyDataSetChanged();

    }
}
