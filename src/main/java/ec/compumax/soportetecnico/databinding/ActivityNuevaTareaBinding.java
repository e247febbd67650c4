/*
 * Gives field access to the views of the activity_nueva_tarea layout, whose top view is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the result to bind, which
 * can also be used on its own with a tree built elsewhere. bind checks fourteen ids one after
 * another and constructs the binding only once all of them resolve. The first one that fails stops
 * the search and becomes the message of a NullPointerException. The root object is stored twice,
 * as the private root and as the public clNuevatarea.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ec.compumax.soportetecnico.R;

/**
 * Every field is final and all but the root are public, so callers read views directly but cannot
 * replace them once bind has built the instance.
 */
public final class ActivityNuevaTareaBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same ConstraintLayout as clNuevatarea.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdjuntar;

  /**
   * Filled from the root view itself in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clNuevatarea;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblLoad;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llAsignar;

  @NonNull
  public final LinearLayout llNarchivo;

  @NonNull
  public final LottieAnimationView loadLottie;

  @NonNull
  public final RecyclerView rvArchivos;

  @NonNull
  public final Spinner spPersonal;

  @NonNull
  public final Spinner spPrioridad;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout tilDetalle;

  @NonNull
  public final TextInputEditText txtDetalle;

  @NonNull
  public final TextInputEditText txtTitulo;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityNuevaTareaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdjuntar, @NonNull ConstraintLayout clNuevatarea,
      @NonNull TextView lblFecha, @NonNull TextView lblLoad, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llAsignar, @NonNull LinearLayout llNarchivo,
      @NonNull LottieAnimationView loadLottie, @NonNull RecyclerView rvArchivos,
      @NonNull Spinner spPersonal, @NonNull Spinner spPrioridad,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout tilDetalle,
      @NonNull TextInputEditText txtDetalle, @NonNull TextInputEditText txtTitulo) {
    this.rootView = rootView;
    this.btnAdjuntar = btnAdjuntar;
    this.clNuevatarea = clNuevatarea;
    this.lblFecha = lblFecha;
    this.lblLoad = lblLoad;
    this.linearLayout3 = linearLayout3;
    this.llAsignar = llAsignar;
    this.llNarchivo = llNarchivo;
    this.loadLottie = loadLottie;
    this.rvArchivos = rvArchivos;
    this.spPersonal = spPersonal;
    this.spPrioridad = spPrioridad;
    this.textInputLayout3 = textInputLayout3;
    this.tilDetalle = tilDetalle;
    this.txtDetalle = txtDetalle;
    this.txtTitulo = txtTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static ActivityNuevaTareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevaTareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // fitting layout params. The manual addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_nueva_tarea, parent, false);
    // Setting attachToParent with a null parent fails at addView with NullPointerException, so
    // callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Its cast runs right after the btn_adjuntar lookup, so if
   * btn_adjuntar is missing the NullPointerException is raised before any ClassCastException could
   * be.
   */
  @NonNull
  public static ActivityNuevaTareaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id first, so on a null result the break keeps that id for the error
      // below.
      id = R.id.btn_adjuntar;
      MaterialButton btnAdjuntar = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjuntar == null) {
        break missingId;
      }

      // The root needs no lookup, so this cast sits between the lookups without changing id.
      ConstraintLayout clNuevatarea = (ConstraintLayout) rootView;

      id = R.id.lbl_fecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lbl_load;
      TextView lblLoad = ViewBindings.findChildViewById(rootView, id);
      if (lblLoad == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_asignar;
      LinearLayout llAsignar = ViewBindings.findChildViewById(rootView, id);
      if (llAsignar == null) {
        break missingId;
      }

      id = R.id.ll_narchivo;
      LinearLayout llNarchivo = ViewBindings.findChildViewById(rootView, id);
      if (llNarchivo == null) {
        break missingId;
      }

      id = R.id.load_lottie;
      LottieAnimationView loadLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadLottie == null) {
        break missingId;
      }

      id = R.id.rv_archivos;
      RecyclerView rvArchivos = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivos == null) {
        break missingId;
      }

      id = R.id.sp_personal;
      Spinner spPersonal = ViewBindings.findChildViewById(rootView, id);
      if (spPersonal == null) {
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

      id = R.id.txt_detalle;
      TextInputEditText txtDetalle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetalle == null) {
        break missingId;
      }

      id = R.id.txt_titulo;
      TextInputEditText txtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups returned null; the root is cast again for
      // the private field.
      return new ActivityNuevaTareaBinding((ConstraintLayout) rootView, btnAdjuntar, clNuevatarea,
          lblFecha, lblLoad, linearLayout3, llAsignar, llNarchivo, loadLottie, rvArchivos,
          spPersonal, spPrioridad, textInputLayout3, tilDetalle, txtDetalle, txtTitulo);
    }
    // For example, if til_detalle is absent, the twelfth lookup breaks out with id equal to
    // R.id.til_detalle. getResourceName renders that id as a package-qualified name ending in
    // id/til_detalle, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
