package com.melrivel.pickmedialib.media;

/**
 * A picked file, by the path (or content uri) that the picker gave back.
 */
public class MediaItem {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
