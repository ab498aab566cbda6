/*
 * Renders a certification quiz as a two-type list: type 0 rows show a section title, and type 1
 * rows show a question with generated option controls. Question types 1 and 3 get radio buttons
 * and type 2 gets checkboxes. Two maps keyed by question id are shared by all rows: selectedKeys
 * holds the chosen key (comma-joined keys for checkboxes), and topicMap holds the points each
 * question currently earns. Every check change updates the maps and passes the whole topicMap to
 * the registered listener, and getAt lets callers read the answers.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.AuthenTicationStudyListRequestBean;
import com.valmetec.module_my.module.AuthenticationStudyListBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 认证学习-题目列表-adapter
 */

public class AuthentiactionStudyAdapter extends BaseMultiItemQuickAdapter<AuthenticationStudyListBean, BaseViewHolder> {
    /**
     * Used to inflate option views and to convert dp margins; it must not be null.
     */
    private Context context;
    /**
     * Maps question id to points earned, which is the full score when correct and otherwise 0. A
     * question appears here only after its first change.
     */
    private HashMap<Integer, Integer> topicMap = new HashMap<>();
    /**
     * Maps question id to the selected key or comma-separated keys; it is read on rebind to
     * restore the checked state.
     */
    private HashMap<Integer, String> selectedKeys = new HashMap<>();
    /**
     * Receives topicMap after each option change; when it is null, changes are only stored.
     */
    private OnClickeckChange listener;


