package app.ui.binding2;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.zalderia.feature.refer.databinding.FragmentInviteBinding;
import com.zalderia.patriot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Inflates each layout written for a view binding that had none and binds it with that binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
  private static final int[] LAYOUTS = {
      R.layout.fragment_invite,
      R.layout.main_content_layout,
      R.layout.fragment_hot_offers_temp,
      R.layout.fragment_private_office,
      R.layout.activity_web_view_no_tabs,
  };

  private static final Class<?>[] BINDINGS = {
      FragmentInviteBinding.class,
      RecyclerViewBinding.class,
      TitleBinding.class,
      ProfileTabsBinding.class,
      WebScreenBinding.class,
  };

  @Test
  public void eachLayoutBindsToItsBinding() throws Exception {
    Context context =
        new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    for (int i = 0; i < LAYOUTS.length; i++) {
      View root = inflater.inflate(LAYOUTS[i], null, false);
      ViewBinding binding =
          (ViewBinding) BINDINGS[i].getMethod("bind", View.class).invoke(null, root);
      assertSame(BINDINGS[i].getSimpleName(), root, binding.getRoot());
    }
  }
}
