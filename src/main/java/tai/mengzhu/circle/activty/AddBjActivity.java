/*
 * Screen that creates or edits one BjModel note with a title, body and picked image. The "type"
 * extra chooses the mode. With 1 it sets the add title and inserts a new row on save. With 2 it
 * fills the fields from the serialized "model" extra and updates that row by id. Tapping the image
 * button asks for storage permission, then launches a one-image picker whose result sets imagePath
 * and the preview. After a save the screen finishes and posts a SaveModel event, which BjFrament
 * uses to reload its list.
 */
package tai.mengzhu.circle.activty;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.odore.imcdo.uua.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.pickmedialib.media.PickerConfig;
import com.melrivel.pickmedialib.util.permission.PermissionPicker;
import com.melrivel.pickmedialib.result.PickResult;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.BjModel;
import tai.mengzhu.circle.entity.SaveModel;

public class AddBjActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.add)
    QMUIAlphaImageButton add;

    /**
     * Path of the chosen image; in add mode it stays null until a pick succeeds, and save stops
     * with a toast while it is null.
     */
    private String imagePath;
    private BjModel editModel;
    // 1: add, 2: edit
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addbj;
    }

    @Override
    protected void initView() {
        // Present only when started through startEdit; mode 2 reads its fields directly, so type 2
        // requires this extra.
        editModel = (BjModel) getIntent().getSerializableExtra("model");
        // Defaults to -1 when the extra is absent; neither this switch nor the one in save has a
        // branch for it, so no title is set and save validates, writes nothing, then finishes.
        type = getIntent().getIntExtra("type", -1);
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));//返回按钮点击
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> onSaveClick(view));
        switch (type) {
            case 1: {
                topbar.setTitle("添加笔记");
            }
            break;
            case 2: {
                topbar.setTitle("修改笔记");
                et_title.setText(editModel.title);
                et_content.setText(editModel.content);
                imagePath = editModel.img;
                // Shows the note's existing image inside the add button as a preview.
                Glide.with(activity)
                        .load(editModel.img)
                        .into(add);
            }
            break;
        }

        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is registered during view setup rather than in the click handler.
        pickLauncher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<PickResult>() {
            @Override
            public void onActivityResult(PickResult result) {
                // isLoaded stays false unless the picker filled the result; then imagePath and the
                // preview keep their earlier values.
                if (result.isLoaded()) {
                    imagePath = result.getFirstItem().getPath();
                    // The preview refreshes only for single-image results; onClick requests a
                    // limit of 1.
                    if (result.getLimit() == 1) {
                        Glide.with(activity)
                                .load(imagePath)
                                .into(add);
                    }
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        save();
    }

    /**
     * Checks title, content and image in that order and returns at the first missing one with a
     * toast, so nothing is written until all three are present.
     */
    private void save() {
        String title = et_title.getText().toString();
        String content = et_content.getText().toString();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(activity, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imagePath == null) {
            Toast.makeText(activity, "请添加照片", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (type) {
            case 1: {
                BjModel recModel = new BjModel();
                recModel.title = title;
                recModel.content = content;
                recModel.img = imagePath;
                recModel.save();
                Toast.makeText(activity, "保存成功~", Toast.LENGTH_SHORT).show();
            }
            break;
            case 2: {
                ContentValues values = new ContentValues();
                values.put("title", title);
                values.put("content", content);
                values.put("img", imagePath);
                // Updates only the title, content and img columns of the row whose id matches the
                // edited model.
                LitePal.update(BjModel.class, values, editModel.id);
                Toast.makeText(activity, "修改成功~", Toast.LENGTH_SHORT).show();
            }
            break;
        }

        // finish only schedules destruction, so the post below still runs; a main-thread
        // subscriber such as BjFrament then reloads from the database.
        finish();
        EventBus.getDefault().post(new SaveModel());
    }

    private ActivityResultLauncher<PickerConfig> pickLauncher;

    @OnClick(R.id.add)
    public void onClick(View view) {
        // Picking starts only from onGranted; a denial does nothing.
        PermissionPicker.request(activity, "添加本地图片", new PermissionPicker.PermissionCallback() {
            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
                // Restricts the picker to images and to a single selection, matching the one image
                // path a note stores.
                PickerConfig config = new PickerConfig();
                config.onlyImage();
                config.setLimit(1);
                pickLauncher.launch(config);
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Pass type 1 for a new note; the value is not checked here.
     */
    public static void startAdd(Context context, int type) {
        Intent i = new Intent(context, AddBjActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    /**
     * Pass type 2 so initView fills the fields from the model.
     */
    public static void startEdit(Context context, BjModel model, int type) {
        Intent i = new Intent(context, AddBjActivity.class);
        i.putExtra("model", model);
        i.putExtra("type", type);
        context.startActivity(i);
    }
}
