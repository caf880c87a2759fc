// Stand-in for AndroidPicker's address picker (b.a.a.a.a), which no registry serves: list dialogs
// for the province, then one of its cities, then one of that city's counties.
package b.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class a {

    /** Told the picked province, city and county. */
    public interface e_2 {
        void a(Province province, City city, County county);
    }

    private final Activity activity;
    private final List<Province> provinces;
    private boolean hideCounty;
    private e_2 listener;

    public a(Activity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    /** With hideCounty no county is asked for, and the city's first county is passed on. */
    public void w(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void x(e_2 listener) {
        this.listener = listener;
    }

    public void j() {
        // Each level here is picked by tapping an item in its own AlertDialog list, one after
        // another, whereas AndroidPicker's address picker shows linked wheels in one popup
        // confirmed with a button.
        show(provinces, (d1, p) -> {
            Province province = provinces.get(p);
            List<City> cities = province.getCities();
            show(cities, (d2, c) -> {
                City city = cities.get(c);
                List<County> counties = city.getCounties();
                if (hideCounty) {
                    listener.a(province, city, counties.get(0));
                } else {
                    show(counties, (d3, n) -> listener.a(province, city, counties.get(n)));
                }
            });
        });
    }

    private void show(List<?> areas, DialogInterface.OnClickListener onPick) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) names[i] = areas.get(i).toString();
        new AlertDialog.Builder(activity).setItems(names, onPick).show();
    }
}
