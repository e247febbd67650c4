/*
 * Binds the activity_editar_tarea layout, rooted in a ConstraintLayout, to twelve typed final
 * fields. Besides one TextView, these are a MaterialButton, two LinearLayouts, a RecyclerView, a
 * Spinner, three TextInputLayouts and three TextInputEditTexts. inflate creates the tree and gives
 * its root to bind, which locates each required view by ID before the private constructor stores
 * the references. The TextInputLayouts and the TextInputEditTexts each get fields of their own.
 * Nothing besides these references is kept, and they never change after construction.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ec.compumax.soportetecnico.R;

/**
 * 
 * Clase autogenerada.
 * 
 * Uso de la clase:
 * 
 * Se debe declar la variable
 * ActivityEditarTareaBinding binding;
 * 
 * y en el create de la pantalla se debe inicializar:
 * 
 * binding = ActivityEditarTareaBinding.inflate(LayoutInflater);
 * setContentView(binding.getRoot());
 * 
 * La clase incluira todos los componentes de la pantalla por su ID para acceder
 * a ellos utilizar:
 * 
 * binding.ID;
 * 
 */
public final class ActivityEditarTareaBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the ID matching its name, for example rv_archivos
   * for rvArchivos, or linearLayout3 and textInputLayout3 as written; none is null on an instance.
   */
  @NonNull
  public final MaterialButton btnAdjuntar;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llNarchivo;

  @NonNull
  public final RecyclerView rvArchivos;

  @NonNull
  public final Spinner spPrioridad;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout tilDetalle;

  @NonNull
  public final TextInputLayout tilObservaciones;

  @NonNull
  public final TextInputEditText txtDetalle;

  @NonNull
  public final TextInputEditText txtObservacion;

  @NonNull
  public final TextInputEditText txtTitulo;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is a real view from
   * the same tree.
   */
  private ActivityEditarTareaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdjuntar, @NonNull TextView lblFecha,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llNarchivo,
      @NonNull RecyclerView rvArchivos, @NonNull Spinner spPrioridad,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout tilDetalle,
      @NonNull TextInputLayout tilObservaciones, @NonNull TextInputEditText txtDetalle,
      @NonNull TextInputEditText txtObservacion, @NonNull TextInputEditText txtTitulo) {
    this.rootView = rootView;
    this.btnAdjuntar = btnAdjuntar;
    this.lblFecha = lblFecha;
    this.linearLayout3 = linearLayout3;
    this.llNarchivo = llNarchivo;
    this.rvArchivos = rvArchivos;
    this.spPrioridad = spPrioridad;
    this.textInputLayout3 = textInputLayout3;
    this.tilDetalle = tilDetalle;
    this.tilObservaciones = tilObservaciones;
    this.txtDetalle = txtDetalle;
    this.txtObservacion = txtObservacion;
    this.txtTitulo = txtTitulo;
  }

  /**
   * Typed as ConstraintLayout, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root is built on its own, and its layout_ attributes are not
   * applied against any container.
   */
  @NonNull
  public static ActivityEditarTareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditarTareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent, which
    // keeps bind working on the right view whether or not attaching follows.
    View root = inflater.inflate(R.layout.activity_editar_tarea, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, from btn_adjuntar to txt_titulo; the first ID with no view
   * ends the search, so the views after it are not looked up at all.
   */
  @NonNull
  public static ActivityEditarTareaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it holds exactly the ID that was not
      // found.
      id = R.id.btn_adjuntar;
      MaterialButton btnAdjuntar = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjuntar == null) {
        break missingId;
      }

      id = R.id.lbl_fecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_narchivo;
      LinearLayout llNarchivo = ViewBindings.findChildViewById(rootView, id);
      if (llNarchivo == null) {
        break missingId;
      }

      id = R.id.rv_archivos;
      RecyclerView rvArchivos = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivos == null) {
        break missingId;
      }

      id = R.id.sp_prioridad;
      Spinner spPrioridad = ViewBindings.findChildViewById(rootView, id);
      if (spPrioridad == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.til_detalle;
      TextInputLayout tilDetalle = ViewBindings.findChildViewById(rootView, id);
      if (tilDetalle == null) {
        break missingId;
      }

      id = R.id.til_observaciones;
      TextInputLayout tilObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (tilObservaciones == null) {
        break missingId;
      }

      id = R.id.txt_detalle;
      TextInputEditText txtDetalle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetalle == null) {
        break missingId;
      }

      id = R.id.txt_observacion;
      TextInputEditText txtObservacion = ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      id = R.id.txt_titulo;
      TextInputEditText txtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twelve views are found; a root of
      // another type would throw ClassCastException here.
      return new ActivityEditarTareaBinding((ConstraintLayout) rootView, btnAdjuntar, lblFecha,
          linearLayout3, llNarchivo, rvArchivos, spPrioridad, textInputLayout3, tilDetalle,
          tilObservaciones, txtDetalle, txtObservacion, txtTitulo);
    }
    // For example, if btn_adjuntar through textInputLayout3 are found but til_detalle is not, id
    // holds R.id.til_detalle and the resource name, of the form package:id/entry, ends in
    // id/til_detalle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind either returns a fully populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
