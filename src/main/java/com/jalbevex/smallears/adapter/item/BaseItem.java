package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;

import com.jalbevex.library.adapter.MultiTypeAdapter;

/**
 * Base of the list items: the adapter inflates getLayout() and hands its binding to onBinding.
 */
public abstract class BaseItem implements MultiTypeAdapter.IItem {

    @Override
    public void onBinding(int position, ViewDataBinding binding) {
    }
}
