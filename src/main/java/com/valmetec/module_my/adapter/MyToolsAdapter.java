/*
 * Shows the tool grid on the "my" page, with each cell's label taken from content and its top icon
 * looked up by the item's img key. The constructor loads every known icon once into a map keyed by
 * the string the server sends. convert then attaches the matching drawable above the text.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyToolsBeans;

import java.util.HashMap;
import java.util.List;

public class MyToolsAdapter extends BaseQuickAdapter<MyToolsBeans.ToolsBeansBean, BaseViewHolder> {

    private Context context;
    /**
     * Keys are the img strings expected from the data. Values are single Drawable instances shared
     * by every row that uses the same key.
     */
    private final HashMap<String, Drawable> map;


    /**
     * The context is used right away to load the drawables, so it must have resources available
     * when the adapter is built.
     */
    public MyToolsAdapter(List<MyToolsBeans.ToolsBeansBean> data, Context context) {
        super(R.layout.item_tools, data);
        this.context = context;
        map = new HashMap<>();


        // Several keys differ from their resource names; for example, "my_icon_order" maps to
        // tools_order_icon. A new tool needs an entry here with the exact key the data uses.
        map.put("my_icon_ke", context.getResources().getDrawable(R.drawable.my_icon_ke));
        map.put("my_icon_vip", context.getResources().getDrawable(R.drawable.my_icon_vip));
        map.put("my_icon_xueyuan", context.getResources().getDrawable(R.drawable.my_icon_xueyuan));
        map.put("my_icon_guanyu", context.getResources().getDrawable(R.drawable.my_icon_guanyu));
        map.put("my_icon_dizhi", context.getResources().getDrawable(R.drawable.my_icon_dizhi));
        map.put("my_work_icon", context.getResources().getDrawable(R.drawable.my_work_icon));
        map.put("my_icon_juan", context.getResources().getDrawable(R.drawable.my_icon_juan));
        map.put("my_icon_dan", context.getResources().getDrawable(R.drawable.my_icon_dan));
        map.put("icon_shiming", context.getResources().getDrawable(R.drawable.icon_shiming));
        map.put("acupoint_d", context.getResources().getDrawable(R.drawable.acupoint_d));
        map.put("my_icon_order", context.getResources().getDrawable(R.drawable.tools_order_icon));
        map.put("piao_activity", context.getResources().getDrawable(R.drawable.piao_icon));
        map.put("icon_wx_number", context.getResources().getDrawable(R.drawable.icon_wx_num));
        map.put("my_activity_center", context.getResources().getDrawable(R.drawable.my_activity_center));
        map.put("gongyi", context.getResources().getDrawable(R.drawable.gongyi));
        map.put("my_icon_service", context.getResources().getDrawable(R.drawable.my_icon_service));
        map.put("sha_long_icon", context.getResources().getDrawable(R.drawable.sha_long_icon));
        map.put("service_jifen", context.getResources().getDrawable(R.drawable.service_jifen));
        map.put("my_pai", context.getResources().getDrawable(R.drawable.pai));
        map.put("my_setting", context.getResources().getDrawable(R.drawable.ic_setting));
        map.put("chuangye_course", context.getResources().getDrawable(R.drawable.chuangye_course));
        map.put("coupon_icon", context.getResources().getDrawable(R.drawable.my_coupon));
        map.put("tuoxin_action_icon", context.getResources().getDrawable(R.drawable.touxin_action));
        map.put("inventory_action_icon", context.getResources().getDrawable(R.drawable.inventory));
        map.put("keeper_action_icon", context.getResources().getDrawable(R.drawable.keeper));
        map.put("delivery_action_icon", context.getResources().getDrawable(R.drawable.delivery));
        map.put("healthy_year_icon", context.getResources().getDrawable(R.drawable.healthy_year_icon));
    }

    @Override
    protected void convert(BaseViewHolder helper, MyToolsBeans.ToolsBeansBean item) {
        TextView view = helper.getView(R.id.tv_tool_kefu);
        view.setText(item.getContent());
        // The loop scans all the keys for an exact match, which has the same result as
        // map.get(item.getImg()). When no key matches, setCompoundDrawables is not called for this
        // row.
        for (String key : map.keySet()) {
            if (key.equals(item.getImg())) {
                Drawable drawable = map.get(key);
                //必须设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                view.setCompoundDrawables(null, drawable, null, null);
                break;
            }
        }
    }
}
