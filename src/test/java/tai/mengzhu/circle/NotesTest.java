/*
 * Robolectric tests of the note flow from MainActivity's list into AddBjActivity and back. The
 * helpers drive the editor as a user would. open starts it from the add button or from a tapped
 * row, pickPicture answers the picker with a chosen uri, and save presses the top bar's right
 * button. Results are then checked in the list, in toasts and in the LitePal table.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.odore.imcdo.uua.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.AddBjActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.BjModel;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        main = Robolectric.setupActivity(MainActivity.class);
        rv = main.findViewById(R.id.rv);
    }

    /** Opens the editor the way the button or row given does, and returns it. */
    private AddBjActivity open(int row) {
        // A negative row means the add button, for a new note; a row of 0 or more taps that list
        // row to edit its note.
        if (row < 0) {
            main.findViewById(R.id.add_btn).performClick();
        } else {
            layoutList();
            rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        // Idling lets posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup drives the editor through create, start and resume, so its initView has run before
        // the test touches it.
        return Robolectric.buildActivity(AddBjActivity.class, intent).setup().get();
    }

    private void type(AddBjActivity editor, String title, String content) {
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        ((EditText) editor.findViewById(R.id.et_content)).setText(content);
    }

    private void pickPicture(AddBjActivity editor, String uri) {
        editor.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker intent was started for a result; receiveResult replies to it as the system
        // picker would, through the activity's result registry.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    private void save(AddBjActivity editor) {
        editor.findViewById(R.id.topbar_right_btn).performClick();
        // Idling afterwards lets work posted by the save run before the list or the toast is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void layoutList() {
        // Measure and layout give the list a size, so rows bind and their view holders can be
        // found.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
    }

    private String rowContent(int row) {
        layoutList();
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.content)).getText().toString();
    }

    private void addNote(String title, String content, String uri) {
        AddBjActivity editor = open(-1);
        type(editor, title, content);
        pickPicture(editor, uri);
        save(editor);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void addedNotesShowNewestFirst() {
        addNote("第一篇", "内容一", "file:///android_asset/a1.png");
        addNote("第二篇", "内容二", "file:///android_asset/a2.png");
        // Both saves reach the list of the same MainActivity without reopening it.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("内容二", rowContent(0));
        assertEquals("内容一", rowContent(1));
    }

    @Test
    public void editUpdatesTheTappedNote() {
        addNote("标题", "旧内容", "file:///android_asset/a1.png");
        // Row 0 opens the editor on the existing note, with its content already filled in.
        AddBjActivity editor = open(0);
        assertEquals("旧内容", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());
        type(editor, "标题", "新内容");
        save(editor);
        assertEquals("修改成功~", ShadowToast.getTextOfLatestToast());
        // The edit changes the note in place: the list still has one row, not a second.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("新内容", rowContent(0));
    }

    @Test
    public void saveChecksTitleContentAndPictureInOrder() {
        AddBjActivity editor = open(-1);
        // Each save fills in one more field, so each toast names the next check the editor makes.
        save(editor);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(editor, "标题", "");
        save(editor);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(editor, "标题", "内容");
        save(editor);
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        // Failed checks write nothing to the table.
        assertEquals(0, LitePal.order("id desc").find(BjModel.class).size());
    }

    @Test
    public void backClosesWithoutSaving() {
        AddBjActivity editor = open(-1);
        type(editor, "标题", "内容");
        pickPicture(editor, "file:///android_asset/a1.png");
        // Clicks the back button that QMUI adds to the top bar; the id comes from QMUI's own
        // resources.
        editor.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(0, LitePal.order("id desc").find(BjModel.class).size());
    }
}
