/*
 * Builds a verification form at run time from a template the presenter loads, keeps each field's
 * current value in one shared map, and sends that map when the user submits. initData picks which
 * template id to request. The presenter answers through getData, which adds one row per field to
 * the group layout and attaches listeners that write into the map. Image, signature and video
 * values arrive later, from upload callbacks or from onActivityResult. On submit, onViewClicked
 * checks the template's require and min rules, then calls either commit or commitMadel; the
 * presenter's replies then either route onward (commmit) or close the screen (commitMadel).
 */
package com.valmetec.module_my.view.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.permission.PermissionUtil;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.AuthenticationInputInforPresenter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenticationInforCommitBean;
import com.valmetec.module_my.module.AuthenticationInputBean;
import com.valmetec.router.RouterCore.IMyProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 认证填写信息
 */
@CreatePresenterAnnotation(AuthenticationInputInforPresenter.class)
public class AutenticationInputInforActicity extends BaseMyInfoActivity<MyInfoContract.MyAuthenticationInputInforView, AuthenticationInputInforPresenter> implements MyInfoContract.MyAuthenticationInputInforView {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.commti)
    RoundTextView commti;
    @BindView(R.id.group)
    LinearLayout group;
    /**
     * Defaults to 0 when the extra is absent. It is sent as a string both on submit and when
     * routing to the result or payment page.
     */
    private int attest_cert_id;// 认证集合id

    /**
     * Set to true in getData when a text or textarea field carries a "require" rule, and never
     * reset, so it stays true once any such field is seen.
     */
    private boolean textIsRequire = false;//是否必填
    /**
     * Overwritten by every "min" rule on a text or number row, so it ends up holding the value
     * from the last such row built.
     */
    private int textInputMinLength = 0;//最小位数
    /**
     * Set by a "require" rule on a number row, and also by one on a single-image row.
     */
    private boolean textNumberIsRequire = false;
    private boolean imageIsRequire = false;
    private boolean vedioIsRequire = false;

    /**
     * Field key to current value, sent as-is on submit. getData seeds every key with "" before
     * building its row; many listeners use Map.replace, which does nothing for an absent key, so
     * without that seed they would never record a value.
     */
    private Map<String, String> map = new HashMap<>();

    private String checkBoxText = "";

    /**
     * Field keys of the agreement boxes, whose unticked value is "0".
     */
    private List<String> agreementFields = new ArrayList<>();

    /**
     * Field key to its name for the fields whose rules say "require", and field key to the
     * "min:N" length, in form order; submit checks them.
     */
    private Map<String, String> requireFieldNames = new LinkedHashMap<>();
    private Map<String, Integer> minLengthFields = new LinkedHashMap<>();
    /**
     * Field key to display name for every field, used to name the field in the min-length toast.
     */
    private Map<String, String> fieldNames = new HashMap<>();

    private String title; //标题

    private String intro1; //介绍

    private String bg_img; //背景图

    private String price; //价格

    /**
     * Used in initData only when madel_id is empty: an empty value requests the template by param,
     * and a non-empty one requests it by this id.
     */
    private String info_temp_id; //如果是认证修改  就是要传这个值  用来获取模板

    /**
     * A non-empty value puts the screen in template-saving mode. initData requests this id, and
     * submit calls commitMadel instead of commit.
     */
    private String madel_id; //模板的id  用来保存模板

    private String param;

    /**
     * Sent with madel_id to commitMadel; it plays no part in the plain submit path.
     */
    private String id_madel; //模板id  用来提交认证

    /**
     * Key of the video field. Each video row built overwrites it and the three view fields below,
     * so they always describe the last video row in the template.
     */
    private String videoKey;
    private ConstraintLayout videoCon;
    private GlideImageView videoImage;
    private ImageView delVideoImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs; the screen draws its own title bar, which is
        // bound from the layout.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_autentication_input_infor_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Immersive mode lets the bar sit under the transparent status bar set in onCreate. The
        // back arrow just finishes the activity.
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("填写信息");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The remaining extras are strings, and getStringExtra yields null for any that are
        // missing. madel_id and info_temp_id have equals called on them, so the launcher must pass
        // both, even if as "".
        attest_cert_id = getIntent().getIntExtra("attest_cert_id", 0);
        param = getIntent().getStringExtra("param");

        price = getIntent().getStringExtra("price");
        title = getIntent().getStringExtra("title");
        intro1 = getIntent().getStringExtra("intro1");
        bg_img = getIntent().getStringExtra("bg_img");
        info_temp_id = getIntent().getStringExtra("info_temp_id");
        madel_id = getIntent().getStringExtra("madel_id");
        id_madel = getIntent().getStringExtra("id_madel");

        // Request priority: a non-empty madel_id wins. Otherwise an empty info_temp_id falls back
        // to param. For example, madel_id "" with info_temp_id "12" requests "12".
        if (!madel_id.equals("")) {
            getMvpPresenter().requset(madel_id);
        } else {
            if (info_temp_id.equals("")) {
                getMvpPresenter().requset(param);
            } else {
                getMvpPresenter().requset(info_temp_id);
            }
        }
    }

    /**
     * Gives the anonymous listeners below a typed reference to the activity, for use as a Context
     * and for opening the picker.
     */
    @Override
    public AutenticationInputInforActicity getThis() {
        return this;
    }

    /**
     * Parallel lists filled in creation order: index k of the image views belongs to the field key
     * at index k of sig_fields. onActivityResult finds a field's view through indexOf.
     */
    private ArrayList<GlideImageView> sig_glide_ImageView = new ArrayList<>();
    private ArrayList<String> sig_fields = new ArrayList<>();

    private int sig_glide_ImageView_s = 100;

    /**
     * Key of the signature field whose pad was opened last. It is set just before
     * SignatureActivity starts and read when its result comes back.
     */
    private String sing_tuer_filde;//签名字段

    /**
     * Returns at once on a null result. Otherwise, for each field in template order, it records
     * the key, its name and its rules, then picks a layout by field_type, wires listeners that
     * keep map current, and appends the row to group. A field with an unrecognised type still gets
     * its map entry and rule records, but no row.
     */
    @Override
    public void getData(AuthenticationInputBean.DataBean result) {
        if (result == null) return;
        List<AuthenticationInputBean.DataBean.FieldsBean> fields = result.getFields();

        for (int i = 0; i < fields.size(); i++) {

            AuthenticationInputBean.DataBean.FieldsBean fieldsBean = fields.get(i);
            String field = fieldsBean.getField();
            // Seeding "" here is what lets the later replace calls work, and it means an untouched
            // field is submitted as an empty string.
            map.put(fieldsBean.getField(), "");
            fieldNames.put(field, fieldsBean.getField_name());
            if (fieldsBean.getRule() != null) {
                // Example: rules ["require", "min:6"] put key→name into requireFieldNames and
                // key→6 into minLengthFields. Any "min:" rule must be followed by an integer, or
                // parseInt throws.
                for (String r : fieldsBean.getRule()) {
                    if (r.equals("require")) {
                        requireFieldNames.put(field, fieldsBean.getField_name());
                    } else if (r.startsWith("min:")) {
                        minLengthFields.put(field, Integer.parseInt(r.split(":")[1]));
                    }
                }
            }

            String field_type = fieldsBean.getField_type();
            if (field_type.equals("text")) { //文本 填写
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_au_input_text, null, false);
                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());
                EditText editText = inflate.findViewById(R.id.editText);
                editText.setHint(fieldsBean.getField_title());
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                // setFilters replaces the whole filter array, so a "max" rule below overrides this
                // template maxlength rather than adding to it.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldsBean.getMaxlength())});

                // temp keeps the sequence passed to beforeTextChanged, and afterTextChanged stores
                // its string form. Since every key is already seeded, the replace branch is the
                // one taken.
                editText.addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        temp = charSequence;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!map.containsKey(field)) {
                            map.put(field, "" + temp);
                        } else {
                            map.replace(field, temp + "");
                        }
                    }
                });

                // Matches by substring, so "max:20" sets a 20-character filter and "min:6" sets
                // textInputMinLength to 6. Each matching rule's part after ":" must parse as an
                // integer.
                List<String> rule = fieldsBean.getRule();  //获取规则
                for (int j = 0; j < rule.size(); j++) {
                    if (rule.get(j).equals("require")) {
                        textIsRequire = true;
                    }
                    if (rule.get(j).contains("max")) {
                        int max = Integer.parseInt(rule.get(j).split(":")[1]);
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
                    }
                    if (rule.get(j).contains("min")) {
                        textInputMinLength = Integer.parseInt(rule.get(j).split(":")[1]);
                    }
                }

                group.addView(inflate);

            } else if (field_type.equals("number")) { //数字 填写
                // Same flow as the text row, except the keyboard is numeric and a "require" rule
                // sets the number flag instead.
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_au_input_text, null, false);
                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());
                EditText editText = inflate.findViewById(R.id.editText);
                editText.setHint(fieldsBean.getField_title());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldsBean.getMaxlength())});
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                List<String> rule = fieldsBean.getRule();

                editText.addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        temp = charSequence;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!map.containsKey(field)) {
                            map.put(field, "" + temp);
                        } else {
                            map.replace(field, temp + "");
                        }
                    }
                });

                for (int j = 0; j < rule.size(); j++) {
                    if (rule.get(j).equals("require")) {
                        textNumberIsRequire = true;
                    }
                    if (rule.get(j).contains("max")) {
                        int max = Integer.parseInt(rule.get(j).split(":")[1]);
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
                    }
                    if (rule.get(j).contains("min")) {
                        textInputMinLength = Integer.parseInt(rule.get(j).split(":")[1]);
                    }
                }

                group.addView(inflate);

            } else if (field_type.equals("image")) { // 图片（一张） 上传

                // Single-image row. The picker is limited to one image; the local path is
                // previewed at once, and only the uploaded URL is stored.
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_infor_one_images, null, false);

                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());

                TextView tishi = inflate.findViewById(R.id.tishi);
                tishi.setText(fieldsBean.getField_title());

                GlideImageView glideImageViewOne = inflate.findViewById(R.id.glideImageViewOne);

                RoundLinearLayout btn_upload_up = inflate.findViewById(R.id.btn_upload_up);


                btn_upload_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //照片选择器 并上传
                        ImageSelectUtil.getInstance().getImageList(getThis(), 1, new ImageSelectUtil.BackUpImageListener() {
                            @Override
                            public void getImages(List<String> paths) {
                                // The picker callback is taken to supply at least one path, since
                                // the first entry is read without a size check.
                                glideImageViewOne.load(paths.get(0));
                                glideImageViewOne.setVisibility(View.VISIBLE);
                                ImageLoadUtil.getInstance().uploadFile(getThis(), paths.get(0), new ImageLoadUtil.UploadImageListener() {
                                    @Override
                                    public void getImages(String oldUrl, String newUrl) {

                                        // The map gets the server URL when the upload reports
                                        // back, not the local path. Until then the field keeps its
                                        // previous value, "" if this is the first image.
                                        if (!map.containsKey(field)) {
                                            map.put(field, newUrl);
                                        } else {
                                            map.replace(field, newUrl);
                                        }
                                    }
                                });

                            }
                        });

                    }
                });

                List<String> rule = fieldsBean.getRule();
                for (int j = 0; j < rule.size(); j++) {
                    if (rule.get(j).equals("require")) {
                        textNumberIsRequire = true;
                    }
                }
                group.addView(inflate);
            } else if (field_type.equals("date")) { // 日期

                // Tapping the date text opens the date dialog. selectDate writes the chosen date
                // both into this text view and into the map under this field's key.
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_select_time, null, false);

                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());

                RoundTextView select_data = inflate.findViewById(R.id.select_data);
                select_data.setText(fieldsBean.getField_title());
                select_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectDate(select_data, field);

                    }
                });
                group.addView(inflate);
            } else if (field_type.equals("textarea")) {// 多行文本


                // Multi-line row with a live character counter shown as "current/max".
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_text_area, null, false);
                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());

                TextView view_total_length = inflate.findViewById(R.id.view_total_length);
                TextView view_current_length = inflate.findViewById(R.id.view_current_length);
                // Starts from the template maxlength. A "max" rule below replaces both the filter
                // and the counter, so maxlength 200 with "max:100" shows "/100".
                view_total_length.setText("/" + fieldsBean.getMaxlength());

                EditText edit_text = inflate.findViewById(R.id.view_edit_text);
                edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldsBean.getMaxlength())});

                edit_text.setHint(fieldsBean.getField_title());
                List<String> rule = fieldsBean.getRule();
                for (int j = 0; j < rule.size(); j++) {
                    if (rule.get(j).equals("require")) {
                        textIsRequire = true;
                    }
                    if (rule.get(j).contains("max")) {
                        String maxRule = rule.get(j);
                        String[] split = maxRule.split(":");
                        int max = Integer.parseInt(split[1]);
                        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
                        view_total_length.setText("/" + max);
                    }
                }

                edit_text.addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        temp = charSequence;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Shows the length of the text after each edit, to the left of the "/max"
                        // total.
                        view_current_length.setText(temp.length() + "" + "");

                        if (!map.containsKey(field)) {
                            map.put(field, "" + temp);
                        } else {
                            map.replace(field, temp + "");
                        }
                    }
                });

                group.addView(inflate);
            } else if (field_type.equals("radio")) {//单选

                View inflate = LayoutInflater.from(this).inflate(R.layout.item_infor_radiogroup, null, false);
                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());
                //动态添加RadioButton
                RadioGroup radio_group = inflate.findViewById(R.id.radio_group);

                List<String> attribute = fieldsBean.getAttribute();
                for (int j = 0; j < attribute.size(); j++) {
                    // Each button is added straight into the RadioGroup, and RadioGroup keeps only
                    // one child checked at a time.
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(getThis()).inflate(R.layout.item_input_infor_radio, null, false);
                    radioButton.setText(attribute.get(j));
                    radio_group.addView(radioButton);

                    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Only the check event (b true) writes, so the map holds the label of
                            // the most recently chosen button. Unchecking the old button writes
                            // nothing.
                            if (b) {

                                String text = compoundButton.getText().toString();
                                if (!map.containsKey(field)) {
                                    map.put(field, text);
                                } else {
                                    map.replace(field, text);
                                }

                            }
                        }
                    });

                }

                group.addView(inflate);

            } else if (field_type.equals("checkbox")) {   //多选
                // An empty content string means an ordinary multi-select. Any other content makes
                // the field a single agreement box whose linked page is that content.
                if (fieldsBean.getContent().equals("")) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.item_infor_checkbox, null, false);
                    LinearLayout check_box_group = inflate.findViewById(R.id.check_box_group);
                    //动态添加Checkbox
                    TextView title = inflate.findViewById(R.id.title);
                    title.setText(fieldsBean.getField_name());

                    List<String> attribute = fieldsBean.getAttribute();
                    // Ticked labels in tick order, private to this field.
                    final ArrayList<String> checkBoxs = new ArrayList<>();
                    for (int j = 0; j < attribute.size(); j++) {
                        CheckBox checkBox = (CheckBox) LayoutInflater.from(getThis()).inflate(R.layout.item_input_au_checkbox, null, false);
                        checkBox.setText(attribute.get(j));
                        check_box_group.addView(checkBox);
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                String text = compoundButton.getText().toString();
                                if (b) {
                                    checkBoxs.add(text);
                                } else {
                                    checkBoxs.remove(text);
                                }

                                // Rebuilt after every change by joining with commas. Ticking A
                                // then C gives "A,C"; unticking A then gives "C".
                                String checkBoxString = "";

                                for (int k = 0; k < checkBoxs.size(); k++) {
                                    String add = checkBoxs.get(k);
                                    if (k == 0) {
                                        checkBoxString += add;
                                    } else {
                                        checkBoxString += "," + add;
                                    }
                                }

                                map.replace(field, checkBoxString);
                            }
                        });
                    }
                    group.addView(inflate);
                } else {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.item_infor_xieyi, null, false);
                    TextView web = inflate.findViewById(R.id.web);
                    CheckBox checkBox = inflate.findViewById(R.id.checkbox);
                    // An agreement starts as "0" and flips between "1" and "0". Listing the key in
                    // agreementFields makes submit treat "0" as unfilled when the field is
                    // required.
                    map.replace(field, "0");
                    agreementFields.add(field);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                map.replace(field, "1");
                            } else {
                                map.replace(field, "0");
                            }
                        }
                    });


                    web.setText("《" + fieldsBean.getField_name() + "》");
                    web.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the agreement page, passing type 3 and the field's content as
                            // the url extra.
                            Intent intent = new Intent(getThis(), AcupointActicity.class);
                            intent.putExtra("type", 3);
                            intent.putExtra("url", fieldsBean.getContent());
                            startActivity(intent);
                        }
                    });


                    group.addView(inflate);
                }

            } else if (field_type.equals("select")) {//下拉

                View inflate = LayoutInflater.from(this).inflate(R.layout.item_text_select, null, false);

                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());

                TextView select = inflate.findViewById(R.id.select);

                select.setText("请选择");

                // One popup per select row, built once and reused on every tap. The last
                // constructor argument makes it focusable.
                final View contentView = LayoutInflater.from(getThis()).inflate(R.layout.dialog_stub_total, null, false);
                PopupWindow mPopWindow = new PopupWindow(contentView,   //显示view
                        ViewGroup.LayoutParams.MATCH_PARENT,  //宽度match
                        ViewGroup.LayoutParams.WRAP_CONTENT,true);  //高度wrap

                // A second name for the same popup, used inside the click listener.
                PopupWindow mPopWindow1 = mPopWindow;

                View.OnClickListener onClickListener;

                select.setOnClickListener(onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap while the list is showing closes it, so the select text toggles
                        // the dropdown.
                        if (mPopWindow1.isShowing()) {
                            mPopWindow1.dismiss();
                            return;
                        }
                        ListView stub_total_list = contentView.findViewById(R.id.stub_total_list);
                        // The adapter and item listener are rebuilt on every open. A tapped
                        // position indexes the same attribute list, so the label shown and the
                        // value stored always match.
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getThis(), android.R.layout.simple_list_item_1, fieldsBean.getAttribute());

                        stub_total_list.setAdapter(arrayAdapter);
                        stub_total_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                String s = fieldsBean.getAttribute().get(i);

                                select.setText(s);
                                map.replace(field, s);
                                mPopWindow.dismiss();
                            }
                        });
                        mPopWindow1.setOutsideTouchable(true);
                        mPopWindow1.showAsDropDown(select);

                    }
                });
                group.addView(inflate);
            } else if (field_type.equals("images")) {//多张图片上传
                // Holds uploaded image URLs for this one field, in the order the images appear
                // in the box. Each box image has a slot that holds its URL once uploaded.
                List<String> images = new ArrayList<>();
                List<String[]> slots = new ArrayList<>();

                View inflate = LayoutInflater.from(this).inflate(R.layout.item_infor_images_duo, null, false);
                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());
                //添加图片
                ZzImageBox zz_image_box = inflate.findViewById(R.id.zz_image_box);
                zz_image_box.setText(fieldsBean.getField_title());
                // Box index i always lines up with slots index i, because images are only added
                // with a new slot and only deleted by index from both.
                zz_image_box.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
                    @Override
                    public void onImageClick(int i, String s, String s1, int i1, ImageView imageView, String s2) {

                    }

                    @Override
                    public void onDeleteClick(int i, String s, String s1, int i1, String s2) {
                        //删除图片的回调
                        if (i < zz_image_box.getCount()) {
                            zz_image_box.removeImage(i);
                        }

                        // Example: slots holding u1, u2, u3 with index 1 deleted leave u1 and u3,
                        // so the map gets "u1,u3". Deleting the last image writes "" rather than
                        // removing the key.
                        if (i < slots.size()) {
                            slots.remove(i);
                            images.clear();
                            for (String[] slot : slots) {
                                if (slot[0] != null) {
                                    images.add(slot[0]);
                                }
                            }
                            if (images.size() == 0) {
                                map.replace(field, "");
                            } else {
                                String imageUrl = images.get(0);
                                for (int i2 = 1; i2 < images.size(); i2++) {
                                    String s3 = images.get(i2);
                                    imageUrl = imageUrl + "," + s3;
                                }

                                map.replace(field, imageUrl);
                            }
                        }
                    }

                    @Override
                    public void onAddClick() {
                        // The picker allows up to maxlength images no matter how many the box
                        // already holds.
                        ImageSelectUtil.getInstance().getImageList(getThis(), fieldsBean.getMaxlength(), new ImageSelectUtil.BackUpImageListener() {
                            @Override
                            public void getImages(List<String> paths) {
                                // This check runs after picking. If the box already holds
                                // maxlength images, the whole selection is dropped with a toast;
                                // otherwise images are only added while the box holds fewer.
                                if (zz_image_box.getCount() == fieldsBean.getMaxlength()) {
                                    ToastUtils.showShort("最多添加" + fieldsBean.getMaxlength() + "张图片");
                                    return;
                                }

                                // Example: maxlength 3, box holding 2, three picked. Only the
                                // first is added and uploaded, because the count reaches 3.
                                for (int i = 0; i < paths.size() && zz_image_box.getCount() < fieldsBean.getMaxlength(); i++) {
                                    String[] slot = new String[1];
                                    slots.add(slot);
                                    zz_image_box.addImage(paths.get(i));
                                    ImageLoadUtil.getInstance().uploadFile(getThis(), paths.get(i), new ImageLoadUtil.UploadImageListener() {
                                        @Override
                                        public void getImages(String s, String s1) {

                                            // Each upload callback fills its slot and rewrites
                                            // the full comma-joined list in box order. For
                                            // example, after two uploads the value is "u1,u2".
                                            slot[0] = s1;
                                            // Slots are matched by identity. If the image was
                                            // deleted before its upload finished, its slot is gone
                                            // and the late URL is discarded instead of being added
                                            // back.
                                            if (!slots.contains(slot)) {
                                                return;
                                            }
                                            images.clear();
                                            for (String[] other : slots) {
                                                if (other[0] != null) {
                                                    images.add(other[0]);
                                                }
                                            }

                                            // images cannot be empty here, because the slot filled
                                            // just above is in slots and is non-null.
                                            String imageUrl = images.get(0);
                                            for (int i1 = 1; i1 < images.size(); i1++) {
                                                String s2 = images.get(i1);
                                                imageUrl = imageUrl + "," + s2;
                                            }
                                            map.replace(field, imageUrl);
                                        }
                                    });
                                }

                            }
                        });
                    }
                });

                group.addView(inflate);

            } else if (field_type.equals("signature")) { //签名
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_authentication_qian, null, false);

                WindowManager wm = this.getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);

                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());

                View qian_uplid = inflate.findViewById(R.id.btn_upload_up_sign);
                //这样控制大小的：
                int sdog = outMetrics.widthPixels - DensityUtils.dp2px(this, 30);//因为左右padding是15，要-30
                int sdoh = sdog / 5 * 2;//高度要按倍数缩小的。
                //然后进行设置
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sdog, sdoh);
                params.setMargins(DensityUtils.dp2px(this, 15), 0, 0, 0);
                qian_uplid.setLayoutParams(params);
                GlideImageView glideImageView = inflate.findViewById(R.id.glideImageView);
                // Signature image views are collected in creation order, next to their field
                // keys, so a result is drawn into the field that opened the signature page.
                sig_glide_ImageView.add(glideImageView);
                sig_fields.add(field);

                //打开签名页
                qian_uplid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records which signature field is being filled. Request code 200 is
                        // matched in onActivityResult.
                        sing_tuer_filde = field;
                        Intent intent = new Intent(AutenticationInputInforActicity.this, SignatureActivity.class);
                        startActivityForResult(intent, 200);
                    }
                });

                group.addView(inflate);
            } else if ("video".equals(field_type)) {//视频
                videoKey = fieldsBean.getField();
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_infor_one_video, null, false);

                TextView title = inflate.findViewById(R.id.title);
                title.setText(fieldsBean.getField_name());

                TextView tishi = inflate.findViewById(R.id.tishi);
                tishi.setText(fieldsBean.getField_title());

                videoImage = inflate.findViewById(R.id.glideImageViewOne);
                videoCon = inflate.findViewById(R.id.img_con);
                delVideoImg = inflate.findViewById(R.id.delete_img);
                delVideoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the key, rather than blanking it, makes map.get return null,
                        // which the submit require check counts as unfilled. The upload callback
                        // uses put, so the key returns after a new upload.
                        map.remove(videoKey);
                        videoCon.setVisibility(View.GONE);
                    }
                });
                RoundLinearLayout btn_upload_up = inflate.findViewById(R.id.btn_upload_up);
                btn_upload_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only read access to external storage is requested before the system
                        // video picker opens with request code 66.
                        String[] CAMERA_AND_LOCATION = {
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        };
                        PermissionUtil permissionUtil = new PermissionUtil(AutenticationInputInforActicity.this);
                        permissionUtil.requestRxPermissions(CAMERA_AND_LOCATION, AutenticationInputInforActicity.this, new PermissionUtil.rxPermissionsListener() {
                            @Override
                            public void permissionSuccess() {
                                // Picks from the external video store. The returned Uri is
                                // resolved to a file path in getPathAndUpload.
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("video/*");// 视频
                                startActivityForResult(intent, 66);
                            }

                            @Override
                            public void permissionFailed() {

                            }

                            @Override
                            public void permissionRefused() {

                            }
                        });
                    }
                });

                List<String> rule = fieldsBean.getRule();
                for (int j = 0; j < rule.size(); j++) {
                    // A "require" rule here only sets the video flag. Submit enforces require
                    // through requireFieldNames, which getData filled earlier.
                    if (rule.get(j).equals("require")) {
                        vedioIsRequire = true;
                    }
                }
                group.addView(inflate);
            }

        }
    }


    @Override
    public void commmit(AuthenticationInforCommitBean.DataBean result) {
        // result holds the order number for the submitted verification. A null result leaves the
        // user on this screen.
        if (result == null) return;

        String order_sn = result.getOrder_sn();

        // The price string is compared as exact text, so only "0.00" counts as free and goes to
        // the result page. Any other value, such as "0" or "9.90", goes to payment with order_sn
        // and the stored title, intro and background image.
        if (price.equals("0.00")) {
            // The provider comes from the router by path. If the lookup yields null, nothing
            // happens and this screen stays open.
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity")
                    .navigation();
            if (myProvider != null) {
                myProvider.goAuthenticationLookActivity(getThis(), attest_cert_id + "");
            }

        } else {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity")
                    .navigation();
            if (myProvider != null) {
                myProvider.goAuthenticationPayActivity(this, title, intro1, bg_img, price, order_sn, attest_cert_id + "");

            }
        }
    }

    @Override
    public void commitMadel() {
        finish();
    }
    //选择日期

    /**
     * 显示时间对话框
     */
    private void selectDate(TextView memberTime, String field) {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // The dialog's month is 1-based and Calendar's is 0-based, so month 3
                        // becomes Calendar.MONTH 2 and is formatted as "03".
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DATE, day);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd ");
                        String dateString = formatter.format(calendar.getTime());
                        memberTime.setText(dateString);

                        if (!map.containsKey(field)) {
                            map.put(field, dateString);
                        } else {
                            map.replace(field, dateString);
                        }

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    @OnClick(R.id.commti)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commti) {
            // The template's require and min rules, checked in form order before anything is sent.
            for (Map.Entry<String, String> entry : requireFieldNames.entrySet()) {
                String value = map.get(entry.getKey());
                // A missing key counts as unfilled, as after deleting the video, and so does a
                // blank value. For agreement boxes, "0" also fails, so an unticked required
                // agreement blocks submit.
                if (value == null || value.trim().isEmpty()
                        || (agreementFields.contains(entry.getKey()) && "0".equals(value))) {
                    ToastUtils.showShort("请填写" + entry.getValue());
                    return;
                }
            }
            for (Map.Entry<String, Integer> entry : minLengthFields.entrySet()) {
                String value = map.get(entry.getKey());
                // Empty values skip the length check, leaving them to the require check only.
                // Example: a min of 6 with "abc" shows the field name followed by the "不能少于6位"
                // message.
                if (value != null && !value.isEmpty() && value.length() < entry.getValue()) {
                    ToastUtils.showShort(fieldNames.get(entry.getKey()) + "不能少于" + entry.getValue() + "位");
                    return;
                }
            }
            // Must match the branch initData took: an empty madel_id submits the verification with
            // param, and anything else saves the template under id_madel and madel_id.
            if (madel_id.equals("")) {  //不是保存模板

                getMvpPresenter().commit(map, attest_cert_id + "", param);
            } else {

                getMvpPresenter().commitMadel(map, id_madel, madel_id);

            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //66 为选择视频

        if (requestCode == 66 && resultCode == RESULT_OK && null != data) {
            Uri selectedVideo = data.getData();
            getPathAndUpload(selectedVideo);
        } else if (requestCode == 200 && resultCode == SignatureActivity.RESULT_SIGNED && sig_fields.contains(sing_tuer_filde)) {// 为签名
            GlideImageView glideImageView = sig_glide_ImageView.get(sig_fields.indexOf(sing_tuer_filde));
            glideImageView.load(data.getStringExtra("imgUrl"));
            glideImageView.setVisibility(View.VISIBLE);

            // Uses replace, which works because getData seeded this key.
            map.replace(sing_tuer_filde, data.getStringExtra("imgUrl"));
        } else if (requestCode == 77 && resultCode == RESULT_OK && null != data) {//获取整个视频的地址

            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            if (cursor != null && cursor.moveToNext()) {
                //视频路径
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                Log.e("eeeeeeeee", path);
                cursor.close();
            }

        }
    }

    /**
     * Reads path, size and duration from the first row of the picked item's query, then uploads
     * only if both limits pass. The uploaded URL becomes both the preview and the map value under
     * videoKey.
     */
    private void getPathAndUpload(Uri selectedVideo) {
        Cursor cursor = getContentResolver().query(selectedVideo, null, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            int size = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));

            //获取到视频的时间
            int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            Log.e("eeeeeeeee", path + "====" + size + "===" + duration);

            cursor.close();

            // The limit is 50 × 1024 × 1024 = 52,428,800 bytes, and a file of exactly that size is
            // also rejected.
            if (size >= 50 * 1024 * 1024) {//大于50M不上传
                ToastUtils.showShort("视频大小不能超过50兆");
                return;
            }

            // Duration is in milliseconds, so 90 × 1000 = 90,000 ms. A video of exactly 90 seconds
            // is rejected too.
            if (duration >= 90 * 1000) {//大于90秒不上传
                ToastUtils.showShort("视频时长不能超过90秒");
                return;
            }

            ImageLoadUtil.getInstance().uploadFileVideo(this, path, new ImageLoadUtil.UploadImageListener() {
                @Override
                public void getImages(String s, String s1) {
                    // The uploaded video's URL is loaded into the preview image. put restores the
                    // key even if the delete button removed it earlier.
                    videoImage.load(s1);
                    map.put(videoKey, s1);
                    //显示封面

                    videoCon.setVisibility(View.VISIBLE);
                }
            });

        } else {
            // An empty or null cursor means the pick could not be resolved, so the user is asked
            // to choose again.
            ToastUtils.showShort("请重新选择");
        }
    }
}
