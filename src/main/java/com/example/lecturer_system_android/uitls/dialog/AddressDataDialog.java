package com.example.lecturer_system_android.uitls.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择框：省、市、区三个滚轮，数据取基础库的地区资源 base_address.json
 * （省 {"id","name","city":[市 {"id","name","area":[区 {"id","name"}]}]}）。
 * 确定后先回调三个名称，再回调名称和 id。
 */
public class AddressDataDialog {

    private static final String ASSET_FILE = "base_address.json";

    public static final class Builder extends PickerBuilder<Builder> {

        private final JSONArray mProvinces;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity, 3);
            mProvinces = load(activity);
            wheel(0).setCanLoop(false);
            wheel(1).setCanLoop(false);
            wheel(2).setCanLoop(false);
            wheel(0).setData(names(mProvinces));
            refreshCities();
            wheel(0).setLoopListener((loopView, item) -> refreshCities());
            wheel(1).setLoopListener((loopView, item) -> refreshAreas());
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void refreshCities() {
            wheel(1).setData(names(children(selected(mProvinces, 0), "city")));
            wheel(1).setInitPosition(0);
            refreshAreas();
        }

        private void refreshAreas() {
            wheel(2).setData(names(children(selectedCity(), "area")));
            wheel(2).setInitPosition(0);
        }

        private JSONObject selectedCity() {
            return selected(children(selected(mProvinces, 0), "city"), 1);
        }

        private JSONObject selected(JSONArray list, int index) {
            if (list == null || list.length() == 0) {
                return null;
            }
            return list.optJSONObject(Math.min(wheel(index).getSelectedItem(), list.length() - 1));
        }

        @Override
        void onConfirm() {
            if (mListener == null) {
                return;
            }
            JSONObject province = selected(mProvinces, 0);
            JSONObject city = selectedCity();
            JSONObject area = selected(children(city, "area"), 2);
            mListener.onSelected(getDialog(), name(province), name(city), name(area));
            mListener.onSelected(getDialog(), name(province), name(city), name(area),
                    id(province), id(city), id(area));
        }

        @Override
        void onCancel() {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    private static JSONArray children(JSONObject region, String key) {
        return region == null ? null : region.optJSONArray(key);
    }

    private static String name(JSONObject region) {
        return region == null ? "" : region.optString("name");
    }

    private static int id(JSONObject region) {
        return region == null ? 0 : region.optInt("id");
    }

    private static List<String> names(JSONArray list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            names.add(name(list.optJSONObject(i)));
        }
        return names;
    }

    /**
     * 读不到资源时为空列表
     */
    private static JSONArray load(Context context) {
        try (InputStream in = context.getAssets().open(ASSET_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONArray();
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, String province, String city, String area);

        /**
         * 带 id 的回调（紧接着上一个）
         */
        void onSelected(BaseDialog dialog, String province, String city, String area,
                        int provinceId, int cityId, int areaId);

        void onCancel(BaseDialog dialog);
    }
}
