// Stand-in for AndroidPicker's option picker (b.a.a.a.d_2), which no registry serves: picks one
// of the given strings.
package b.a.a.a;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

public class d_2 extends e_2<String> {

    public d_2(Activity activity, List<String> items) {
        super(activity, items);
    }

    public d_2(Activity activity, String[] items) {
        super(activity, Arrays.asList(items));
    }
}
