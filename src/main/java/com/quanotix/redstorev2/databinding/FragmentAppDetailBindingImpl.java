/*
 * Fills the detail screen from one Apps item. The constructor maps the layout's eight views into
 * slots, clears their tags and calls invalidateAll for a first bind. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, reads six strings from the item once, and pushes them to the views through binding
 * adapters.
 */
package com.quanotix.redstorev2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding. setItem marks it dirty, and executeBindings then copies the item's icon, title,
 * version, size, description and update date into the views.
 */
public class FragmentAppDetailBindingImpl extends FragmentAppDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the screenshot row is found by id; the views bound by expressions are found by
        // their generated binding tags instead.
        sViewsWithIds.put(com.quanotix.redstorev2.R.id.screenshotHGV, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flags: 0x1 = item changed, 0x2 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAppDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root, 1 the icon, 2 to 6 title, version, size, description and update date,
        // 7 the screenshot row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAppDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (androidx.leanback.widget.HorizontalGridView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to find the view during mapBindings; clearing it leaves getTag
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        // Forces a first bind, so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment; 0x2 alone is enough, because executeBindings tests the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass rather than binding at once, so several changes before it runs merge
        // into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 (item) belongs to this layout.
        if (com.quanotix.redstorev2.BR.item == variableId) {
            setItem((com.quanotix.redstorev2.api.model.Apps) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other id, so a caller can tell that this layout lacks that
            // variable.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.quanotix.redstorev2.api.model.Apps Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is observable, so listeners registered for BR.item on this binding are
        // told of the change.
        notifyPropertyChanged(com.quanotix.redstorev2.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setItem during binding sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so all six views come from the same item even if setItem runs
        // meanwhile.
        com.quanotix.redstorev2.api.model.Apps item = mItem;
        java.lang.String itemIcon = null;
        java.lang.String itemAppTitle = null;
        java.lang.String itemVersion = null;
        java.lang.String itemFileSize = null;
        java.lang.String itemDescription = null;
        java.lang.String itemUpdateTime = null;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is 2, so the views bind;
        // after a bind and one setItem the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all six values stay null, so the text views are set to null and
                // setImage and setFormatDate get null too.
                if (item != null) {
                    itemIcon = item.getIcon();
                    itemAppTitle = item.getAppTitle();
                    itemVersion = item.getVersion();
                    itemFileSize = item.getFileSize();
                    itemDescription = item.getDescription();
                    itemUpdateTime = item.getUpdateTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.quanotix.redstorev2.extension.ViewBindingKt.setImage(this.mboundView1, itemIcon);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAppTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDescription);
            com.quanotix.redstorev2.extension.ViewBindingKt.setFormatDate(this.mboundView6, itemUpdateTime);
        }
    }

}
