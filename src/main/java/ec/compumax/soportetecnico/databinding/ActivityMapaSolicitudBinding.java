/*
 * Binds activity_mapa_solicitud, a ScrollView root holding an ImageView and a FrameLayout, to
 * final fields. bind checks the image first and the frame second, and throws with the name of
 * whichever is missing first. Both inflate overloads end in bind, so every instance has both views
 * present.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ec.compumax.soportetecnico.R;

public final class ActivityMapaSolicitudBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imglogool;

  /**
   * A required container: if its id is absent from the layout, bind throws even when the image is
   * present.
   */
  @NonNull
  public final FrameLayout mapaContent;

  private ActivityMapaSolicitudBinding(@NonNull ScrollView rootView, @NonNull ImageView imglogool,
      @NonNull FrameLayout mapaContent) {
    this.rootView = rootView;
    this.imglogool = imglogool;
    this.mapaContent = mapaContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapaSolicitudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapaSolicitudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the ScrollView root comes back. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_mapa_solicitud, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapaSolicitudBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so a failed lookup leaves its id here for the
    // message.
    int id;
    missingId: {
      id = R.id.imglogool;
      ImageView imglogool = ViewBindings.findChildViewById(rootView, id);
      if (imglogool == null) {
        break missingId;
      }

      id = R.id.mapa_content;
      FrameLayout mapaContent = ViewBindings.findChildViewById(rootView, id);
      if (mapaContent == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityMapaSolicitudBinding((ScrollView) rootView, imglogool, mapaContent);
    }
    // The message carries the resource name, such as package:id/mapa_content, rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
