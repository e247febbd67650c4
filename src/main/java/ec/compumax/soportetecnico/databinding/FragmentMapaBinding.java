/*
 * Gives typed access to the fragment_mapa layout, a ScrollView root containing one TextView. The
 * inflate overloads create the view tree and delegate to bind. bind requires the lbl_direccion
 * child and throws a NullPointerException naming it when it is absent.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ec.compumax.soportetecnico.R;

public final class FragmentMapaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView lblDireccion;

  private FragmentMapaBinding(@NonNull ScrollView rootView, @NonNull TextView lblDireccion) {
    this.rootView = rootView;
    this.lblDireccion = lblDireccion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the ScrollView root that bind expects.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mapa, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing lbl_direccion breaks out of this block with id equal to R.id.lbl_direccion, so the
    // message ends with that ID's package:id/lbl_direccion name.
    missingId: {
      id = R.id.lbl_direccion;
      TextView lblDireccion = ViewBindings.findChildViewById(rootView, id);
      if (lblDireccion == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentMapaBinding((ScrollView) rootView, lblDireccion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
