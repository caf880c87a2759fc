// Stand-in for AndroidPicker's two-column picker (b.a.a.a.b_2), which no registry serves: a dialog
// with a NumberPicker wheel for each list.
package b.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class b_2 {

    /** Told when a wheel turns: b for the first column, a for the second. */
    public interface d_2 {
        void a(int index, String item);

        void b(int index, String item);
    }

    /** Told the picked index of each column. */
    public interface c_2 {
        void a(int first, int second);
    }

    private final Activity activity;
    private final List<String> firstItems;
    private final List<String> secondItems;
    private final NumberPicker firstWheel;
    private final NumberPicker secondWheel;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final LinearLayout layout;
    private c_2 listener;
    private AlertDialog dialog;

    public b_2(Activity activity, List<String> firstItems, List<String> secondItems) {
        this.activity = activity;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        firstWheel = wheel(firstItems);
        secondWheel = wheel(secondItems);
        firstLabel = new TextView(activity);
        secondLabel = new TextView(activity);
        layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(firstWheel);
        layout.addView(firstLabel);
        layout.addView(secondWheel);
        layout.addView(secondLabel);
    }

    private NumberPicker wheel(List<String> items) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    /** The labels shown after the first and the second column. */
    public void B(String first, String second) {
        firstLabel.setText(first);
        secondLabel.setText(second);
    }

    public void A(d_2 wheelListener) {
        firstWheel.setOnValueChangedListener((wheel, old, index) -> wheelListener.b(index, firstItems.get(index)));
        secondWheel.setOnValueChangedListener((wheel, old, index) -> wheelListener.a(index, secondItems.get(index)));
    }

    /** Selects index i of the first column and j of the second. */
    public void C(int i, int j) {
        firstWheel.setValue(i);
        secondWheel.setValue(j);
    }

    public void z(c_2 listener) {
        this.listener = listener;
    }

    /** Shows the wheels; 确定 passes the selected indexes to the listener. */
    public void j() {
        if (dialog == null) {
            // A plain AlertDialog holding two NumberPickers with 确定 and 取消 buttons, where
            // AndroidPicker's picker shows its own wheel views in a popup.
            dialog = new AlertDialog.Builder(activity)
                    .setView(layout)
                    .setPositiveButton("确定", (d, which) -> listener.a(firstWheel.getValue(), secondWheel.getValue()))
                    .setNegativeButton("取消", null)
                    .create();
        }
        dialog.show();
    }
}
