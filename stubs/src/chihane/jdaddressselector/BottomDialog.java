// Stand-in for JDAddressSelector's BottomDialog: a bottom dialog whose list steps through
// province -> city -> county -> street, read from the class-path file regions.json beside this
// class. The row of tabs above the list shows the picks so far; tapping one goes back to that
// level. Picking a street, or a region with nothing below it, calls the listener.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class BottomDialog extends Dialog {

    private static class Region {
        String name;
        List<Region> children;
    }

    private static List<Region> regions;

    private final Region[] picked = new Region[4];
    private int level;
    private final LinearLayout tabs;
    private final ArrayAdapter<String> adapter;
    private OnAddressSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        tabs = new LinearLayout(context);
        root.addView(tabs);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(children(level).get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(Region region) {
        picked[level] = region;
        for (int i = level + 1; i < picked.length; i++) picked[i] = null;
        if (level < picked.length - 1 && region.children != null && !region.children.isEmpty()) {
            showLevel(level + 1);
            return;
        }
        showLevel(level);
        if (listener == null) return;
        Province province = null;
        City city = null;
        County county = null;
        Street street = null;
        // Only the name of each picked level is copied into the model objects; in the library,
        // Province, City, County and Street also carry numeric ids, and those fields stay at their
        // defaults here.
        if (picked[0] != null) {
            province = new Province();
            province.name = picked[0].name;
        }
        if (picked[1] != null) {
            city = new City();
            city.name = picked[1].name;
        }
        if (picked[2] != null) {
            county = new County();
            county.name = picked[2].name;
        }
        if (picked[3] != null) {
            street = new Street();
            street.name = picked[3].name;
        }
        listener.onAddressSelected(province, city, county, street);
    }

    private List<Region> children(int lvl) {
        List<Region> list = lvl == 0 ? loadRegions() : picked[lvl - 1].children;
        return list == null ? Collections.<Region>emptyList() : list;
    }

    private void showLevel(int lvl) {
        level = lvl;
        adapter.clear();
        for (Region region : children(lvl)) adapter.add(region.name);
        tabs.removeAllViews();
        for (int i = 0; i <= lvl; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(getContext());
            tab.setText(picked[i] == null ? "请选择" : picked[i].name);
            tab.setTextColor(i == lvl ? Color.RED : Color.DKGRAY);
            int pad = (int) (10 * getContext().getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs.addView(tab);
        }
    }

    private static synchronized List<Region> loadRegions() {
        if (regions == null) {
            InputStream in = BottomDialog.class.getResourceAsStream("regions.json");
            if (in == null) throw new IllegalStateException("regions.json is not on the class path");
            try {
                Region[] all = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Region[].class);
                regions = new ArrayList<Region>();
                Collections.addAll(regions, all);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return regions;
    }
}
