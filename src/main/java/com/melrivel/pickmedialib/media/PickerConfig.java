package com.melrivel.pickmedialib.media;

/**
 * What the picker may offer: images and videos unless onlyImage is called, and how many to pick.
 */
public class PickerConfig {
    private boolean onlyImage;
    private int limit = 1;

    public void onlyImage() {
        onlyImage = true;
    }

    public boolean isOnlyImage() {
        return onlyImage;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }
}
