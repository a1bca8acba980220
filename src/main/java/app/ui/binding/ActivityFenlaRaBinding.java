/*
 * Binds the views of the activity_competition_arena layout to typed fields. inflate builds the
 * view tree from that layout and hands it to bind. bind looks up the loading bar, its text and the
 * web view, and throws on the first one it cannot find. All fields are final and set once in the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ActivityFenlaRaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final WebView webView;

  private ActivityFenlaRaBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText, @NonNull WebView webView) {
    this.root = root;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFenlaRaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenlaRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with the attach flag false, so the inflater uses it only to give the
    // root fitting layout params. The add is done by hand below, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_competition_arena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenlaRaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break id still names the view that was
    // not found. For example, a missing pbText makes the message end in id/pbText.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityFenlaRaBinding((ConstraintLayout) rootView, pbLoading, pbText,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
