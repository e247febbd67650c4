/*
 * Binds the fragment_ordenes layout, a RelativeLayout root, to final fields for its nine child
 * views: four Chips and a ChipGroup, a ProgressBar, a RecyclerView, a SwipeRefreshLayout and an
 * EditText. Both inflate overloads create the tree and pass its root to bind. bind finds each
 * child by ID in a fixed order and calls the private constructor only once all nine are found. If
 * any is missing, it throws a NullPointerException that names the first missing ID.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ec.compumax.soportetecnico.R;

public final class FragmentOrdenesBinding implements ViewBinding {
  /**
   * RelativeLayout root of the tree, returned by getRoot; the nine child fields all come from
   * lookups below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip chipEnproceso;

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
  public final SwipeRefreshLayout srlOrden;

  @NonNull
  public final EditText txtBuscaorden;

  /**
   * Reached only from bind after every lookup returned a view, so each field is non-null for the
   * life of the binding.
   */
  private FragmentOrdenesBinding(@NonNull RelativeLayout rootView, @NonNull Chip chipEnproceso,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipPendiente, @NonNull Chip chipTerminado,
      @NonNull Chip chipTodos, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvOrden,
      @NonNull SwipeRefreshLayout srlOrden, @NonNull EditText txtBuscaorden) {
    this.rootView = rootView;
    this.chipEnproceso = chipEnproceso;
    this.chipGroup = chipGroup;
    this.chipPendiente = chipPendiente;
    this.chipTerminado = chipTerminado;
    this.chipTodos = chipTodos;
    this.progressBar = progressBar;
    this.rvOrden = rvOrden;
    this.srlOrden = srlOrden;
    this.txtBuscaorden = txtBuscaorden;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout's own RelativeLayout root,
    // which bind later casts. Passing parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_ordenes, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdenesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id holding the ID just searched for, which
    // the error path turns into a name.
    missingId: {
      // Order matters for error reporting. If both chip_enproceso and rv_orden are absent, for
      // example, the break happens here first and only chip_enproceso is reported.
      id = R.id.chip_enproceso;
      Chip chipEnproceso = ViewBindings.findChildViewById(rootView, id);
      if (chipEnproceso == null) {
        break missingId;
      }

      // chipGroup and progressBar are camel-case IDs, unlike the underscore IDs around them. The
      // field names keep the same words either way.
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

      // The same R.id.progressBar constant is also looked up in the fragment_solicitudes binding,
      // so both layouts rely on that one ID name.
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

      id = R.id.srl_orden;
      SwipeRefreshLayout srlOrden = ViewBindings.findChildViewById(rootView, id);
      if (srlOrden == null) {
        break missingId;
      }

      id = R.id.txt_buscaorden;
      EditText txtBuscaorden = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscaorden == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all nine
      // lookups succeed.
      return new FragmentOrdenesBinding((RelativeLayout) rootView, chipEnproceso, chipGroup,
          chipPendiente, chipTerminado, chipTodos, progressBar, rvOrden, srlOrden, txtBuscaorden);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
