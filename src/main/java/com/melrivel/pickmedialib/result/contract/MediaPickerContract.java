/*
 * Turns a PickerConfig into a GET_CONTENT request for openable files, and the activity's answer
 * into a PickResult. createIntent keeps the config's limit in a field, and parseResult passes that
 * field to the result, so the two must run in that order on one instance. Before any createIntent
 * call the limit is 1.
 */
package com.melrivel.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.melrivel.pickmedialib.media.MediaItem;
import com.melrivel.pickmedialib.media.PickerConfig;
import com.melrivel.pickmedialib.result.PickResult;

import java.util.ArrayList;

/**
 * Asks the phone's own picker for what the config allows and turns its answer into a PickResult,
 * loaded only when something was picked.
 */
public class MediaPickerContract extends ActivityResultContract<PickerConfig, PickResult> {
    private int limit = 1;

    @Override
    public Intent createIntent(Context context, PickerConfig config) {
        limit = config.getLimit();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        return config.isOnlyImage() ? intent.setType("image/*")
                : intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
    }

    @Override
    public PickResult parseResult(int resultCode, Intent intent) {
        PickResult result = new PickResult(limit);
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            ArrayList<MediaItem> items = new ArrayList<>();
            items.add(new MediaItem(intent.getData().toString()));
            result.setItems(items);
        }
        return result;
    }
}
