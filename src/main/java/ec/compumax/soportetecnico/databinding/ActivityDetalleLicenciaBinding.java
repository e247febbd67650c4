/*
 * Exposes the views of activity_detalle_licencia as final typed fields: a ConstraintLayout root
 * holding fourteen lbl-prefixed TextViews, a LinearLayout, a MaterialCardView and one further
 * TextView. inflate inflates the layout without attaching, optionally adds it to a parent, and
 * calls bind. bind fetches all seventeen IDs in a fixed order and passes them to the private
 * constructor. When any ID is missing, bind throws a NullPointerException naming it instead of
 * returning, so every field of a constructed binding holds a view.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

/**
 * Holds references only and neither reads nor writes any text, so filling the TextViews falls to
 * the code using the binding.
 */
public final class ActivityDetalleLicenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblClave;

  @NonNull
  public final TextView lblDetalle;

  @NonNull
  public final TextView lblDireccion;

  @NonNull
  public final TextView lblEquipo;

  @NonNull
  public final TextView lblEspecificaciones;

  @NonNull
  public final TextView lblFecha;

  /**
   * Separate from lblFecha: it is bound to its own ID, lbl_fechac, and both views must be present
   * for bind to succeed.
   */
  @NonNull
  public final TextView lblFechac;

  @NonNull
  public final TextView lblLicencia;

  @NonNull
  public final TextView lblMarca;

  @NonNull
  public final TextView lblModelo;

  @NonNull
  public final TextView lblObservaciones;

  @NonNull
  public final TextView lblRazon;

  @NonNull
  public final TextView lblRuc;

  @NonNull
  public final TextView lblTelefono;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Required just like the lbl fields; if the layout lacks R.id.textView8, bind throws.
   */
  @NonNull
  public final TextView textView8;

  /**
   * Private, so an instance is created only by bind after every lookup has succeeded; the
   * arguments arrive in the same order as the lookups.
   */
  private ActivityDetalleLicenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblClave, @NonNull TextView lblDetalle, @NonNull TextView lblDireccion,
      @NonNull TextView lblEquipo, @NonNull TextView lblEspecificaciones,
      @NonNull TextView lblFecha, @NonNull TextView lblFechac, @NonNull TextView lblLicencia,
      @NonNull TextView lblMarca, @NonNull TextView lblModelo, @NonNull TextView lblObservaciones,
      @NonNull TextView lblRazon, @NonNull TextView lblRuc, @NonNull TextView lblTelefono,
      @NonNull LinearLayout linearLayout11, @NonNull MaterialCardView materialCardView,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.lblClave = lblClave;
    this.lblDetalle = lblDetalle;
    this.lblDireccion = lblDireccion;
    this.lblEquipo = lblEquipo;
    this.lblEspecificaciones = lblEspecificaciones;
    this.lblFecha = lblFecha;
    this.lblFechac = lblFechac;
    this.lblLicencia = lblLicencia;
    this.lblMarca = lblMarca;
    this.lblModelo = lblModelo;
    this.lblObservaciones = lblObservaciones;
    this.lblRazon = lblRazon;
    this.lblRuc = lblRuc;
    this.lblTelefono = lblTelefono;
    this.linearLayout11 = linearLayout11;
    this.materialCardView = materialCardView;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleLicenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleLicenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally. parent, when given, only provides layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_detalle_licencia, parent, false);
    // addView is reached only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleLicenciaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the error path; id keeps the value assigned just before the
    // failing lookup.
    missingId: {
      // Each id assignment comes before its lookup so the error path names the right view. The
      // first missing view in this order is reported: if both lbl_fecha and lbl_ruc are absent,
      // the message names lbl_fecha.
      id = R.id.lbl_clave;
      TextView lblClave = ViewBindings.findChildViewById(rootView, id);
      if (lblClave == null) {
        break missingId;
      }

      id = R.id.lbl_detalle;
      TextView lblDetalle = ViewBindings.findChildViewById(rootView, id);
      if (lblDetalle == null) {
        break missingId;
      }

      id = R.id.lbl_direccion;
      TextView lblDireccion = ViewBindings.findChildViewById(rootView, id);
      if (lblDireccion == null) {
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

      id = R.id.lbl_fecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lbl_fechac;
      TextView lblFechac = ViewBindings.findChildViewById(rootView, id);
      if (lblFechac == null) {
        break missingId;
      }

      id = R.id.lbl_licencia;
      TextView lblLicencia = ViewBindings.findChildViewById(rootView, id);
      if (lblLicencia == null) {
        break missingId;
      }

      id = R.id.lbl_marca;
      TextView lblMarca = ViewBindings.findChildViewById(rootView, id);
      if (lblMarca == null) {
        break missingId;
      }

      id = R.id.lbl_modelo;
      TextView lblModelo = ViewBindings.findChildViewById(rootView, id);
      if (lblModelo == null) {
        break missingId;
      }

      id = R.id.lbl_observaciones;
      TextView lblObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (lblObservaciones == null) {
        break missingId;
      }

      id = R.id.lbl_razon;
      TextView lblRazon = ViewBindings.findChildViewById(rootView, id);
      if (lblRazon == null) {
        break missingId;
      }

      id = R.id.lbl_ruc;
      TextView lblRuc = ViewBindings.findChildViewById(rootView, id);
      if (lblRuc == null) {
        break missingId;
      }

      id = R.id.lbl_telefono;
      TextView lblTelefono = ViewBindings.findChildViewById(rootView, id);
      if (lblTelefono == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDetalleLicenciaBinding((ConstraintLayout) rootView, lblClave, lblDetalle,
          lblDireccion, lblEquipo, lblEspecificaciones, lblFecha, lblFechac, lblLicencia, lblMarca,
          lblModelo, lblObservaciones, lblRazon, lblRuc, lblTelefono, linearLayout11, materialCardView,
          textView8);
    }
    // getResourceName converts the int ID into a name such as package:id/lbl_clave for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
