/*
 * Binds one debug switch row to a DebugItem. setItem stores the item, marks it dirty and asks for
 * a rebind, and executeBindings then copies its enabled flag into the switch and its name into the
 * label. Two dirty bits are kept: 1 for a new item and 2 for a full invalidate, and either one
 * refreshes both views. The static inflate and bind helpers reach the constructor, which maps the
 * views and calls invalidateAll so the first pass runs.
 */
package com.oblatix.sdk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.debug.DebugItem;

public class MDebugSwitchItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout boundLayout;

    @NonNull

    public final Switch switch1;

    @NonNull

    public final TextView nameTv;

    @Nullable
    private DebugItem mItem;

    public MDebugSwitchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With sViewsWithIds null, all three views are found through tags in the layout: the root
        // in slot 0, the label in slot 1 and the switch in slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.boundLayout = (LinearLayout)bindings[0];
        this.boundLayout.setTag(null);

        this.switch1 = (Switch)bindings[2];
        this.switch1.setTag(null);

        this.nameTv = (TextView)bindings[1];
        // Clearing each mapped view's tag leaves the views without the layout's binding tags once
        // they are held in fields.
        this.nameTv.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything stale and replaces any pending item bit; that does no harm,
            // because mask 3 in executeBindings treats both bits alike.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean succeed = true;
        // BR.item is the variable id for item. Any other id returns false so the caller knows it was not
        // applied. A non-DebugItem value throws ClassCastException, while null is accepted.
        if (BR.item == variableId) {
            this.setItem((DebugItem)variable);
        } else {
            succeed = false;
        }

        return succeed;
    }

    public void setItem(@Nullable DebugItem item) {
        this.mItem = item;
        synchronized (this) {
            // ORs in bit 1 under the lock, so a pending invalidate bit is kept and the later pass
            // sees both.
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of the item property, then schedules the pass that updates the views.
        super.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public DebugItem getItem() {
        return this.mItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DebugItem item = this.mItem;
        // Mask 3 covers both the item bit and the invalidate bit. Example: after the constructor
        // the flags are 2, and setItem makes them 3. Since 3 & 3 is non-zero, both views refresh.
        long itemDirty = dirtyFlags & 3;
        boolean item_enabled = false;
        String item_name = null;
        // A null item leaves the defaults, so the switch shows unchecked and the label gets null
        // text.
        if (itemDirty != 0L && item != null) {
            item_enabled = item.enabled;
            item_name = item.name;
        }

        if (itemDirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switch1, item_enabled);
            TextViewBindingAdapter.setText(this.nameTv, item_name);
        }
    }

    @NonNull
    public static MDebugSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MDebugSwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.m_debug_switch_item, null, false), bindingComponent);
    }

    @NonNull
    public static MDebugSwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MDebugSwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.m_debug_switch_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MDebugSwitchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MDebugSwitchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/m_debug_switch_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MDebugSwitchItemBinding(bindingComponent, view);
        }
    }
}
