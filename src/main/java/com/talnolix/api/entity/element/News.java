package com.talnolix.api.entity.element;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * An item of the news, love, help and community lists, and a row of the favourites table.
 */
@DatabaseTable(tableName = "news")
public class News implements Serializable {
    @DatabaseField
    public String id;
    @DatabaseField
    public String title;
    @DatabaseField
    public String images;
    @DatabaseField
    public String viewUrl;
    @DatabaseField
    public String shareUrl;
    /** Epoch milliseconds. */
    @DatabaseField
    public long publicTime;
    /** Ticked in the favourites edit list; not stored. */
    public boolean isSelected;
}
