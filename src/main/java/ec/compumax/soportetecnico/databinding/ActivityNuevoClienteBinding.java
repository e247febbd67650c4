/*
 * Binds the activity_nuevo_cliente layout to typed fields, so its ten views are resolved once
 * instead of at each use. inflate builds the tree and hands it to bind, and bind can also wrap a
 * tree that already exists. bind looks the ids up in declaration order. It either returns a fully
 * populated instance or throws a NullPointerException naming the first id it could not find. The
 * ScrollView root is reachable only through getRoot.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.R;

/**
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * has succeeded.
 */
public final class ActivityNuevoClienteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnGuardar;

  @NonNull
  public final Spinner spCanton;

  @NonNull
  public final Spinner spCiudad;

  @NonNull
  public final Spinner spGrupo;

  @NonNull
  public final Spinner spProvincia;

  @NonNull
  public final TextInputEditText txtCorreo;

  @NonNull
  public final TextInputEditText txtDireccion;

  @NonNull
  public final TextInputEditText txtRazon;

  @NonNull
  public final TextInputEditText txtRuc;

  @NonNull
  public final TextInputEditText txtTelefono;

  private ActivityNuevoClienteBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGuardar, @NonNull Spinner spCanton, @NonNull Spinner spCiudad,
      @NonNull Spinner spGrupo, @NonNull Spinner spProvincia, @NonNull TextInputEditText txtCorreo,
      @NonNull TextInputEditText txtDireccion, @NonNull TextInputEditText txtRazon,
      @NonNull TextInputEditText txtRuc, @NonNull TextInputEditText txtTelefono) {
    this.rootView = rootView;
    this.btnGuardar = btnGuardar;
    this.spCanton = spCanton;
    this.spCiudad = spCiudad;
    this.spGrupo = spGrupo;
    this.spProvincia = spProvincia;
    this.txtCorreo = txtCorreo;
    this.txtDireccion = txtDireccion;
    this.txtRazon = txtRazon;
    this.txtRuc = txtRuc;
    this.txtTelefono = txtTelefono;
  }

  /**
   * Narrows the return type to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityNuevoClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevoClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below only when attachToParent is true.
    // In that case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_nuevo_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, which the cast checks when the instance is built after all
   * lookups.
   */
  @NonNull
  public static ActivityNuevoClienteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Recording id before the lookup is what lets the error path name the missing view.
      id = R.id.btn_guardar;
      MaterialButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.sp_canton;
      Spinner spCanton = ViewBindings.findChildViewById(rootView, id);
      if (spCanton == null) {
        break missingId;
      }

      id = R.id.sp_ciudad;
      Spinner spCiudad = ViewBindings.findChildViewById(rootView, id);
      if (spCiudad == null) {
        break missingId;
      }

      id = R.id.sp_grupo;
      Spinner spGrupo = ViewBindings.findChildViewById(rootView, id);
      if (spGrupo == null) {
        break missingId;
      }

      id = R.id.sp_provincia;
      Spinner spProvincia = ViewBindings.findChildViewById(rootView, id);
      if (spProvincia == null) {
        break missingId;
      }

      id = R.id.txt_correo;
      TextInputEditText txtCorreo = ViewBindings.findChildViewById(rootView, id);
      if (txtCorreo == null) {
        break missingId;
      }

      id = R.id.txt_direccion;
      TextInputEditText txtDireccion = ViewBindings.findChildViewById(rootView, id);
      if (txtDireccion == null) {
        break missingId;
      }

      id = R.id.txt_razon;
      TextInputEditText txtRazon = ViewBindings.findChildViewById(rootView, id);
      if (txtRazon == null) {
        break missingId;
      }

      id = R.id.txt_ruc;
      TextInputEditText txtRuc = ViewBindings.findChildViewById(rootView, id);
      if (txtRuc == null) {
        break missingId;
      }

      id = R.id.txt_telefono;
      TextInputEditText txtTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is some other view type, but only after
      // all ten views were found.
      return new ActivityNuevoClienteBinding((ScrollView) rootView, btnGuardar, spCanton, spCiudad,
          spGrupo, spProvincia, txtCorreo, txtDireccion, txtRazon, txtRuc, txtTelefono);
    }
    // For example, if txt_ruc is missing, the ninth lookup breaks out and the exception message
    // ends with the resource name of R.id.txt_ruc; txt_telefono is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