    public AuthentiactionStudyAdapter(List<AuthenticationStudyListBean> homeMultipleList, Context context) {
        super(homeMultipleList);
        // Beans must report 0 or 1 as their item type to get one of these layouts.
        addItemType(0, R.layout.item_authentiaction_study_title);
        addItemType(1, R.layout.item_authentication_study_topic);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AuthenticationStudyListBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tltle, item.getModelTitleBean().getTitle());
                break;
            case 1:
                // The score string must parse as an integer, or binding throws; it is the number
                // of points a correct radio choice earns.
                String scoreaaa = item.getDataBean().getScore();
                int score = Integer.parseInt(scoreaaa);
                helper.setText(R.id.tpic, item.getDataBean().getQuestion());
                final List<AuthenTicationStudyListRequestBean.DataBean.ListBean.SelectdataBean> selectdata = item.getDataBean().getSelectdata();
                ((RadioGroup) helper.getView(R.id.radio_group)).removeAllViews();
                ((LinearLayout) helper.getView(R.id.check)).removeAllViews();
                // Both option containers were emptied just before, so a recycled row never keeps
                // the options of another question. Types other than 1, 2 and 3 show no options.
                if (item.getDataBean().getType().equals("1") || item.getDataBean().getType().equals("3")) {
                    RadioGroup view = helper.getView(R.id.radio_group);
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    // Vertical margins of 5 dp are converted to pixels for the device density.
                    layoutParams.setMargins(0, DensityUtils.dp2px(context, 5), 0, DensityUtils.dp2px(context, 5));
                    // Buttons are added on every bind after the earlier ones are removed above,
                    // with the recorded choice checked again.
                    for (int i = 0; i < selectdata.size(); i++) {
                        final RadioButton inflate = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_radiobutton, null, false);
                        inflate.setText(selectdata.get(i).getValue());
                        final String key = selectdata.get(i).getKey();

                        view.addView(inflate, layoutParams);
                        // The checked state is restored before the listener is attached, so
                        // restoring it does not rerun scoring.
                        inflate.setChecked(key.equals(selectedKeys.get(item.getDataBean().getId())));

                        inflate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Only a newly checked button changes the maps; an uncheck within
                                // the group just re-sends topicMap. A correct key stores the full
                                // score and any other key stores 0, and the key replaces the
                                // earlier choice.
                                if (isChecked) {
                                    //选中
                                    if (!topicMap.containsKey(item.getDataBean().getId())) {
                                        if (item.getDataBean().getAnswer().equals(key)) {
                                            topicMap.put(item.getDataBean().getId(), score);
                                        } else {
                                            topicMap.put(item.getDataBean().getId(), 0);
                                        }
                                        selectedKeys.put(item.getDataBean().getId(), key);
                                    } else {
                                        if (item.getDataBean().getAnswer().equals(key)) {
                                            topicMap.replace(item.getDataBean().getId(), score);
                                        } else {
                                            topicMap.replace(item.getDataBean().getId(), 0);
                                        }

                                        selectedKeys.replace(item.getDataBean().getId(), key);
                                    }

                                }
                                if (listener != null) {
                                    listener.OnListener(topicMap);
                                }
                            }
                        });
                    }


                } else if (item.getDataBean().getType().equals("2")) {
                    String scoreaa = item.getDataBean().getScore();
                    // The score is parsed again here; it is the number of points the complete set
                    // of correct boxes earns.
                    final int score2 = Integer.parseInt(scoreaa);
                    LinearLayout view = helper.getView(R.id.check);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, DensityUtils.dp2px(context, 5), 0, DensityUtils.dp2px(context, 5));
                    for (int i = 0; i < selectdata.size(); i++) {
                        final CheckBox inflate = (CheckBox) LayoutInflater.from(context).inflate(R.layout.item_checkbox, null, false);
                        inflate.setText(selectdata.get(i).getValue());
                        final String key = selectdata.get(i).getKey();
                        view.addView(inflate, layoutParams);
                        // A box is checked when its key is among the stored keys for this
                        // question, e.g. stored A,C checks boxes A and C. This is set before the
                        // box's listener exists.
                        inflate.setChecked(selectedKeys.containsKey(item.getDataBean().getId()) && Arrays.asList(selectedKeys.get(item.getDataBean().getId()).split(",")).contains(key));

                        inflate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                if (isChecked) {
                                    //选中
                                    if (!selectedKeys.containsKey(item.getDataBean().getId()) || selectedKeys.get(item.getDataBean().getId()).isEmpty()) {
                                        selectedKeys.put(item.getDataBean().getId(), key);
                                    } else {
                                        String s = selectedKeys.get(item.getDataBean().getId());
                                        String s1 = s + "," + key;
                                        selectedKeys.replace(item.getDataBean().getId(), s1);
                                    }
                                } else {
                                    // Unchecking edits the stored list only when this question
                                    // already has an entry that contains the key.
                                    if (selectedKeys.containsKey(item.getDataBean().getId())) {
                                        Log.i("11111111111111", "onCheckedChanged: 包含id");
                                        String s = selectedKeys.get(item.getDataBean().getId());
                                        String s1;
                                        if (s.contains(key)) {
                                            Log.i("11111111111111", "onCheckedChanged: 包含key");
                                            int index = s.indexOf(key);
                                            Log.i("11111111111111", "onCheckedChanged: 下标" + index);
                                            // A key at the start is removed with its trailing
                                            // comma, otherwise with its leading comma; "A,B,C"
                                            // minus B gives "A,C". Removing the only key leaves an
                                            // empty selection.
                                            if (s.equals(key)) {
                                                s1 = "";
                                            } else if (index == 0) {
                                                s1 = s.replace(key + ",", "");
                                            } else {
                                                s1 = s.replace("," + key, "");
                                            }

                                            selectedKeys.replace(item.getDataBean().getId(), s1);
                                        }
                                    }
                                }

                                //判断是否为全部正确
                                String answer = item.getDataBean().getAnswer();
                                // Full score only when the selection holds exactly the answer keys,
                                // e.g. answer "A,C" with "A,B,C" selected scores 0; extra
                                // wrong choices lower it.
                                String[] split = answer.split(",");
                                int allTrue = 0;

                                // Scoring runs after both checks and unchecks. For example, answer
                                // A,C with C,A selected: both keys are found and both counts are
                                // 2, so the full score is stored.
                                String s = selectedKeys.get(item.getDataBean().getId());
                                for (int j = 0; j < split.length; j++) {
                                    if (!s.contains(split[j])) {
                                        allTrue = 0;
                                        break;
                                    } else {
                                        allTrue = score2;
                                    }
                                }
                                if (s.split(",").length != split.length) {
                                    allTrue = 0;
                                }
                                // The result is written for this question whether or not it was
                                // present before, and then the listener gets the whole map.
                                if (!topicMap.containsKey(item.getDataBean().getId())) {
                                    topicMap.put(item.getDataBean().getId(), allTrue);
                                } else {
                                    topicMap.replace(item.getDataBean().getId(), allTrue);
                                }
                                if (listener != null) {
                                    listener.OnListener(topicMap);
                                }
                            }
                        });
                    }
                }

                break;
        }
    }


    /**
     * 选中回调
     */

    public interface OnClickeckChange {
        /**
         * Receives the adapter's own topicMap object, so the listener sees later changes too.
         */
        void OnListener(HashMap<Integer, Integer> topicMap);
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void addOnCkechedChangedListener(OnClickeckChange l) {
        this.listener = l;
    }

    /**
     * Returns the internal selectedKeys map itself, so changes made by the caller affect the
     * checked state shown on later binds.
     */
    public HashMap<Integer, String> getAt() {
        return selectedKeys;
    }


}
