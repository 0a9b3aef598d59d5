/*
 * Holds the media items a picker returned, the selection limit fixed at construction, and a flag
 * that turns true once setItems has run. Callers should check isLoaded before asking for the first
 * item.
 */
package com.melrivel.pickmedialib.result;

import com.melrivel.pickmedialib.media.MediaItem;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 结果
 */
public final class PickResult {
    private final ArrayList<MediaItem> items;
    private final int limit;
    private boolean loaded;

    public PickResult(int limit) {
        this.limit = limit;
        this.items = new ArrayList<>();
    }

    /**
     * Replaces the contents of the held list instead of swapping the list, so the same ArrayList
     * object is kept for the life of the result.
     */
    public final void setItems(ArrayList<MediaItem> data) {
        Objects.requireNonNull(data, "data");
        this.loaded = true;
        this.items.clear();
        this.items.addAll(data);
    }

    public final MediaItem getFirstItem() {
        // On an empty list get(0) throws IndexOutOfBoundsException before the null check runs, so
        // the check only catches a null stored at index 0.
        return Objects.requireNonNull(this.items.get(0), "items[0]");
    }

    public final String getFirstItemPath() {
        return this.items.get(0).getPath();
    }

    public final int getLimit() {
        return this.limit;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }
}
