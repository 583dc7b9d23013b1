/*
 * Two pickers built on the pickerview library. The address data is read once from the JSON asset
 * into three parallel static lists: sCities.get(i) holds the cities of province i, and
 * sAreas.get(i).get(j) holds the areas of city j in that province, which is the nesting setPicker
 * uses for linked columns. initAddressPicker loads that data and builds a picker kept in a static
 * field, ShowAddressPickerView shows it, and the select listener maps the chosen indexes back to
 * names. showTimePicker builds and shows a fresh date picker on each call.
 */
package com.torvelio.yijiawang.util.picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvelio.yijiawang.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择器: the province / city / area picker (data from assets/province.json) and the date picker.
 */
public class PickViewUtils {

    private static final String ADDRESS_FILE = "province.json";

    private static List<String> sProvinces;
    private static List<List<String>> sCities;
    private static List<List<List<String>>> sAreas;

    /**
     * Built with the context passed to initAddressPicker and held statically until the next call
     * replaces it.
     */
    private static OptionsPickerView<String> sAddressPicker;

    /**
     * Builds the address picker for ctx and keeps it for ShowAddressPickerView; the last call
     * wins. The callback gets the names of the chosen province, city and area.
     */
    public static void initAddressPicker(final OnAddressSelectCallBack callBack, Context ctx) {
        loadAddress(ctx);
        sAddressPicker = new OptionsPickerBuilder(ctx, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Indexes are checked against the lists before use, since a province with no
                // cities or a city with no areas leaves a column empty.
                if (callBack == null || options1 < 0 || options1 >= sProvinces.size()) {
                    return;
                }
                String province = sProvinces.get(options1);
                List<String> cities = sCities.get(options1);
                // A missing city gives "" and an empty area list, so the area is "" as well.
                String city = options2 >= 0 && options2 < cities.size() ? cities.get(options2) : "";
                List<String> areas = options2 >= 0 && options2 < cities.size() ? sAreas.get(options1).get(options2) : new ArrayList<String>();
                String area = options3 >= 0 && options3 < areas.size() ? areas.get(options3) : "";
                callBack.onAddressSelect(province, city, area);
            }
        })
                .setTitleBgColor(ctx.getResources().getColor(R.color.default_bg_color))
                .setTitleColor(ctx.getResources().getColor(R.color.light_black))
                .setCancelColor(ctx.getResources().getColor(R.color.gray1))
                .setSubmitColor(ctx.getResources().getColor(R.color.theme_color))
                .setDividerColor(ctx.getResources().getColor(R.color.theme_color))
                .setTextColorCenter(ctx.getResources().getColor(R.color.light_black))
                .setTitleSize(18)
                .setContentTextSize(18)
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .build();
        // The three lists must line up index for index, as loadAddress fills them, for each column
        // to follow the one before it.
        sAddressPicker.setPicker(sProvinces, sCities, sAreas);
        sAddressPicker.setTitleText("选择城市");
    }

    /**
     * Shows the picker that the last initAddressPicker built. Does nothing before that.
     */
    public static void ShowAddressPickerView() {
        if (sAddressPicker != null) {
            sAddressPicker.show();
        }
    }

    /**
     * A date picker from 1900-01-01 to today; the choice comes back with its "yyyy-MM-dd" text.
     */
    public static void showTimePicker(Context context, final OnTimeSelectCallBack callBack) {
        Calendar start = Calendar.getInstance();
        // Only year, month and day are set, so the start keeps the current time of day.
        start.set(1900, Calendar.JANUARY, 1);
        // The range ends at the moment the picker is built, so later dates can't be chosen.
        Calendar end = Calendar.getInstance();
        TimePickerView picker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (callBack != null) {
                    // For example, picking 5 March 1990 gives "1990-03-05".
                    callBack.onTimeSelect(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                }
            }
        })
                .setDate(Calendar.getInstance())
                .setRangDate(start, end)
                .setTitleText("选择日期")
                .build();
        picker.show();
    }

    private static synchronized void loadAddress(Context ctx) {
        // Once the lists are set they are never reloaded, so later calls with another context
        // reuse them.
        if (sProvinces != null) {
            return;
        }
        List<String> provinces = new ArrayList<>();
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> areas = new ArrayList<>();
        Reader reader = null;
        try {
            // The JSON root object has a "province" array. Each entry has a "name" and a "city"
            // array, and each city has a "name" and an "area" array of plain strings.
            InputStream in = ctx.getAssets().open(ADDRESS_FILE);
            reader = new InputStreamReader(in, "UTF-8");
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            for (JsonElement p : root.getAsJsonArray("province")) {
                JsonObject province = p.getAsJsonObject();
                provinces.add(province.get("name").getAsString());
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                for (JsonElement c : province.getAsJsonArray("city")) {
                    JsonObject city = c.getAsJsonObject();
                    cityNames.add(city.get("name").getAsString());
                    List<String> areaNames = new ArrayList<>();
                    for (JsonElement a : city.getAsJsonArray("area")) {
                        areaNames.add(a.getAsString());
                    }
                    cityAreas.add(areaNames);
                }
                cities.add(cityNames);
                areas.add(cityAreas);
            }
        } catch (Exception e) {
            // On a read or parse error, the lists keep whatever was added before it. They are
            // still stored below, so the asset is not read again while the process lives.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        // The locals are filled first and stored together at the end, so sProvinces becomes
        // non-null only after loading has finished.
        sProvinces = provinces;
        sCities = cities;
        sAreas = areas;
    }

    public interface OnAddressSelectCallBack {
        void onAddressSelect(String province, String city, String area);
    }

    public interface OnTimeSelectCallBack {
        void onTimeSelect(Date date, String dateStr);
    }
}
