/*
 * Holds typed references to the activity_orden_tecnico layout. Its ConstraintLayout root holds a
 * floating add button, five Material buttons, a card, five text labels, a RecyclerView and a
 * spinner. inflate routes through bind. bind checks all fourteen children one by one in a fixed
 * order and returns an instance only if every lookup succeeds. The first absent view stops the
 * search, and its resource name goes into the thrown NullPointerException.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ec.compumax.soportetecnico.R;

public final class ActivityOrdenTecnicoBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot. It is the view to pass to setContentView
   * or to add to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAgregar;

  @NonNull
  public final MaterialButton btnEntregado;

  @NonNull
  public final MaterialButton btnMensaje;

  @NonNull
  public final MaterialButton btnProceso;

  @NonNull
  public final MaterialButton btnRecordar;

  @NonNull
  public final MaterialButton btnTerminado;

  @NonNull
  public final MaterialCardView cvCompartir;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblNombre;

  @NonNull
  public final TextView lblOrden;

  @NonNull
  public final TextView lblSolicitud;

  @NonNull
  public final TextView lblTelefono;

  @NonNull
  public final RecyclerView rvInforme;

  @NonNull
  public final Spinner spTecnico;

  /**
   * The constructor is private, so instances come only from bind. That guarantees every field here
   * is non-null.
   */
  private ActivityOrdenTecnicoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAgregar, @NonNull MaterialButton btnEntregado,
      @NonNull MaterialButton btnMensaje, @NonNull MaterialButton btnProceso,
      @NonNull MaterialButton btnRecordar, @NonNull MaterialButton btnTerminado,
      @NonNull MaterialCardView cvCompartir, @NonNull TextView lblFecha, @NonNull TextView lblNombre,
      @NonNull TextView lblOrden, @NonNull TextView lblSolicitud, @NonNull TextView lblTelefono,
      @NonNull RecyclerView rvInforme, @NonNull Spinner spTecnico) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.btnEntregado = btnEntregado;
    this.btnMensaje = btnMensaje;
    this.btnProceso = btnProceso;
    this.btnRecordar = btnRecordar;
    this.btnTerminado = btnTerminado;
    this.cvCompartir = cvCompartir;
    this.lblFecha = lblFecha;
    this.lblNombre = lblNombre;
    this.lblOrden = lblOrden;
    this.lblSolicitud = lblSolicitud;
    this.lblTelefono = lblTelefono;
    this.rvInforme = rvInforme;
    this.spTecnico = spTecnico;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdenTecnicoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to the screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdenTecnicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns this layout's root. Attaching,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_orden_tecnico, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdenTecnicoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The labeled block gives every failed check one shared error path. Leaving the block without
    // returning is only possible through a break, so the code after it always has a failed id.
    missingId: {
      id = R.id.btn_agregar;
      FloatingActionButton btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.btn_entregado;
      MaterialButton btnEntregado = ViewBindings.findChildViewById(rootView, id);
      if (btnEntregado == null) {
        break missingId;
      }

      id = R.id.btn_mensaje;
      MaterialButton btnMensaje = ViewBindings.findChildViewById(rootView, id);
      if (btnMensaje == null) {
        break missingId;
      }

      id = R.id.btn_proceso;
      MaterialButton btnProceso = ViewBindings.findChildViewById(rootView, id);
      if (btnProceso == null) {
        break missingId;
      }

      id = R.id.btn_recordar;
      MaterialButton btnRecordar = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordar == null) {
        break missingId;
      }

      id = R.id.btn_terminado;
      MaterialButton btnTerminado = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminado == null) {
        break missingId;
      }

      id = R.id.cv_compartir;
      MaterialCardView cvCompartir = ViewBindings.findChildViewById(rootView, id);
      if (cvCompartir == null) {
        break missingId;
      }

      id = R.id.lbl_fecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      // lbl_nombre is also used by another layout in this package. The lookup is confined to
      // rootView, so only the label inside this layout is bound.
      id = R.id.lbl_nombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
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

      id = R.id.lbl_telefono;
      TextView lblTelefono = ViewBindings.findChildViewById(rootView, id);
      if (lblTelefono == null) {
        break missingId;
      }

      id = R.id.rv_informe;
      RecyclerView rvInforme = ViewBindings.findChildViewById(rootView, id);
      if (rvInforme == null) {
        break missingId;
      }

      id = R.id.sp_tecnico;
      Spinner spTecnico = ViewBindings.findChildViewById(rootView, id);
      if (spTecnico == null) {
        break missingId;
      }

      // The root is cast unchecked. If the layout's top element is not a ConstraintLayout, this
      // throws ClassCastException even after every child was found.
      return new ActivityOrdenTecnicoBinding((ConstraintLayout) rootView, btnAgregar, btnEntregado,
          btnMensaje, btnProceso, btnRecordar, btnTerminado, cvCompartir, lblFecha, lblNombre,
          lblOrden, lblSolicitud, lblTelefono, rvInforme, spTecnico);
    }
    // id keeps the value from the failed lookup. For example, if only sp_tecnico is missing, the
    // thirteen earlier views are all found and the message names sp_tecnico.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
