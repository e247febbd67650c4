/*
 * Wraps the activity_nuevo_equipo layout, a ScrollView tree, in an object whose public fields
 * point at its buttons, image views, spinner, label and text inputs. Every instance is built by
 * bind, called either directly or through the inflate overloads. bind resolves eleven ids in a
 * fixed order and casts the ScrollView root into svNuevoEquipo between the fifth and sixth
 * lookups. Any id it cannot resolve aborts the build with a NullPointerException that carries that
 * id's resource name.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Cannot change once built: there are no setters and every field is final.
 */
public final class ActivityNuevoEquipoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCliente;

  @NonNull
  public final ImageButton imgBorrar;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final TextView lblNombre;

  @NonNull
  public final Spinner spTequipo;

  /**
   * Same object as the private root, obtained by casting rather than by id.
   */
  @NonNull
  public final ScrollView svNuevoEquipo;

  @NonNull
  public final TextInputEditText txtCedula;

  @NonNull
  public final TextInputEditText txtDepartamento;

  @NonNull
  public final TextInputEditText txtEspecificaciones;

  @NonNull
  public final TextInputEditText txtMarca;

  @NonNull
  public final TextInputEditText txtModelo;

  @NonNull
  public final TextInputEditText txtObservaciones;

  /**
   * Kept private so that a partly resolved binding can never be created.
   */
  private ActivityNuevoEquipoBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCliente, @NonNull ImageButton imgBorrar,
      @NonNull ImageView imgFoto, @NonNull TextView lblNombre, @NonNull Spinner spTequipo,
      @NonNull ScrollView svNuevoEquipo, @NonNull TextInputEditText txtCedula,
      @NonNull TextInputEditText txtDepartamento, @NonNull TextInputEditText txtEspecificaciones,
      @NonNull TextInputEditText txtMarca, @NonNull TextInputEditText txtModelo,
      @NonNull TextInputEditText txtObservaciones) {
    this.rootView = rootView;
    this.btnCliente = btnCliente;
    this.imgBorrar = imgBorrar;
    this.imgFoto = imgFoto;
    this.lblNombre = lblNombre;
    this.spTequipo = spTequipo;
    this.svNuevoEquipo = svNuevoEquipo;
    this.txtCedula = txtCedula;
    this.txtDepartamento = txtDepartamento;
    this.txtEspecificaciones = txtEspecificaciones;
    this.txtMarca = txtMarca;
    this.txtModelo = txtModelo;
    this.txtObservaciones = txtObservaciones;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no layout params taken from a parent.
   */
  @NonNull
  public static ActivityNuevoEquipoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevoEquipoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; attachToParent is honoured by the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.activity_nuevo_equipo, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The casts to ScrollView throw ClassCastException if rootView is another type, which happens
   * only once the first five lookups have succeeded.
   */
  @NonNull
  public static ActivityNuevoEquipoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in place for the
      // error message.
      id = R.id.btn_cliente;
      MaterialButton btnCliente = ViewBindings.findChildViewById(rootView, id);
      if (btnCliente == null) {
        break missingId;
      }

      id = R.id.img_borrar;
      ImageButton imgBorrar = ViewBindings.findChildViewById(rootView, id);
      if (imgBorrar == null) {
        break missingId;
      }

      id = R.id.img_foto;
      ImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.lbl_nombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
        break missingId;
      }

      id = R.id.sp_tequipo;
      Spinner spTequipo = ViewBindings.findChildViewById(rootView, id);
      if (spTequipo == null) {
        break missingId;
      }

      // No id is needed for the root, so id still holds R.id.sp_tequipo here; no break comes
      // before id is reassigned.
      ScrollView svNuevoEquipo = (ScrollView) rootView;

      id = R.id.txt_cedula;
      TextInputEditText txtCedula = ViewBindings.findChildViewById(rootView, id);
      if (txtCedula == null) {
        break missingId;
      }

      id = R.id.txt_departamento;
      TextInputEditText txtDepartamento = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartamento == null) {
        break missingId;
      }

      id = R.id.txt_especificaciones;
      TextInputEditText txtEspecificaciones = ViewBindings.findChildViewById(rootView, id);
      if (txtEspecificaciones == null) {
        break missingId;
      }

      id = R.id.txt_marca;
      TextInputEditText txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      id = R.id.txt_modelo;
      TextInputEditText txtModelo = ViewBindings.findChildViewById(rootView, id);
      if (txtModelo == null) {
        break missingId;
      }

      id = R.id.txt_observaciones;
      TextInputEditText txtObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (txtObservaciones == null) {
        break missingId;
      }

      return new ActivityNuevoEquipoBinding((ScrollView) rootView, btnCliente, imgBorrar, imgFoto,
          lblNombre, spTequipo, svNuevoEquipo, txtCedula, txtDepartamento, txtEspecificaciones,
          txtMarca, txtModelo, txtObservaciones);
    }
    // For instance, a layout lacking img_foto stops at the third lookup with id equal to
    // R.id.img_foto. The message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
