/*
 * Holds typed references to the activity_ordenes layout. Its ConstraintLayout root contains a chip
 * group with five chips, a progress bar, a RecyclerView and a search text field. Both inflate
 * overloads feed bind, which can also wrap a root inflated elsewhere. bind looks the nine children
 * up in a fixed order and builds the binding only when all are found. Otherwise it throws
 * NullPointerException carrying the resource name of the first one missing.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ec.compumax.soportetecnico.R;

public final class ActivityOrdenesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipEnproceso;

  @NonNull
  public final Chip chipEntregado;

  /**
   * The group and its chips are separate fields. bind finds each chip by its own id from the root,
   * not through this group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipPendiente;

  @NonNull
  public final Chip chipTerminado;

  @NonNull
  public final Chip chipTodos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOrden;

  @NonNull
  public final EditText txtBuscaorden;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind passes a non-null
   * view for every field.
   */
  private ActivityOrdenesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipEnproceso, @NonNull Chip chipEntregado, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipPendiente, @NonNull Chip chipTerminado, @NonNull Chip chipTodos,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvOrden,
      @NonNull EditText txtBuscaorden) {
    this.rootView = rootView;
    this.chipEnproceso = chipEnproceso;
    this.chipEntregado = chipEntregado;
    this.chipGroup = chipGroup;
    this.chipPendiente = chipPendiente;
    this.chipTerminado = chipTerminado;
    this.chipTodos = chipTodos;
    this.progressBar = progressBar;
    this.rvOrden = rvOrden;
    this.txtBuscaorden = txtBuscaorden;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdenesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller then sets getRoot() as content or adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. Attaching is done below, so the view passed to bind is
    // this layout's own root.
    View root = inflater.inflate(R.layout.activity_ordenes, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdenesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id pointing at the
    // absent view.
    missingId: {
      id = R.id.chip_enproceso;
      Chip chipEnproceso = ViewBindings.findChildViewById(rootView, id);
      if (chipEnproceso == null) {
        break missingId;
      }

      id = R.id.chip_entregado;
      Chip chipEntregado = ViewBindings.findChildViewById(rootView, id);
      if (chipEntregado == null) {
        break missingId;
      }

      // This id is spelled chipGroup, unlike the underscored ids around it. The lookup uses it
      // exactly as declared.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_pendiente;
      Chip chipPendiente = ViewBindings.findChildViewById(rootView, id);
      if (chipPendiente == null) {
        break missingId;
      }

      id = R.id.chip_terminado;
      Chip chipTerminado = ViewBindings.findChildViewById(rootView, id);
      if (chipTerminado == null) {
        break missingId;
      }

      id = R.id.chip_todos;
      Chip chipTodos = ViewBindings.findChildViewById(rootView, id);
      if (chipTodos == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_orden;
      RecyclerView rvOrden = ViewBindings.findChildViewById(rootView, id);
      if (rvOrden == null) {
        break missingId;
      }

      id = R.id.txt_buscaorden;
      EditText txtBuscaorden = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscaorden == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout
      // or this throws ClassCastException.
      return new ActivityOrdenesBinding((ConstraintLayout) rootView, chipEnproceso, chipEntregado,
          chipGroup, chipPendiente, chipTerminado, chipTodos, progressBar, rvOrden, txtBuscaorden);
    }
    // Reached only through a break. For example, if progressBar is absent, the six chip lookups
    // before it succeed, rv_orden and txt_buscaorden are skipped, and the message names
    // progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
