/*
 * Binds the cardview_licencias layout, rooted at a LinearLayout, to four TextViews: lbl_cliente,
 * lbl_equipo, lbl_fecha and lbl_licencia. inflate builds the tree without attaching it, adds it to
 * the parent only when asked, and hands the root to bind. bind resolves the ids in that order and
 * builds the binding only if each one is found. The first failure stops the lookups and is
 * reported by resource name in a NullPointerException.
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

public final class CardviewLicenciasBinding implements ViewBinding {
  /**
   * getRoot returns this same LinearLayout; it is never reassigned after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCliente;

  @NonNull
  public final TextView lblEquipo;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblLicencia;

  private CardviewLicenciasBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCliente,
      @NonNull TextView lblEquipo, @NonNull TextView lblFecha, @NonNull TextView lblLicencia) {
    this.rootView = rootView;
    this.lblCliente = lblCliente;
    this.lblEquipo = lblEquipo;
    this.lblFecha = lblFecha;
    this.lblLicencia = lblLicencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewLicenciasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must place the root into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewLicenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_licencias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewLicenciasBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out at once, so at most one id is ever reported: with lbl_fecha
    // missing, id holds lbl_fecha and lbl_licencia is never checked.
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

      id = R.id.lbl_fecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lbl_licencia;
      TextView lblLicencia = ViewBindings.findChildViewById(rootView, id);
      if (lblLicencia == null) {
        break missingId;
      }

      return new CardviewLicenciasBinding((LinearLayout) rootView, lblCliente, lblEquipo, lblFecha,
          lblLicencia);
    }
    // Runs only after a break. The resource name replaces the bare integer, so the message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
