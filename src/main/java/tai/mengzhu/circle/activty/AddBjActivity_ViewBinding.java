/*
 * Looks up AddBjActivity's views by id, assigns them to its fields, and routes clicks on the add
 * button to its onClick. Construction throws if any required view is missing from the layout.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.odore.imcdo.uua.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddBjActivity_ViewBinding implements Unbinder {
  @UiThread
  public AddBjActivity_ViewBinding(final AddBjActivity target, View source) {
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sequence starts a single
    // permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind releases nothing, so the fields and the listener stay attached to the activity.
   */
  @Override
  public void unbind() {
  }
}
