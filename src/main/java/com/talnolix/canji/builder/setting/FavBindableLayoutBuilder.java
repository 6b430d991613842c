/*
 * Chooses the row view class for a list from one mutable flag: edit mode gives FavItemEditView,
 * otherwise NewsItemView. Item, position and mapper are ignored, so every row switches together.
 */
package com.talnolix.canji.builder.setting;

import android.support.annotation.NonNull;

import com.talnolix.canji.adapter.news.NewsItemView;
import com.talnolix.canji.adapter.setting.FavItemEditView;

import io.nlopez.smartadapters.builders.DefaultBindableLayoutBuilder;
import io.nlopez.smartadapters.utils.Mapper;
import io.nlopez.smartadapters.views.BindableLayout;

public class FavBindableLayoutBuilder extends DefaultBindableLayoutBuilder {
    boolean isEditing;

    public FavBindableLayoutBuilder(boolean isEditing) {
        this.isEditing = isEditing;
    }

    @Override
    public Class<? extends BindableLayout> viewType(@NonNull Object item, 
                    int position, @NonNull Mapper mapper) {
        if (isEditing) {
            return FavItemEditView.class;
        } else {
            return NewsItemView.class;
        }
    }

    @Override
    public boolean allowsMultimapping() {
        // True lets one item class map to both view classes that viewType can return.
        return true;
    }

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * The new value only affects later viewType calls, and rows already created keep their class
     * until the adapter asks again.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
    }
}
