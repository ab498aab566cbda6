/*
 * Shows three linked wheels of province, city and area inside a CommonDialog frame, fed by a
 * region tree read once from an asset and kept in a static cache. Choosing a province refills the
 * city and area wheels, choosing a city refills the area wheel, and each refill starts at the
 * first item. pick maps a wheel's selected index onto the current child list, and on confirm the
 * three picks go to the listener first as names, then as names with ids.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 省市区选择对话框
 * <p>
 * The regions come from the asset {@value #ASSET_FILE}: an array of provinces
 * {@code {"id", "name", "city": [{"id", "name", "area": [{"id", "name"}]}]}}. On confirm the
 * listener gets the three names, then the names with their ids.
 */
public class AddressDataDialog {

    static final String ASSET_FILE = "base_address.json";

    /**
     * Filled once by loadProvinces and shared by every builder; stays null after a failed read, so
     * the next call tries again.
     */
    private static List<Region> sProvinces;

    public static final class Builder extends CommonDialog.Builder<Builder>
            implements LoopView.LoopScrollListener {

        private final LoopView mProvinceView;
        private final LoopView mCityView;
        private final LoopView mAreaView;
        private final List<Region> mProvinces;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity, true);
            setTitle(R.string.address_title);
            View view = setCustomView(R.layout.base_dialog_wheels);
            mProvinceView = view.findViewById(R.id.base_wheel_first);
            mCityView = view.findViewById(R.id.base_wheel_second);
            mAreaView = view.findViewById(R.id.base_wheel_third);
            mProvinceView.setCanLoop(false);
            mCityView.setCanLoop(false);
            mAreaView.setCanLoop(false);

            // Wheels are filled top-down: provinces here, then refreshCities fills cities and,
            // through refreshAreas, areas, so all three hold data before the dialog opens.
            mProvinces = loadProvinces(activity);
            mProvinceView.setData(names(mProvinces));
            mProvinceView.setInitPosition(0);
            // The area wheel gets no listener because no other wheel depends on it.
            mProvinceView.setLoopListener(this);
            mCityView.setLoopListener(this);
            refreshCities();
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onItemSelect(LoopView loopView, int item) {
            // Wheels are told apart by identity; a province change cascades down to the areas
            // through refreshCities.
            if (loopView == mProvinceView) {
                refreshCities();
            } else if (loopView == mCityView) {
                refreshAreas();
            }
        }

        private Region selectedProvince() {
            return pick(mProvinces, mProvinceView);
        }

        private Region selectedCity() {
            Region province = selectedProvince();
            // Each lower pick walks down from the current higher pick, so a null province gives a
            // null city and a null area.
            return province == null ? null : pick(province.children, mCityView);
        }

        private Region selectedArea() {
            Region city = selectedCity();
            return city == null ? null : pick(city.children, mAreaView);
        }

        private void refreshCities() {
            Region province = selectedProvince();
            mCityView.setData(names(province == null ? null : province.children));
            // Reset to the first city, since the old index may not exist in the new list.
            mCityView.setInitPosition(0);
            refreshAreas();
        }

        private void refreshAreas() {
            Region city = selectedCity();
            mAreaView.setData(names(city == null ? null : city.children));
            mAreaView.setInitPosition(0);
        }

        @Override
        protected void onConfirm() {
            // Dismissal comes first, subject to the auto-dismiss setting; with no listener nothing
            // else happens.
            autoDismiss();
            if (mListener == null) {
                return;
            }
            Region province = selectedProvince();
            Region city = selectedCity();
            Region area = selectedArea();
            // Missing levels become an empty name and id 0: a province with no cities gives (name,
            // "", "") and then (id, 0, 0).
            String provinceName = province == null ? "" : province.name;
            String cityName = city == null ? "" : city.name;
            String areaName = area == null ? "" : area.name;
            mListener.onSelected(getDialog(), provinceName, cityName, areaName);
            // The id overload is always called right after the name overload, so a listener that
            // acts in both hears every confirm twice.
            mListener.onSelected(getDialog(), provinceName, cityName, areaName,
                    province == null ? 0 : province.id, city == null ? 0 : city.id, area == null ? 0 : area.id);
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    private static Region pick(List<Region> list, LoopView view) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Clamps a stale index to the last entry: selected item 5 with three cities picks index 2.
        return list.get(Math.min(view.getSelectedItem(), list.size() - 1));
    }

    private static List<String> names(List<Region> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (Region region : list) {
                names.add(region.name);
            }
        }
        return names;
    }

    /**
     * Reads and caches the region tree; an unreadable asset gives an empty list.
     */
    static synchronized List<Region> loadProvinces(Context context) {
        // Synchronized, so two callers never parse the asset at the same time; the second one gets
        // the first one's cached result.
        if (sProvinces != null) {
            return sProvinces;
        }
        List<Region> provinces;
        try (InputStream in = context.getAssets().open(ASSET_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // The whole asset is buffered and then decoded as UTF-8, because JSONArray takes one
            // complete string.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            provinces = parse(new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8)), "city");
        } catch (IOException | JSONException e) {
            // An error in any element, such as a non-object entry, drops the whole tree rather
            // than part of it.
            return Collections.emptyList();
        }
        // Only the top list is unmodifiable; the children lists stay ArrayLists.
        sProvinces = Collections.unmodifiableList(provinces);
        return sProvinces;
    }

    private static List<Region> parse(JSONArray array, String childKey) throws JSONException {
        List<Region> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // optInt and optString give 0 and an empty string for missing keys instead of
            // throwing.
            Region region = new Region(object.optInt("id"), object.optString("name"));
            if (childKey != null) {
                // The key chain is city, then area, then none: provinces get cities, cities get
                // areas, and areas stay leaves; a missing child array yields an empty list.
                region.children.addAll(parse(object.optJSONArray(childKey), "city".equals(childKey) ? "area" : null));
            }
            list.add(region);
        }
        return list;
    }

    static final class Region {
        final int id;
        final String name;
        final List<Region> children = new ArrayList<>();

        Region(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public interface OnListener {

        /**
         * 选择完成后回调
         *
         * @param province 省
         * @param city     市
         * @param area     区（县）
         */
        void onSelected(BaseDialog dialog, String province, String city, String area);

        /**
         * 带 ID 的返回（紧接着上一个回调）
         *
         * @param provinceId 省的 id
         * @param cityId     市的 id
         * @param areaId     区（县）的 id
         */
        void onSelected(BaseDialog dialog, String province, String city, String area,
                        int provinceId, int cityId, int areaId);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
