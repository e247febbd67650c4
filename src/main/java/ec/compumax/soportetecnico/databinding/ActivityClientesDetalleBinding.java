/*
 * Gives the activity_clientes_detalle screen typed access to its child views. The root is a
 * NestedScrollView holding seven text or image views, three RecyclerViews and six
 * MaterialCardViews. Either inflate overload leads into bind, which looks up each view by its R.id
 * under the root and passes them all to the private constructor. If any single ID is absent, bind
 * throws a NullPointerException naming that ID instead of returning, so a binding never exists
 * with a null field. The layout root must be a NestedScrollView, because bind casts it to that
 * type.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding only exists once all sixteen views have been found.
 */
public final class ActivityClientesDetalleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgMas;

  @NonNull
  public final ImageView imgMenos;

  @NonNull
  public final TextView lblCorreo;

  @NonNull
  public final TextView lblDireccion;

  @NonNull
  public final TextView lblRazon;

  @NonNull
  public final TextView lblRuc;

  @NonNull
  public final TextView lblTelefono;

  /**
   * bind only locates the three lists; adapters and layout managers have to be set by whatever
   * code holds the binding.
   */
  @NonNull
  public final RecyclerView rvEquipos;

  @NonNull
  public final RecyclerView rvLicencias;

  @NonNull
  public final RecyclerView rvOrdenes;

  @NonNull
  public final MaterialCardView viewMostrar;

  @NonNull
  public final MaterialCardView viewMostrarEquipo;

  @NonNull
  public final MaterialCardView viewMostrarLicencia;

  @NonNull
  public final MaterialCardView viewOcultar;

  @NonNull
  public final MaterialCardView viewOcultarEquipo;

  @NonNull
  public final MaterialCardView viewOcultarLicencia;

  private ActivityClientesDetalleBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgMas, @NonNull ImageView imgMenos, @NonNull TextView lblCorreo,
      @NonNull TextView lblDireccion, @NonNull TextView lblRazon, @NonNull TextView lblRuc,
      @NonNull TextView lblTelefono, @NonNull RecyclerView rvEquipos,
      @NonNull RecyclerView rvLicencias, @NonNull RecyclerView rvOrdenes,
      @NonNull MaterialCardView viewMostrar, @NonNull MaterialCardView viewMostrarEquipo,
      @NonNull MaterialCardView viewMostrarLicencia, @NonNull MaterialCardView viewOcultar,
      @NonNull MaterialCardView viewOcultarEquipo, @NonNull MaterialCardView viewOcultarLicencia) {
    this.rootView = rootView;
    this.imgMas = imgMas;
    this.imgMenos = imgMenos;
    this.lblCorreo = lblCorreo;
    this.lblDireccion = lblDireccion;
    this.lblRazon = lblRazon;
    this.lblRuc = lblRuc;
    this.lblTelefono = lblTelefono;
    this.rvEquipos = rvEquipos;
    this.rvLicencias = rvLicencias;
    this.rvOrdenes = rvOrdenes;
    this.viewMostrar = viewMostrar;
    this.viewMostrarEquipo = viewMostrarEquipo;
    this.viewMostrarLicencia = viewMostrarLicencia;
    this.viewOcultar = viewOcultar;
    this.viewOcultarEquipo = viewOcultarEquipo;
    this.viewOcultarLicencia = viewOcultarLicencia;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached, with no parent layout
   * params.
   */
  @NonNull
  public static ActivityClientesDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientesDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Here parent only
    // supplies layout params, and attaching is done by hand below, so bind receives the same root
    // in both cases.
    View root = inflater.inflate(R.layout.activity_clientes_detalle, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, otherwise this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientesDetalleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this labeled block and falls through to the error path below, with id still
    // holding the ID whose lookup failed; reaching the return means all sixteen lookups succeeded.
    missingId: {
      // id is set before each lookup, not after, so the error path reports exactly the first
      // missing view; once one is missing, later views are not checked.
      id = R.id.img_mas;
      ImageView imgMas = ViewBindings.findChildViewById(rootView, id);
      if (imgMas == null) {
        break missingId;
      }

      id = R.id.img_menos;
      ImageView imgMenos = ViewBindings.findChildViewById(rootView, id);
      if (imgMenos == null) {
        break missingId;
      }

      id = R.id.lbl_correo;
      TextView lblCorreo = ViewBindings.findChildViewById(rootView, id);
      if (lblCorreo == null) {
        break missingId;
      }

      id = R.id.lbl_direccion;
      TextView lblDireccion = ViewBindings.findChildViewById(rootView, id);
      if (lblDireccion == null) {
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

      id = R.id.rv_equipos;
      RecyclerView rvEquipos = ViewBindings.findChildViewById(rootView, id);
      if (rvEquipos == null) {
        break missingId;
      }

      id = R.id.rv_licencias;
      RecyclerView rvLicencias = ViewBindings.findChildViewById(rootView, id);
      if (rvLicencias == null) {
        break missingId;
      }

      id = R.id.rv_ordenes;
      RecyclerView rvOrdenes = ViewBindings.findChildViewById(rootView, id);
      if (rvOrdenes == null) {
        break missingId;
      }

      id = R.id.view_mostrar;
      MaterialCardView viewMostrar = ViewBindings.findChildViewById(rootView, id);
      if (viewMostrar == null) {
        break missingId;
      }

      id = R.id.view_mostrar_equipo;
      MaterialCardView viewMostrarEquipo = ViewBindings.findChildViewById(rootView, id);
      if (viewMostrarEquipo == null) {
        break missingId;
      }

      id = R.id.view_mostrar_licencia;
      MaterialCardView viewMostrarLicencia = ViewBindings.findChildViewById(rootView, id);
      if (viewMostrarLicencia == null) {
        break missingId;
      }

      id = R.id.view_ocultar;
      MaterialCardView viewOcultar = ViewBindings.findChildViewById(rootView, id);
      if (viewOcultar == null) {
        break missingId;
      }

      id = R.id.view_ocultar_equipo;
      MaterialCardView viewOcultarEquipo = ViewBindings.findChildViewById(rootView, id);
      if (viewOcultarEquipo == null) {
        break missingId;
      }

      id = R.id.view_ocultar_licencia;
      MaterialCardView viewOcultarLicencia = ViewBindings.findChildViewById(rootView, id);
      if (viewOcultarLicencia == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView, even when
      // every child was found.
      return new ActivityClientesDetalleBinding((NestedScrollView) rootView, imgMas, imgMenos,
          lblCorreo, lblDireccion, lblRazon, lblRuc, lblTelefono, rvEquipos, rvLicencias,
          rvOrdenes, viewMostrar, viewMostrarEquipo, viewMostrarLicencia, viewOcultar,
          viewOcultarEquipo, viewOcultarLicencia);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry, e.g. R.id.rv_ordenes
    // gives a name ending in id/rv_ordenes, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
