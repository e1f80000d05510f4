/*
 * Feeds a list to the base binding adapter. One item layout and one variable id, both fixed at
 * construction, serve every row.
 */
package com.oblatix.sdk.databinding;

import java.util.List;

public class SimpleBindingRecyclerAdapter<D> extends BindingRecyclerAdapter {
    private int mItemLayoutId;
    private int mVariableId;

    public SimpleBindingRecyclerAdapter(
        int itemLayoutId,
        int variableId,
        List<D> dataList) {

        this.mItemLayoutId = itemLayoutId;
        this.mVariableId = variableId;
        this.reload(dataList, false);
    }

    @Override
    public int getItemLayoutId(int position) {
        // The position is ignored, so every row inflates the same layout.
        return this.mItemLayoutId;
    }

    @Override
    public int getVariableId() {
        return this.mVariableId;
    }
}
