/*
 * Holds typed references to the sixteen views of a player settings screen. These are a root
 * LinearLayout, a VideoView, six buttons, a checkbox, and a RadioGroup with six radio buttons. The
 * static viewsWithIds table maps fifteen resource ids to slots 1 to 15 of the array that
 * mapBindings fills, with slot 0 as the root, and the constructor casts each slot to its field.
 * Nothing is bound from data, so executeBindings only clears pendingFlags and the class serves
 * callers as a view holder.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ijkplayer.VideoView;

public final class PlayerSettingsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final Button fullButton;
    @NonNull
    public final Button listButton;
    @NonNull
    public final Button list2Button;
    @NonNull
    public final Button playButton;
    @NonNull
    public final Button floatButton;
    @NonNull
    public final Button standaloneButton;
    @NonNull
    public final CheckBox pwfCheckBox;
    /**
     * All bits stay set until the first pass clears them, so hasPendingBindings is true right
     * after construction.
     */
    private long pendingFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton ratio16x9Radio;
    @NonNull
    public final RadioButton ratio4x3Radio;
    @NonNull
    public final RadioButton fillParentRadio;
    @NonNull
    public final RadioButton fitParentRadio;
    @NonNull
    public final RadioButton matchParentRadio;
    @NonNull
    public final RadioButton wrapContentRadio;
    @NonNull
    public final RadioGroup ratioGroup;
    @NonNull
    public final VideoView videoView;

    public PlayerSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the view count and must stay one above the highest slot in viewsWithIds, which is
        // 15.
        Object[] mapBindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.fullButton = (Button) mapBindings[3];
        // Slot numbers follow viewsWithIds, not field order: listButton is slot 14 and list2Button
        // slot 15.
        this.listButton = (Button) mapBindings[14];
        this.list2Button = (Button) mapBindings[15];
        this.playButton = (Button) mapBindings[2];
        this.floatButton = (Button) mapBindings[5];
        this.standaloneButton = (Button) mapBindings[6];
        this.pwfCheckBox = (CheckBox) mapBindings[4];
        this.rootLayout = (LinearLayout) mapBindings[0];
        // Only the root, found by its tag, has that tag cleared; the other views come from the id
        // table.
        this.rootLayout.setTag(null);
        this.ratio16x9Radio = (RadioButton) mapBindings[12];
        this.ratio4x3Radio = (RadioButton) mapBindings[13];
        this.fillParentRadio = (RadioButton) mapBindings[8];
        this.fitParentRadio = (RadioButton) mapBindings[9];
        this.matchParentRadio = (RadioButton) mapBindings[11];
        this.wrapContentRadio = (RadioButton) mapBindings[10];
        // ratioGroup is slot 7, and its six radio buttons fill slots 8 to 13.
        this.ratioGroup = (RadioGroup) mapBindings[7];
        this.videoView = (VideoView) mapBindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no expressions to apply, a pass just marks the binding clean.
     */
    protected final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and stores nothing.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        // Moving an id to another slot means changing the matching cast in the constructor, or
        // that cast fails with ClassCastException.
        viewsWithIds.put(R.id.video_view, 1);
        viewsWithIds.put(R.id.btn_play, 2);
        viewsWithIds.put(R.id.btn_full, 3);
        viewsWithIds.put(R.id.cb_pwf, 4);
        viewsWithIds.put(R.id.btn_play_float, 5);
        viewsWithIds.put(R.id.btn_play_in_standalone, 6);
        viewsWithIds.put(R.id.rg_ra, 7);
        viewsWithIds.put(R.id.rb_fill_parent, 8);
        viewsWithIds.put(R.id.rb_fit_parent, 9);
        viewsWithIds.put(R.id.rb_wrap_content, 10);
        viewsWithIds.put(R.id.rb_match_parent, 11);
        viewsWithIds.put(R.id.rb_16_9, 12);
        viewsWithIds.put(R.id.rb_4_3, 13);
        viewsWithIds.put(R.id.btn_list, 14);
        viewsWithIds.put(R.id.btn_list2, 15);
    }
}
