/*
 * Runs a quiz for a certification. The questions are grouped into three sections by type, each led
 * by a header row, and the adapter reports a map of per-question scores. On commit, the screen
 * checks that every question has an answer, sums the scores and builds a JSON list of answers. It
 * then shows a score dialog and reloads the questions. If the dialog confirms a score at or above
 * the pass mark, one of two presenter submit calls runs depending on whether price is "-1".
 * getSubmitResrlt then either finishes or routes to the information-input screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.AuthentiactionStudyAdapter;
import com.valmetec.module_my.adapter.AuthenticationStudyPresenter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenTicationStudyListRequestBean;
import com.valmetec.module_my.module.AuthentiactionAswerListBean;
import com.valmetec.module_my.module.AuthenticationAswerSubmtBean;
import com.valmetec.module_my.module.AuthenticationStudyListBean;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@CreatePresenterAnnotation(AuthenticationStudyPresenter.class)
public class AuthenticationStudyActicity extends BaseMyInfoActivity<MyInfoContract.MyAuthenticationStudyView, AuthenticationStudyPresenter> implements MyInfoContract.MyAuthenticationStudyView {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;

    /**
     * Request key for the question list, also passed through to both submit calls and the next
     * screen.
     */
    private String param;
    private int attest_cert_id;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tishi)
    TextView tishi;
    private ArrayList<AuthenticationStudyListBean> allLsit;
    private AuthentiactionStudyAdapter authentiactionStudyAdapter;
    /**
     * Summed during commit and reset to 0 after the dialog has been shown.
     */
    private int socore = 0;
    /**
     * The pass mark from the exam, compared against the confirmed score.
     */
    private int pass;
    private String price;
    private String title;
    private String intro1;
    private String bg_img;
    private String info_temp_id;
    /**
     * Replaced by the adapter's map each time an answer changes. Its size is the number of
     * answered questions and its values are their scores.
     */
    private HashMap<Integer, Integer> socoremap = new HashMap<>();
    private String s;
    /**
     * The number of sections that hold questions, which equals the number of header rows in
     * allLsit.
     */
    private int num = 0;
    private int exams_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_authentication_study_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("学习营");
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
        attest_cert_id = getIntent().getIntExtra("attest_cert_id", 0);
        param = getIntent().getStringExtra("param");
        price = getIntent().getStringExtra("price");
        title = getIntent().getStringExtra("title");
        intro1 = getIntent().getStringExtra("intro1");
        bg_img = getIntent().getStringExtra("bg_img");
        info_temp_id = getIntent().getStringExtra("info_temp_id");

        getMvpPresenter().requset(param);

    }

    @Override
    public AuthenticationStudyActicity getThis() {
        return this;
    }

    @Override
    public void getData(AuthenTicationStudyListRequestBean.DataBean result) {

        if (result == null) {
            return;
        }
        exams_id = result.getExams().getExams_id();
        AuthenTicationStudyListRequestBean.DataBean.ExamsBean exams = result.getExams();
        pass = exams.getPass();
        tishi.setText(exams.getExplain());
        allLsit = new ArrayList<>();
        num = 0;

        ArrayList<AuthenticationStudyListBean> danList = new ArrayList<>();
        ArrayList<AuthenticationStudyListBean> panList = new ArrayList<>();
        ArrayList<AuthenticationStudyListBean> fuList = new ArrayList<>();
        AuthenticationStudyListBean.ModelTitleBean danmodelTitleBean = new AuthenticationStudyListBean.ModelTitleBean("单选题 （每题2分，共20题）");
        AuthenticationStudyListBean.ModelTitleBean panmodelTitleBean = new AuthenticationStudyListBean.ModelTitleBean("判断题 （每题2分，共20题）");
        AuthenticationStudyListBean.ModelTitleBean fumodelTitleBean = new AuthenticationStudyListBean.ModelTitleBean("多选题 （每题2分，共20题）");

        // Rows built with 0 serve as section headers, and question rows are built with 1.
        AuthenticationStudyListBean dan = new AuthenticationStudyListBean(0);
        AuthenticationStudyListBean pan = new AuthenticationStudyListBean(0);
        AuthenticationStudyListBean fu = new AuthenticationStudyListBean(0);
        dan.setModelTitleBean(danmodelTitleBean);
        pan.setModelTitleBean(panmodelTitleBean);
        fu.setModelTitleBean(fumodelTitleBean);

        danList.add(dan);
        fuList.add(fu);
        panList.add(pan);

        for (int i = 0; i < result.getList().size(); i++) {

            AuthenticationStudyListBean toci = new AuthenticationStudyListBean(1);
            AuthenTicationStudyListRequestBean.DataBean.ListBean listBean = result.getList().get(i);
            toci.setDataBean(listBean);
            // Type "1" goes to the first section, "2" to the second and "3" to the third. Any
            // other type is left out of the list.
            if (result.getList().get(i).getType().equals("1")) {
                danList.add(toci);
            } else if (result.getList().get(i).getType().equals("2")) {

                fuList.add(toci);
            } else if (result.getList().get(i).getType().equals("3")) {
                panList.add(toci);
            }
        }
        // A size above 1 means the section has at least one question besides its header. With 3
        // type-1 questions, none of type 2 and 2 of type 3, allLsit holds 4 + 3 = 7 rows and num
        // is 2.
        if (danList.size() > 1) {
            allLsit.addAll(danList);
            // initData runs again after every submit, so num is reset above before counting.
            num++;
        }
        if (fuList.size() > 1) {
            allLsit.addAll(fuList);
            num++;

        }
        if (panList.size() > 1) {
            allLsit.addAll(panList);
            num++;

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter replaces any earlier one, so a reload starts with no answers selected on
        // screen.
        authentiactionStudyAdapter = new AuthentiactionStudyAdapter(allLsit, this);
        recyclerView.setAdapter(authentiactionStudyAdapter);
        authentiactionStudyAdapter.addOnCkechedChangedListener(new AuthentiactionStudyAdapter.OnClickeckChange() {
            @Override
            public void OnListener(HashMap<Integer, Integer> map) {
                socoremap = map;
            }
        });
    }

    @OnClick(R.id.commit)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.commit) {

            // The required answer count is the number of rows minus the headers. In the example of
            // 7 rows and num 2, five answers are needed.
            if (socoremap.size() == 0 || socoremap.size() < (allLsit.size() - num)) {
                ToastUtils.showShort("您还有未答的题目");
                return;
            }



            ArrayList<AuthentiactionAswerListBean> listBeans = new ArrayList<>();
            String s1 = socoremap.toString();
            Log.i("1234", "getConfirm: " + s1);
            Set<Map.Entry<Integer, Integer>> entries = socoremap.entrySet();


            // Adds each value to socore and creates one answer bean per entry, in HashMap
            // iteration order.
            for (Map.Entry<Integer, Integer> me : entries) {
                Integer value = me.getValue();
                socore += value;
                AuthentiactionAswerListBean authentiactionAswerListBean = new AuthentiactionAswerListBean();
                authentiactionAswerListBean.setScore(value + "");
                listBeans.add(authentiactionAswerListBean);

            }
            socoremap.clear();
            // Each key of the adapter's answer map is paired by position with a bean built above,
            // and both follow HashMap iteration order.
            HashMap<Integer, String> at = authentiactionStudyAdapter.getAt();


            int i2 = 0;
            Set<Integer> integers = at.keySet();
            for (Iterator<Integer> iterator = integers.iterator(); iterator.hasNext(); ) {

                AuthentiactionAswerListBean authentiactionAswerListBean = listBeans.get(i2);
                Integer next = iterator.next();
                authentiactionAswerListBean.setId(next + "");
                authentiactionAswerListBean.setAnswer(at.get(next));
                i2++;
            }

            Gson gson = new Gson();
            s = gson.toJson(listBeans);
            Log.i("1234", "getConfirm: " + s);

            // The dialog receives the score, the JSON and the pass mark. Its callback gets the
            // score back as text in content and the JSON in s1.
            DialogUtil.getInstance().showAuthenSocore(this,R.layout.dialog_authentication, socore, s, pass, new DialogUtil.ConfirmInputListenerTo() {
                @Override
                public void getConfirm(View view, String content, String s1) {

                    int i = Integer.parseInt(content);

                    // A score below the pass mark submits nothing.
                    if (i>=pass){
                        // A price of "-1" selects commitSocoreaa with the item and template ids.
                        // Any other price uses commitSocore with "1".
                        if (price.equals("-1")) {
                            getMvpPresenter().commitSocoreaa(s1, content + "", param,attest_cert_id+"",info_temp_id,"");
                        }else {
                            getMvpPresenter().commitSocore(s1,content+"","1", param, attest_cert_id + "");
                        }
                    }
                }
            });


            // The reload runs right after the dialog is shown, not after it is confirmed, so the
            // list is rebuilt while the dialog is open. The dialog already holds the score and
            // JSON, so resetting them below does not affect it.
            initData();
            socore = 0;
            socoremap.clear();

            s = "";
        }
    }

    @Override
    public void getSubmitResrlt(AuthenticationAswerSubmtBean.DataBean r) {
        ToastUtils.showShort("提交成功");

        if (price.equals("-1")){
            finish();
        }else {

            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goAuthenticationInputInforActicity(getThis(), param, attest_cert_id, price, title, intro1, bg_img, info_temp_id,"","");

            }
        }



    }


}
