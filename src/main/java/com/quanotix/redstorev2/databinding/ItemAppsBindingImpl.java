/*
 * Concrete binding for item_apps that keeps the icon image and the title text in step with the
 * bound Apps value. It maps the layout's three views once, then records what needs redrawing in a
 * dirty-flag word guarded by the instance lock. setApp and invalidateAll set flags and request a
 * rebind. executeBindings later takes and clears the flags in one step and writes the title and
 * icon into the views.
 */
package com.quanotix.redstorev2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAppsBindingImpl extends ItemAppsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // dirty flags: 0x1 = app changed, 0x2 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAppsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views into an array: index 0 is the root, 1 the icon and 2 the
        // title text. No included layouts or extra id table are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.appsIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views are written even if setApp is never called; they then
        // receive a null title and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. A lone 0x2 is still enough, because executeBindings
                // tests against the mask 0x3.
                mDirtyFlags = 0x2L;
        }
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
        // Callers such as generic adapters use the boolean to learn whether this layout accepted
        // the variable.
        boolean variableSet = true;
        // Only BR.app belongs to this layout. Any other id returns false, so the
        // caller knows it was not applied.
        if (com.quanotix.redstorev2.BR.app == variableId) {
            setApp((com.quanotix.redstorev2.api.model.Apps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable com.quanotix.redstorev2.api.model.Apps App) {
        this.mApp = App;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the new bit cannot be lost in between.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quanotix.redstorev2.BR.app);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observed local fields (the count passed to super is 0), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setApp that races with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanotix.redstorev2.api.model.Apps app = mApp;
        java.lang.String appAppTitle = null;
        java.lang.String appIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null app both strings stay null and the views are cleared, as after
                // setApp(null).
                if (app != null) {
                    // read app.appTitle
                    appAppTitle = app.getAppTitle();
                    // read app.icon
                    appIcon = app.getIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written when either bit is set: 0x1 & 0x3 = 0x1 after setApp, and 0x2
            // & 0x3 = 0x2 after invalidateAll.
            com.quanotix.redstorev2.extension.ViewBindingKt.setAppIcon(this.appsIcon, appIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appAppTitle);
        }
    }

}
