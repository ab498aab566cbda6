/*
 * Shows a grouped, letter-indexed country list and returns the chosen country and its area code.
 * The data arrives as the sticky "country_city" event that BindPhoneActivity posts before starting
 * this screen. myCityData turns the groups into header and entry rows inside cityBeanList, the
 * list the adapter was built with. The side letter bar scrolls to a section, and tapping an entry
 * sets result 100 and finishes.
 */
package com.valmetec.core.view;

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
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.module.bean.AllCountryBean;
import com.valmetec.core.module.bean.CountryCityAdapter;

import java.util.ArrayList;
import java.util.List;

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
     * This list instance is handed to the adapter in initView and then changed in place by
     * myCityData, so the adapter and this field always share it.
     */
    private List<AllCountryBean>  cityBeanList=new ArrayList<>();


    @Override
    protected boolean isRegisterEventBus ()
    {
        // Registration is needed for receiveStickyEvent to get the country list posted before this
        // screen started.
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (event.getCode().equals("country_city")){
            if (event.getData()!=null){
                // The cast is unchecked and relies on the sender posting a list of OtherBean under
                // this code.
                List<CityPhoneBean.DataBean.OtherBean> data = (List<CityPhoneBean.DataBean.OtherBean>) event.getData();
                myCityData(data);
            }




        }
        super.receiveStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId()
    {
        return R.layout.activity_country_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        myTitleBar.setTitle("选择国家");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        countryCityAdapter = new CountryCityAdapter(cityBeanList);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(countryCityAdapter);
    }

    @Override
    protected void initData()
    {

        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener()
        {
            @Override
            public void onLetterChanged(String letter)
            {
                // The adapter returns -1 when no section starts with the letter, and in that case
                // the list does not scroll.
                int position = countryCityAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1)
                {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        countryCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
               AllCountryBean allCityBean = (AllCountryBean) adapter.getData().get(position);
                // Header rows ignore taps; only country entries return a result.
                if (!allCityBean.isHeader){

                    Intent intent=new Intent();
                    intent.putExtra("cityName",allCityBean.t.getCountry_zh());
                    // The code is sent as a String because BindPhoneActivity reads it with
                    // getStringExtra.
                    intent.putExtra("telCode",String.valueOf(allCityBean.t.getTel_code()));
                    setResult(100,intent);  //返回所选国家及区号
                    finish();



                }
            }
        });
    }
    /**
     * Turns each group into a header row followed by its entries; for example, A with two
     * countries and B with one gives [A header, a1, a2, B header, b1].
     */
    public void myCityData(List<CityPhoneBean.DataBean.OtherBean> result){
        if (result==null){
             return;
        }
        // Clearing first keeps a repeated event from duplicating the rows.
        cityBeanList.clear();
        for (int i=0;i<result.size();i++){
            AllCountryBean head=new AllCountryBean(true,result.get(i).getName(),true);
            cityBeanList.add(head);

            for (int j=0;j<result.get(i).getList().size();j++){
                AllCountryBean content=new AllCountryBean(result.get(i).getList().get(j));
                cityBeanList.add(content);
            }

        }

    }

}
