/*
 * Builds a fragment by passing the class's name to Fragment.instantiate, which creates it by
 * reflection, so the class needs a public no-argument constructor.
 */
package core;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class FragmentUtils {
    public static Fragment instantiate(Context context, Class<? extends Fragment> fragmentClass) {
        return Fragment.instantiate(context, fragmentClass.getName());
    }
}
