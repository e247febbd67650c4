/*
 * Holds typed references to the views of the activity_nueva_orden layout, so callers reach them as
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout and end in
 * bind, and bind can also take a tree that was inflated elsewhere. bind resolves each required id
 * under the root in a fixed order. It builds an instance through the private constructor only when
 * all of them are found, and otherwise throws naming the first absent id. The ScrollView root
 * doubles as the svNuevaOrden field.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.R;

/**
 * Instances cannot change once built: every view is assigned once by the constructor, and the
 * static inflate and bind methods are the only ways to obtain one.
 */
public final class ActivityNuevaOrdenBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object as svNuevaOrden.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCliente;

  @NonNull
  public final MaterialButton btnFecha;

  @NonNull
  public final MaterialButton btnFechae;

  @NonNull
  public final CheckBox cbServicio;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblFechae;

  @NonNull
  public final Spinner spEquipo;

  @NonNull
  public final Spinner spTecnico;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ScrollView svNuevaOrden;

  @NonNull
  public final TextInputEditText txtCedula;

  @NonNull
  public final TextInputEditText txtDetalle;

  @NonNull
  public final TextInputEditText txtDireccion;

  @NonNull
  public final TextInputEditText txtNombres;

  @NonNull
  public final TextInputEditText txtProblema;

  @NonNull
  public final TextInputEditText txtTelefono;

  /**
   * Private so that callers get an instance only after bind has checked that no view is null.
   */
  private ActivityNuevaOrdenBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnCliente,
      @NonNull MaterialButton btnFecha, @NonNull MaterialButton btnFechae,
      @NonNull CheckBox cbServicio, @NonNull TextView lblFecha, @NonNull TextView lblFechae,
      @NonNull Spinner spEquipo, @NonNull Spinner spTecnico, @NonNull ScrollView svNuevaOrden,
      @NonNull TextInputEditText txtCedula, @NonNull TextInputEditText txtDetalle,
      @NonNull TextInputEditText txtDireccion, @NonNull TextInputEditText txtNombres,
      @NonNull TextInputEditText txtProblema, @NonNull TextInputEditText txtTelefono) {
    this.rootView = rootView;
    this.btnCliente = btnCliente;
    this.btnFecha = btnFecha;
    this.btnFechae = btnFechae;
    this.cbServicio = cbServicio;
    this.lblFecha = lblFecha;
    this.lblFechae = lblFechae;
    this.spEquipo = spEquipo;
    this.spTecnico = spTecnico;
    this.svNuevaOrden = svNuevaOrden;
    this.txtCedula = txtCedula;
    this.txtDetalle = txtDetalle;
    this.txtDireccion = txtDireccion;
    this.txtNombres = txtNombres;
    this.txtProblema = txtProblema;
    this.txtTelefono = txtTelefono;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityNuevaOrdenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevaOrdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a parent, when given, only supplies layout
    // params. Attaching is done by hand below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_nueva_orden, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, or the cast for svNuevaOrden throws ClassCastException once the
   * first eight lookups have succeeded.
   */
  @NonNull
  public static ActivityNuevaOrdenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still names the
      // view that was not found.
      id = R.id.btn_cliente;
      MaterialButton btnCliente = ViewBindings.findChildViewById(rootView, id);
      if (btnCliente == null) {
        break missingId;
      }

      id = R.id.btn_fecha;
      MaterialButton btnFecha = ViewBindings.findChildViewById(rootView, id);
      if (btnFecha == null) {
        break missingId;
      }

      id = R.id.btn_fechae;
      MaterialButton btnFechae = ViewBindings.findChildViewById(rootView, id);
      if (btnFechae == null) {
        break missingId;
      }

      id = R.id.cb_servicio;
      CheckBox cbServicio = ViewBindings.findChildViewById(rootView, id);
      if (cbServicio == null) {
        break missingId;
      }

      id = R.id.lbl_fecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lbl_fechae;
      TextView lblFechae = ViewBindings.findChildViewById(rootView, id);
      if (lblFechae == null) {
        break missingId;
      }

      id = R.id.sp_equipo;
      Spinner spEquipo = ViewBindings.findChildViewById(rootView, id);
      if (spEquipo == null) {
        break missingId;
      }

      id = R.id.sp_tecnico;
      Spinner spTecnico = ViewBindings.findChildViewById(rootView, id);
      if (spTecnico == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no id check applies here.
      ScrollView svNuevaOrden = (ScrollView) rootView;

      id = R.id.txt_cedula;
      TextInputEditText txtCedula = ViewBindings.findChildViewById(rootView, id);
      if (txtCedula == null) {
        break missingId;
      }

      id = R.id.txt_detalle;
      TextInputEditText txtDetalle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetalle == null) {
        break missingId;
      }

      id = R.id.txt_direccion;
      TextInputEditText txtDireccion = ViewBindings.findChildViewById(rootView, id);
      if (txtDireccion == null) {
        break missingId;
      }

      id = R.id.txt_nombres;
      TextInputEditText txtNombres = ViewBindings.findChildViewById(rootView, id);
      if (txtNombres == null) {
        break missingId;
      }

      id = R.id.txt_problema;
      TextInputEditText txtProblema = ViewBindings.findChildViewById(rootView, id);
      if (txtProblema == null) {
        break missingId;
      }

      id = R.id.txt_telefono;
      TextInputEditText txtTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono == null) {
        break missingId;
      }

      return new ActivityNuevaOrdenBinding((ScrollView) rootView, btnCliente, btnFecha, btnFechae,
          cbServicio, lblFecha, lblFechae, spEquipo, spTecnico, svNuevaOrden, txtCedula,
          txtDetalle, txtDireccion, txtNombres, txtProblema, txtTelefono);
    }
    // Reached only by a break. getResourceName turns the saved id into its full resource name; for
    // example, a missing txt_cedula is reported with a name ending in id/txt_cedula.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
