// Stand-in for the data binding adapters (not served): padding setter used by the bindings.
package android.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    public static void setPaddingTop(View view, int padding) {
        view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
    }
}
