/*
 * Shows today's tap count against a daily target and passes counts between a BLE device and the
 * server. The presenter first loads the target and server total into day_all and serverNumber.
 * After a "ble_conn" event, setCurBleDevice subscribes to device notifications, which update
 * paiNum and queue timed records in commitList. A one-second timer, started by the first count or
 * record frame, refreshes the connection label and periodically folds paiNum into zanNum, echoes
 * the count to the device and uploads commitList. commitNum then adopts the server's total and
 * drops the uploaded entries, while button handlers route to other screens through ARouter
 * providers or ask the presenter for targets, rules and unbinding.
 */
package com.valmetec.module_my.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valmetec.common.weight.ChooseTargetDialog;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyBateBulethAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.BateHomeDataBean;
import com.valmetec.module_my.module.BateisBindBean;
import com.valmetec.module_my.module.CommitNumberBean;
import com.valmetec.module_my.module.CommitTimeBean;
import com.valmetec.module_my.module.GetServerTimeBean;
import com.valmetec.module_my.presenter.MyBatePresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@CreatePresenterAnnotation(MyBatePresenter.class)
public class MyBateActivity extends BaseMyInfoActivity<MyInfoContract.MyBateView, MyBatePresenter> implements MyInfoContract.MyBateView {

    @BindView(R2.id.waveProgressbar)
    WaveProgressBar waveProgressbar;
    @BindView(R2.id.select)
    TextView select;
    @BindView(R2.id.select_bbb)
    TextView select_bbb;
    @BindView(R2.id.rl_pro)
    RelativeLayout rl_pro;
    @BindView(R2.id.ll_blue)
    LinearLayout ll_blue;
    @BindView(R2.id.today_tanking)
    TextView today_tanking;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.remove_binding)
    RoundTextView remove_binding;
    @BindView(R2.id.set)
    LinearLayout set;
    @BindView(R2.id.connect_and_unconnect)
    RoundTextView connect_and_unconnect;
    @BindView(R2.id.taday_number)
    TextView taday_number;
    @BindView(R2.id.bate_tv_state)
    TextView bate_tv_state;
    @BindView(R2.id.bate_bg_state)
    TextView bate_bg_state;
    @BindView(R2.id.binding_time)
    TextView binding_time;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.un_binding)
    LinearLayout un_binding;
    @BindView(R2.id.address)
    TextView address;
    @BindView(R2.id.bule_name)
    TextView bule_name;
    @BindView(R2.id.state_blue)
    TextView state_blue;
    @BindView(R2.id.ranking)
    LinearLayout ranking;
    @BindView(R2.id.history)
    LinearLayout history;
    private String hex = "7B46363941373237323532443741397D";

    private String rank_rand;

    private MyBateBulethAdapter mybatebulethadapter;

    /**
     * Static, so it is shared by every instance of this activity; this class only reads it, and
     * each BLE call below is guarded by a null check except inside the notify callback and the
     * timer's write.
     */
    public static BleDevice bleDevice;

    private BluetoothDevice bluetoothDevice;
    @BindView(R2.id.target)
    LinearLayout target;

    /**
     * Set once by the first count or record frame and never reset here, so at most one countdown
     * timer is started per activity instance.
     */
    private boolean commit = false;
    public CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Ticks left before the next upload: it starts at 5, each "cc0408" record frame sets it back
     * to 5, and after an upload it restarts at 30.
     */
    private int smartC = 5;
    /**
     * Queue of records waiting for upload, serialised to JSON by Gson; it holds both device
     * records and count-only entries added by the timer.
     */
    ArrayList<CommitNumberBean> commitList;
    /**
     * Size of commitList at the moment of the last upload, so commitNum removes only those entries
     * and keeps any that arrived while the request was in flight.
     */
    private int commitSentCount;

    private static final String TAG = "ble_tag";

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private List<BluetoothDevice> mDatas;
    private List<Integer> mRssis;
    private UUID write_UUID_service;
    private UUID read_UUID_service;
    private UUID notify_UUID_service;
    private UUID indicate_UUID_service;

    private UUID write_UUID_chara;
    private UUID read_UUID_chara;
    private UUID notify_UUID_chara;
    private UUID indicate_UUID_chara;
    /**
     * Daily target as a divisor for progress; null until getBateData or setBateRand fills it.
     */
    private Double day_all;

    /**
     * Today's total as last reported by the server; getBateData and commitNum overwrite it.
     */
    private int serverNumber = 0;
    /**
     * Latest running count parsed from the device; the timer moves it into zanNum and zeroes it
     * once it is queued for upload.
     */
    private int paiNum;
    /**
     * Counts moved out of paiNum but not yet confirmed by the server; commitNum zeroes it once
     * serverNumber includes them.
     */
    private int zanNum;

    private String device_info;
    private int isCreat;

    /**
     * Converts the hex string to bytes and writes them to the device's write characteristic; e.g.
     * "BC04010055" becomes five bytes. Success and failure are only logged, so callers get no
     * signal either way.
     */
    private static void  writeData(BleDevice bleDevice, String data){
        BleManager.getInstance().write(bleDevice, "0000ffb0-0000-1000-8000-00805f9b34fb", "0000ffb2-0000-1000-8000-00805f9b34fb", HexUtil.hexStringToBytes(data), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                String result = HexUtil.formatHexString(justWrite, true);
                Log.e("eeeeeeeee",result);
            }
            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("eeeeeee",exception.getDescription());

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        // FastBLE needs this initialisation before the connect, notify, write and disconnect calls
        // used later in this activity.
        BleManager.getInstance().init(getApplication());

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_bate;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        isCreat = 0;

        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("统计");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero is View.VISIBLE: on the main statistics panel the back arrow closes the
                // screen, on any other panel it returns to that panel.
                int visibility = rl_pro.getVisibility();
                if (visibility == 0) {
                    finish();
                } else {
                    ll_blue.setVisibility(View.GONE);
                    rl_pro.setVisibility(View.VISIBLE);
                    un_binding.setVisibility(View.GONE);
                    myTitleBar.setTitle("统计");
                }
            }
        });

        //初始化工作
         mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);//获取蓝牙管理类
         mBluetoothAdapter = mBluetoothManager.getAdapter();//获取蓝牙适配器
        //检查是否已经打开蓝牙
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            //引导用户打开蓝牙
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE); // 请求打开蓝牙
            // Request code 0 is not handled anywhere in this class, so the result of the enable
            // prompt is ignored.
            startActivityForResult(enableBtIntent, 0);
        }

        mDatas = new ArrayList<>();
        mRssis = new ArrayList<>();
    }


    @Override
    protected void initData() {
        getMvpPresenter().getBateData();
    }

    @Override
    public MyBateActivity getThis() {
        return this;
    }

    @Override
    public void getBateData(BateHomeDataBean.DataBean result) {
        // A null body leaves day_all null, so device counts will update the number but not the
        // progress bar.
        if (result==null){
            return;
        }
        String day_target = result.getDay_target();
        // day_all must be set before any device count arrives, because the progress calculation in
        // onCharacteristicChanged divides by it. Until this response arrives it is null, and
        // the progress is not updated.
        day_all = Double.parseDouble(day_target);
        // getDay_time_total is turned into text and parsed as a double so it can go into accuracy;
        // e.g. a total of 37 with a target of "50" gives 74.
        double dayTimeTotal = Double.parseDouble(result.getDay_time_total()+"");
        today_tanking.setText("目标/日: "+result.getDay_target()+"次");
        serverNumber = result.getDay_time_total();
        taday_number.setText("今日完成: "+result.getDay_time_total()+"次");
        String accuracy = accuracy(dayTimeTotal, day_all, 0);
        waveProgressbar.setProgress(Integer.parseInt(accuracy));
    }

    @Override
    public void setBateRand() {
        ToastUtils.showShort("设置成功");
        today_tanking.setText("目标/日: "+rank_rand+"次");
        day_all = (double) Integer.parseInt(rank_rand);
        // Uses the same total as the live display, serverNumber + paiNum + zanNum, so progress
        // stays consistent with the count shown.
        String accuracy = accuracy(serverNumber+paiNum+zanNum, Integer.parseInt(rank_rand), 0);
        waveProgressbar.setProgress(Integer.parseInt(accuracy));
    }

    @Override
    public void getBateSetRule(String data) {
        IHomeProvider  homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
        // The rule text or address returned by the presenter is opened in the home module's web
        // screen.
        homeService.goLoadWebActivity(getThis(),data,1);
    }




    @Override
    public void selectBlue() {
        select.setText("已绑定");
        ll_blue.setVisibility(View.GONE);
        rl_pro.setVisibility(View.GONE);
        myTitleBar.setTitle("雷音拍");
        select_bbb.setText("已绑定");
        un_binding.setVisibility(View.VISIBLE);
        if (bleDevice != null) {
            address.setText(bleDevice.getMac());
            bule_name.setText(bleDevice.getName());
        }
        getMvpPresenter().getisBinf();
    }
    @Override
    public void isBind(BateisBindBean.DataBean result) {

    }

    @Override
    public void removeBing() {
    }

    @Override
    public void commitNum(CommitTimeBean result) { // 提交拍子
        if (result!=null){
            serverNumber = result.getToday_time_total();
            zanNum = 0;
            // Math.min keeps the range valid if the list is shorter than the sent count; e.g. 3
            // sent and 2 added during the request leaves 5 entries, and clearing the first 3 keeps
            // the newer 2.
            commitList.subList(0, Math.min(commitSentCount, commitList.size())).clear();
        }
    }

    @Override
    public void getDayTargetList(List<String> result) {
        ChooseTargetDialog dialog = new ChooseTargetDialog(this, result, new ChooseTargetDialog.OnCommitClick() {
            @Override
            public void onCommitClick(String data) {
                // The custom option opens an input dialog whose text becomes the target; any other
                // option has its last character dropped, so an option such as "300次" is sent as
                // "300".
                if (data.equals("自定义")){
                    DialogUtil.getInstance().showSetBateDialog(getThis(), R.layout.dialog_set_bate_rank, new DialogUtil.ConfirmInputListener() {
                        @Override
                        public void getConfirm(View diaView, String desData) {
                            rank_rand = desData;
                            getMvpPresenter().setBateRank(desData);
                        }
                    });
                }else{
                    String substring = data.substring(0, data.length() - 1);
                    rank_rand = substring;
                    getMvpPresenter().setBateRank(substring);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void getServerTime(GetServerTimeBean getServerTimeBean) {
        if (bleDevice!=null){
            // Answers the device handshake started by a "ccf101" frame: the server timestamp is
            // written to the device as eight upper-case hex digits.
            writeData(bleDevice,hex10to16(getServerTimeBean.getTimestamp()));
        }
    }


    /**
     * Parses hex into a BigInteger and keeps only its low 32 bits, so "00000010" gives 16 and
     * "FFFFFFFF" gives -1; non-hex or empty input throws NumberFormatException.
     */
    private int  hex16to10(String key){
        BigInteger  bigint  =  new  BigInteger(key, 16);
        return bigint.intValue();
    }

    /**
     * Formats as upper-case hex padded to at least eight digits, e.g. 305419896 gives "12345678";
     * values above 0xFFFFFFFF produce more than eight digits.
     */
    private String  hex10to16(long key){
        return String.format("%08X", key);

    }

    @OnClick({R2.id.history, R2.id.ranking, R2.id.target, R2.id.state, R2.id.set, R2.id.select,R2.id.connect_and_unconnect,R2.id.remove_binding})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.history){
            IMyProvider myService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myService != null) {
                myService.goMyBateHistoryActivity(getThis());
            }
        }else if (view.getId() ==  R.id.ranking){
            IMyProvider myService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myService != null) {
                myService.goMyRankingActivity(getThis());
            }
        }else if (view.getId() == R.id.target){
            getMvpPresenter().getDayTargetList();
        }else if (view.getId() == R.id.state){
            getMvpPresenter().getBateSetRule();
        }else if (view.getId() == R.id.set){ // 搜索蓝牙设备
            checkPermissions();
        }else if (view.getId() == R.id.connect_and_unconnect){
            // Disconnect only when the button does not read "立即连接".
            if (!connect_and_unconnect.getText().toString().trim().equals("立即连接")){
                // Status labels and the button text are reset even when bleDevice is null, so the
                // screen always shows disconnected after this tap.
                if (bleDevice != null) BleManager.getInstance().disconnect(bleDevice);
                bate_tv_state.setText("未连接");
                state_blue.setText("未连接");
                state_blue.setTextColor(getResources().getColor(R.color.au_t_fail_bg));
                connect_and_unconnect.setText("立即连接");
                bate_bg_state.setBackground(getResources().getDrawable(R.drawable.bg_radius_blue_state_false));
            }
        }else if (view.getId() == R.id.remove_binding){
            getMvpPresenter().removeBinding();
        }
    }

    private void startBule(){
        ToastUtils.showShort(TAG,"onServicesDiscovered()---建立连接");
    }
    /**
     * 读取数据
     */
    private void readData()
    {
        BluetoothGattCharacteristic gattCharacteristic = mBluetoothGatt.getService(read_UUID_service).getCharacteristic(read_UUID_chara);
        mBluetoothGatt.readCharacteristic(gattCharacteristic);
    }



    /**
     * Device search is opened only after fine location is granted; a denial shows a toast and
     * nothing else.
     */
    private void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions(getThis());
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean agree) throws Exception {
                        if (agree) {
                            // 定位权限已经申请成功
                            IMyProvider myService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                            if (myService != null) {
                                myService.goConnectBleActivity(getThis());
                            }
                        } else {
                            // 用户拒绝了该权限
                            ToastUtils.showLong("用户开启权限后才能使用");
                        }
                    }
                });
    }

    // 添加
    private void addText(TextView textView, String content) {
        // The count is taken from fixed offsets, so a "cc0303" frame such as "cc030300000010"
        // appends "16" followed by the count suffix.
        if (content.contains("cc0303")) {
            String substring = content.substring(6, 14);
            String number = new BigInteger(substring, 16).toString(10);
            textView.append(number);
            textView.append("次-");
        } else {
            textView.append(content);
            textView.append("--");
        }
        // Scrolls so the last line stays visible; e.g. 10 lines of 40 px in a 300 px view scroll
        // by 100 px.
        int offset = textView.getLineCount() * textView.getLineHeight();
        if (offset > textView.getHeight()) {
            textView.scrollTo(0, offset - textView.getHeight());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown timer so it no longer touches views or uploads after the screen is
        // gone.
        mDisposable.dispose();
        if (bleDevice!=null){
            BleManager.getInstance().disconnect(bleDevice);
            BleManager.getInstance().stopNotify(bleDevice, "0000ffb0-0000-1000-8000-00805f9b34fb", "0000ffb1-0000-1000-8000-00805f9b34fb");

        }

    }

    public String accuracy(double num, double total, int scale) {
        // Percent of the target with the fraction cut off by string truncation, not rounding, and
        // capped at 100; e.g. 37 of 50 gives "74", 60 of 50 gives "100". The scale argument is not
        // read.
        double accuracy_num1 = num / total * 100;
        if (accuracy_num1>=100){ accuracy_num1 = 100;}
        String result;
        // A capped value is 100.0, whose text also contains a dot, so it too comes back as "100".
        if(String.valueOf(accuracy_num1).contains(".")){
            result = String.valueOf(accuracy_num1).substring(0, String.valueOf(accuracy_num1).indexOf("."));
        }else{
            result = String.valueOf(accuracy_num1);
        }
        return result;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen only from the main panel; from the device or bound panel it
        // returns to the main panel and returns false without calling super.
        if (event.getKeyCode()== KeyEvent.KEYCODE_BACK){
            int visibility = ll_blue.getVisibility();
            if (visibility != View.VISIBLE && un_binding.getVisibility()!=View.VISIBLE){
                finish();
                return  true;
            }else {
                ll_blue.setVisibility(View.GONE);
                rl_pro.setVisibility(View.VISIBLE);
                un_binding.setVisibility(View.GONE);
                myTitleBar.setTitle("统计");
                return  false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Events without a code are ignored; only the two codes below are handled.
        if(event==null||event.getCode()==null){
            return;
        }
        switch (event.getCode()) {
            case "ble_conn":{
                // A fresh queue is made on each connect, so entries still waiting from an earlier
                // connection are dropped.
                commitList= new ArrayList<>();
                setCurBleDevice();
                break;
            }
            case "ble_dis_discon":{
                bate_tv_state.setText("未连接");
                bate_bg_state.setBackground(getResources().getDrawable(R.drawable.bg_radius_blue_state_false));
                break;
            }
        }
    }


    public void setCurBleDevice(){
        if (bleDevice!=null){
                bate_tv_state.setText("已连接");
                bate_bg_state.setBackground(getResources().getDrawable(R.drawable.bg_radius_blue_state_ture));
                // Subscribes to the device's notify characteristic; each notification arrives in
                // onCharacteristicChanged on the callback below.
                BleManager.getInstance().notify(bleDevice, "0000ffb0-0000-1000-8000-00805f9b34fb",
                        "0000ffb1-0000-1000-8000-00805f9b34fb",
                        new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                                Log.e("dddddddddddd","2222222222222");
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                                Log.e("dddddddddddd",exception.getDescription());
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                // FastBLE renders the bytes as lowercase hex with two characters
                                // per byte, which is why the frame prefixes below are lowercase.
                                String datas = HexUtil.formatHexString(data);
                                if (datas != null && datas.startsWith("ccf101")) {
                                    // Characters 6 and 7 are the fourth byte; only "01" answers
                                    // with a fixed frame and then requests the server time, which
                                    // getServerTime writes back to the device.
                                    String state = datas.substring(6, 8);
                                    if ("01".equals(state)) {
                                        writeData(bleDevice,"BC04010055");
                                        getMvpPresenter().getServerTime();
                                    }
                                } else if (datas != null && (datas.startsWith("cc0303") || datas.startsWith("cc0304"))) {
                                    // 累加计数
                                    String substring = datas.substring(6, 14);
                                    // Characters 6 to 13 of the hex string (the four bytes after
                                    // the header) are parsed as a running count reported by the
                                    // device. paiNum is replaced, not added to, so each frame
                                    // carries the total since the last reset.
                                    paiNum = hex16to10(substring);
                                    int allNum = serverNumber + paiNum +zanNum;
                                    taday_number.setText("今日完成："+allNum+"次");
                                    if (day_all != null) {
                                        String accuracy = accuracy(allNum, day_all, 0);
                                        waveProgressbar.setProgress(Integer.parseInt(accuracy));
                                    }
                                    // The first count frame starts the one-second timer that
                                    // performs the uploads.
                                    if (!commit){
                                        commit = true;
                                        smartCountDown();
                                    }
                                }else if (datas != null && datas.startsWith("cc0408")) {
                                    if (!commit){
                                        commit = true;
                                        smartCountDown();
                                    }
                                    // Each record frame pushes the next upload back to five ticks,
                                    // so a burst of records is uploaded together once it stops.
                                    smartC = 5;
                                    CommitNumberBean commitNumberBean = new CommitNumberBean();
                                    // Bytes four to seven give the timestamp and everything after
                                    // them the time value, both parsed as hex through hex16to10.
                                    String substring = datas.substring(8, 16); // 时间戳
                                    String time = datas.substring(16, datas.length());
                                    commitNumberBean.setTime(hex16to10(time)+"");
                                    commitNumberBean.setTimestamp(hex16to10(substring)+"");
                                    // commitList is only created on the "ble_conn" event. It must
                                    // exist before any notification arrives; commitNum removes the
                                    // uploaded entries after a successful upload.
                                    commitList.add(commitNumberBean);
                                }
                            }
                        });

        }
    }

    /**
     * Runs every second on the main thread: refreshes the connection label, counts smartC down
     * and, when it reaches 0, queues and uploads. With smartC at 5 the ticks at 0 to 4 s bring it
     * to 0, so the first upload is about 4 s after start, then every 30 s.
     */
    private void smartCountDown() {
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                Log.e("wwwwww",("我在倒计时完成"));
            }

            @Override
            public void onNext(Long aLong) {


                if (bleDevice!=null&&BleManager.getInstance().isConnected(bleDevice)) {
                    bate_tv_state.setText("已连接");
                    bate_bg_state.setBackground(getResources().getDrawable(R.drawable.bg_radius_blue_state_ture));
                }else{
                    bate_tv_state.setText("未连接");
                    bate_bg_state.setBackground(getResources().getDrawable(R.drawable.bg_radius_blue_state_false));
                }


                // Decrement comes after the status refresh, so the label is updated on every tick
                // whether or not an upload happens.
                smartC--;
                Log.e("wwwww",("我在倒计时" + smartC));
                if (smartC == 0) {
                    smartC = 30;

                    // The count is copied first because paiNum is zeroed below while the copy is
                    // still needed for the device frame.
                    int uploadPaiNum = paiNum;
                    if (uploadPaiNum > 0) {

                        String wNum =Integer.toHexString(uploadPaiNum).toUpperCase();
                        CommitNumberBean commitNumberBean = new CommitNumberBean();
                        commitNumberBean.setTimestamp("");
                        commitNumberBean.setTime(uploadPaiNum+"");
                        // A count-only entry has an empty timestamp and the count as its time,
                        // unlike records from "cc0408" frames.
                        commitList.add(commitNumberBean);
                        String padding = "";
                        // Moving paiNum into zanNum keeps serverNumber + paiNum + zanNum unchanged
                        // until the server confirms the upload.
                        zanNum = zanNum+paiNum;
                        paiNum = 0;
                        // Left-pads the hex count to six digits, e.g. 26 gives "1A", padded to
                        // "00001A". The frame is "BC0604" + count + "55".
                        for(int i=0;i<6-wNum.length();i++){
                            padding = padding+"0";
                        }
                        String wData = "BC0604" + padding + wNum+"55";
                        writeData(bleDevice,wData);
                    }
                    // commitSentCount is taken just before the request so commitNum can remove
                    // exactly the entries sent.
                    if (commitList!=null&&!commitList.isEmpty()){
                        commitSentCount = commitList.size();
                        getMvpPresenter().commitNumber(new Gson().toJson(commitList));
                    }
                }
            }
        };
        // Registering the observer lets onDestroy stop it through mDisposable.
        mDisposable.add(observer);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(Long.MAX_VALUE)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        // The mapped value is passed to onNext but not read there; only the tick
                        // timing matters.
                        return Long.MAX_VALUE - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
