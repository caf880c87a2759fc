/*
 * Abstract base that passes 0 to BaseQuickAdapter as its layout id and declares no members of its
 * own.
 */
package com.alvalor.mnji.ani.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected BaseCheckPositionAdapter() {
        super(0);
    }
}
