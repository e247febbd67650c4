/*
 * Wraps the view tree of the activity_detalle_solicitud layout and exposes its thirteen TextViews
 * as typed final fields, one per layout ID. Callers get an instance only through inflate or bind.
 * inflate builds the tree from the layout and hands its root to bind, which looks up every
 * required view beneath that root and passes them to the private constructor. An instance holds
 * nothing but these references, so it stays tied to the one tree it was bound to.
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

/**
 * 
 * Clase autogenerada.
 * 
 * Uso de la clase:
 * 
 * Se debe declar la variable
 * ActivityDetalleSolicitudBinding binding;
 * 
 * y en el create de la pantalla se debe inicializar:
 * 
 * binding = ActivityDetalleSolicitudBinding.inflate(LayoutInflater);
 * setContentView(binding.getRoot());
 * 
 * La clase incluira todos los componentes de la pantalla por su ID para acceder
 * a ellos utilizar:
 * 
 * binding.ID;
 * 
 */
public final class ActivityDetalleSolicitudBinding implements ViewBinding {
  /**
   * The top view of the tree given to bind, which getRoot returns; the layout's root must be a
   * ScrollView or the cast in bind fails.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the view whose ID is its name in snake case, for example
   * lblCorreo for lbl_correo; bind builds an instance only once every one of them has been found.
   */
  @NonNull
  public final TextView lblCorreo;

  @NonNull
  public final TextView lblDetalle;

  @NonNull
  public final TextView lblDireccion;

  @NonNull
  public final TextView lblDireccionc;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblIdentifica;

  @NonNull
  public final TextView lblNombre;

  @NonNull
  public final TextView lblRazon;

  @NonNull
  public final TextView lblReferencia;

  @NonNull
  public final TextView lblRuc;

  @NonNull
  public final TextView lblSolicitud;

  @NonNull
  public final TextView lblTelefono;

  @NonNull
  public final TextView lblTelefonoc;

  /**
   * Private, so bind is the only way to build an instance; it receives views already checked for
   * null and only stores the references.
   */
  private ActivityDetalleSolicitudBinding(@NonNull ScrollView rootView,
      @NonNull TextView lblCorreo, @NonNull TextView lblDetalle, @NonNull TextView lblDireccion,
      @NonNull TextView lblDireccionc, @NonNull TextView lblFecha,
      @NonNull TextView lblIdentifica, @NonNull TextView lblNombre, @NonNull TextView lblRazon,
      @NonNull TextView lblReferencia, @NonNull TextView lblRuc, @NonNull TextView lblSolicitud,
      @NonNull TextView lblTelefono, @NonNull TextView lblTelefonoc) {
    this.rootView = rootView;
    this.lblCorreo = lblCorreo;
    this.lblDetalle = lblDetalle;
    this.lblDireccion = lblDireccion;
    this.lblDireccionc = lblDireccionc;
    this.lblFecha = lblFecha;
    this.lblIdentifica = lblIdentifica;
    this.lblNombre = lblNombre;
    this.lblRazon = lblRazon;
    this.lblReferencia = lblReferencia;
    this.lblRuc = lblRuc;
    this.lblSolicitud = lblSolicitud;
    this.lblTelefono = lblTelefono;
    this.lblTelefonoc = lblTelefonoc;
  }

  /**
   * Returns the same ScrollView passed to bind, which is either the view to install as content or,
   * when attachToParent was true, the child already added to parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the layout's root are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityDetalleSolicitudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since parent.addView is
   * then called on it.
   */
  @NonNull
  public static ActivityDetalleSolicitudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while leaving the view detached, and it makes the return value the layout's own root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_detalle_solicitud, parent, false);
    // Attaching here, after inflation, keeps root as the value passed on, so bind receives the
    // layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, from lbl_correo to lbl_telefonoc, and stop at the first ID that
   * finds no view; the constructor is reached only when all thirteen are present.
   */
  @NonNull
  public static ActivityDetalleSolicitudBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed.
      id = R.id.lbl_correo;
      TextView lblCorreo = ViewBindings.findChildViewById(rootView, id);
      if (lblCorreo == null) {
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

      id = R.id.lbl_direccionc;
      TextView lblDireccionc = ViewBindings.findChildViewById(rootView, id);
      if (lblDireccionc == null) {
        break missingId;
      }

      id = R.id.lbl_fecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lbl_identifica;
      TextView lblIdentifica = ViewBindings.findChildViewById(rootView, id);
      if (lblIdentifica == null) {
        break missingId;
      }

      id = R.id.lbl_nombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
        break missingId;
      }

      id = R.id.lbl_razon;
      TextView lblRazon = ViewBindings.findChildViewById(rootView, id);
      if (lblRazon == null) {
        break missingId;
      }

      id = R.id.lbl_referencia;
      TextView lblReferencia = ViewBindings.findChildViewById(rootView, id);
      if (lblReferencia == null) {
        break missingId;
      }

      id = R.id.lbl_ruc;
      TextView lblRuc = ViewBindings.findChildViewById(rootView, id);
      if (lblRuc == null) {
        break missingId;
      }

      id = R.id.lbl_solicitud;
      TextView lblSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (lblSolicitud == null) {
        break missingId;
      }

      id = R.id.lbl_telefono;
      TextView lblTelefono = ViewBindings.findChildViewById(rootView, id);
      if (lblTelefono == null) {
        break missingId;
      }

      id = R.id.lbl_telefonoc;
      TextView lblTelefonoc = ViewBindings.findChildViewById(rootView, id);
      if (lblTelefonoc == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed; a root of another type would throw
      // ClassCastException here rather than the missing-view error.
      return new ActivityDetalleSolicitudBinding((ScrollView) rootView, lblCorreo, lblDetalle,
          lblDireccion, lblDireccionc, lblFecha, lblIdentifica, lblNombre, lblRazon, lblReferencia,
          lblRuc, lblSolicitud, lblTelefono, lblTelefonoc);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry; for example,
    // if lbl_correo through lbl_direccionc are found but lbl_fecha is not, id holds R.id.lbl_fecha
    // and the name ends in id/lbl_fecha.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
