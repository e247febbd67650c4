/*
 * Binds the activity_editar_orden layout, whose root is a ScrollView, to nine typed final fields:
 * a MaterialButton, an ImageView, two TextViews, a Spinner, an AutoCompleteTextView and three
 * TextInputEditTexts. inflate builds the tree and passes its root to bind. bind finds each
 * required view by ID and only then calls the private constructor. The fields cannot change after
 * construction, so the instance remains tied to the tree it was bound to.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * 
 * Clase autogenerada.
 * 
 * Uso de la clase:
 * 
 * Se debe declar la variable
 * ActivityEditarOrdenBinding binding;
 * 
 * y en el create de la pantalla se debe inicializar:
 * 
 * binding = ActivityEditarOrdenBinding.inflate(LayoutInflater);
 * setContentView(binding.getRoot());
 * 
 * La clase incluira todos los componentes de la pantalla por su ID para acceder
 * a ellos utilizar:
 * 
 * binding.ID;
 * 
 */
public final class ActivityEditarOrdenBinding implements ViewBinding {
  /**
   * The same ScrollView that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is looked up under the ID named after it, such as btn_guardar for
   * btnGuardar or imglogool as written, and none is null once bind returns.
   */
  @NonNull
  public final MaterialButton btnGuardar;

  @NonNull
  public final ImageView imglogool;

  @NonNull
  public final TextView lblOrden;

  @NonNull
  public final TextView lblSolicitud;

  @NonNull
  public final Spinner spEstado;

  @NonNull
  public final AutoCompleteTextView txtEstado;

  @NonNull
  public final TextInputEditText txtFecha;

  @NonNull
  public final TextInputEditText txtInforme;

  @NonNull
  public final TextInputEditText txtValor;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityEditarOrdenBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGuardar, @NonNull ImageView imglogool,
      @NonNull TextView lblOrden, @NonNull TextView lblSolicitud, @NonNull Spinner spEstado,
      @NonNull AutoCompleteTextView txtEstado, @NonNull TextInputEditText txtFecha,
      @NonNull TextInputEditText txtInforme, @NonNull TextInputEditText txtValor) {
    this.rootView = rootView;
    this.btnGuardar = btnGuardar;
    this.imglogool = imglogool;
    this.lblOrden = lblOrden;
    this.lblSolicitud = lblSolicitud;
    this.spEstado = spEstado;
    this.txtEstado = txtEstado;
    this.txtFecha = txtFecha;
    this.txtInforme = txtInforme;
    this.txtValor = txtValor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditarOrdenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditarOrdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the inflater returns the layout root
    // itself while still using parent for layout parameters.
    View root = inflater.inflate(R.layout.activity_editar_orden, parent, false);
    // parent must be non-null here; the root is added as parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine IDs in declaration order, from btn_guardar to txt_valor; if several are
   * absent, only the first in that order is reported.
   */
  @NonNull
  public static ActivityEditarOrdenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.btn_guardar;
      MaterialButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.imglogool;
      ImageView imglogool = ViewBindings.findChildViewById(rootView, id);
      if (imglogool == null) {
        break missingId;
      }

      id = R.id.lbl_orden;
      TextView lblOrden = ViewBindings.findChildViewById(rootView, id);
      if (lblOrden == null) {
        break missingId;
      }

      id = R.id.lbl_solicitud;
      TextView lblSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (lblSolicitud == null) {
        break missingId;
      }

      id = R.id.sp_estado;
      Spinner spEstado = ViewBindings.findChildViewById(rootView, id);
      if (spEstado == null) {
        break missingId;
      }

      id = R.id.txt_estado;
      AutoCompleteTextView txtEstado = ViewBindings.findChildViewById(rootView, id);
      if (txtEstado == null) {
        break missingId;
      }

      id = R.id.txt_fecha;
      TextInputEditText txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txt_informe;
      TextInputEditText txtInforme = ViewBindings.findChildViewById(rootView, id);
      if (txtInforme == null) {
        break missingId;
      }

      id = R.id.txt_valor;
      TextInputEditText txtValor = ViewBindings.findChildViewById(rootView, id);
      if (txtValor == null) {
        break missingId;
      }

      // Casting only after all nine checks means a root that is not a ScrollView fails with
      // ClassCastException, not with the missing-view message.
      return new ActivityEditarOrdenBinding((ScrollView) rootView, btnGuardar, imglogool, lblOrden,
          lblSolicitud, spEstado, txtEstado, txtFecha, txtInforme, txtValor);
    }
    // The message carries the resource name, of the form package:id/entry; for example, it ends in
    // id/sp_estado when btn_guardar through lbl_solicitud are found and the Spinner is the first
    // view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
