/*
 * Binds a LinearLayout-rooted widget made of a SubTextSwitch and a title text. inflate builds the
 * widget from layout_widget_switch and passes it to bind. bind finds both children by id and
 * throws a NullPointerException naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderia.common.assets.widgets.SubTextSwitch;
import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetSwitchBinding implements ViewBinding {
  private final LinearLayout root;

  public final SubTextSwitch switchView;

  public final TextView title;

  private WidgetSwitchBinding(final LinearLayout root,
      final SubTextSwitch switchView, final TextView title) {
    this.root = root;
    this.switchView = switchView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up the switch first, so a layout missing both children reports widget_switch_switch.
   */
  public static WidgetSwitchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.widget_switch_switch;
      SubTextSwitch switchView = (SubTextSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.widget_switch_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetSwitchBinding((LinearLayout) rootView, switchView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true.
   * bind therefore always runs on the widget's own root, and parent must be non-null in the
   * attaching case.
   */
  public static WidgetSwitchBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
