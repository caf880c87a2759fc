// Stand-in for AndroidPicker's single-choice picker (b.a.a.a.e_2), which no registry serves:
// a list dialog of the items.
package b.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

public class e_2<T> {

    /** Told the picked item and its index. */
    public interface b_2<T> {
        void a(int index, T item);
    }

    private final Activity activity;
    private final List<T> items;
    private b_2<T> listener;

    public e_2(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void z(b_2<T> listener) {
        this.listener = listener;
    }

    /** Shows the items; the tapped one goes to the listener. */
    public void j() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        // A tap picks at once here; AndroidPicker's wheel picker reports only on its confirm
        // button.
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> listener.a(which, items.get(which)))
                .show();
    }
}
