/*
 * Binds the cardview_equipos layout, rooted at a LinearLayout, to four TextViews. inflate produces
 * a detached root, adds it to the parent only on request, and then calls bind. bind looks up
 * lbl_cliente, lbl_equipo, lbl_especificaciones and lbl_marca in that order. The binding is built
 * only when all four are found; otherwise the first missing id is resolved to its name and thrown
 * as a NullPointerException.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ec.compumax.soportetecnico.R;

public final class CardviewEquiposBinding implements ViewBinding {
  /**
   * getRoot exposes this as a LinearLayout, the same type bind casts the given root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCliente;

  @NonNull
  public final TextView lblEquipo;

  @NonNull
  public final TextView lblEspecificaciones;

  @NonNull
  public final TextView lblMarca;

  private CardviewEquiposBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCliente,
      @NonNull TextView lblEquipo, @NonNull TextView lblEspecificaciones,
      @NonNull TextView lblMarca) {
    this.rootView = rootView;
    this.lblCliente = lblCliente;
    this.lblEquipo = lblEquipo;
    this.lblEspecificaciones = lblEspecificaciones;
    this.lblMarca = lblMarca;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewEquiposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewEquiposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated LinearLayout itself, which is
    // what bind expects as its root.
    View root = inflater.inflate(R.layout.cardview_equipos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewEquiposBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout lacking lbl_especificaciones passes the first two lookups, breaks out at
    // the third with id set to that view, and never looks up lbl_marca.
    missingId: {
      id = R.id.lbl_cliente;
      TextView lblCliente = ViewBindings.findChildViewById(rootView, id);
      if (lblCliente == null) {
        break missingId;
      }

      id = R.id.lbl_equipo;
      TextView lblEquipo = ViewBindings.findChildViewById(rootView, id);
      if (lblEquipo == null) {
        break missingId;
      }

      id = R.id.lbl_especificaciones;
      TextView lblEspecificaciones = ViewBindings.findChildViewById(rootView, id);
      if (lblEspecificaciones == null) {
        break missingId;
      }

      id = R.id.lbl_marca;
      TextView lblMarca = ViewBindings.findChildViewById(rootView, id);
      if (lblMarca == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, after
      // all four lookups have succeeded.
      return new CardviewEquiposBinding((LinearLayout) rootView, lblCliente, lblEquipo,
          lblEspecificaciones, lblMarca);
    }
    // Reached only after a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
