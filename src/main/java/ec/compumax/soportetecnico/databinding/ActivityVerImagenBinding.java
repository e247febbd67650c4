/*
 * Binds the activity_ver_imagen layout, whose root is a ConstraintLayout, to one typed ImageView.
 * inflate builds the layout and hands the root to bind, which looks up img_adjunto and either
 * returns the binding or throws, naming the missing id.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ec.compumax.soportetecnico.R;

public final class ActivityVerImagenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdjunto;

  private ActivityVerImagenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAdjunto) {
    this.rootView = rootView;
    this.imgAdjunto = imgAdjunto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerImagenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerImagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the returned View is the layout root;
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_ver_imagen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerImagenBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below, and then id
    // holds img_adjunto, the single required view.
    missingId: {
      id = R.id.img_adjunto;
      ImageView imgAdjunto = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjunto == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException once img_adjunto has been found.
      return new ActivityVerImagenBinding((ConstraintLayout) rootView, imgAdjunto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
