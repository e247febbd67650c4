/*
 * Gives typed access to the activity_clientes layout: its ConstraintLayout root plus an extended
 * floating action button, a NestedScrollView, a RecyclerView and an AppCompat SearchView. inflate
 * builds the tree and passes it to bind, which looks up the four IDs beneath the root in order. It
 * returns an instance only when all are present, otherwise throwing with the first missing ID's
 * name.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ec.compumax.soportetecnico.R;

/**
 * A view binding for the layout resource <code>activity_clientes.xml</code>.
 * <p>
 * Instance of this class may be obtained from one of these static methods:
 * <ul>
 *   <li>{@link ActivityClientesBinding#inflate(LayoutInflater)}</li>
 *   <li>{@link ActivityClientesBinding#inflate(LayoutInflater, ViewGroup, boolean)}</li>
 *   <li>{@link ActivityClientesBinding#bind(View)}</li>
 * </ul>
 */
public final class ActivityClientesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnNuevo;

  @NonNull
  public final NestedScrollView nsvBuscarRuc;

  @NonNull
  public final RecyclerView rvCliente;

  /**
   * This is the AppCompat SearchView, not the framework one, so the layout element must be that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final SearchView searchView;

  private ActivityClientesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton btnNuevo, @NonNull NestedScrollView nsvBuscarRuc,
      @NonNull RecyclerView rvCliente, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnNuevo = btnNuevo;
    this.nsvBuscarRuc = nsvBuscarRuc;
    this.rvCliente = rvCliente;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root, not the parent; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clientes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientesBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A break exits this block with id at the failing value; a full pass returns inside and never
    // reaches the code after it.
    missingId: {
      id = R.id.btn_nuevo;
      // If both btn_nuevo and rv_cliente are absent, only btn_nuevo is reported, since lookups
      // stop at the first gap.
      ExtendedFloatingActionButton btnNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevo == null) {
        break missingId;
      }

      id = R.id.nsv_buscar_ruc;
      NestedScrollView nsvBuscarRuc = ViewBindings.findChildViewById(rootView, id);
      if (nsvBuscarRuc == null) {
        break missingId;
      }

      id = R.id.rv_cliente;
      RecyclerView rvCliente = ViewBindings.findChildViewById(rootView, id);
      if (rvCliente == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Casting the root assumes activity_clientes has a ConstraintLayout as its top element.
      return new ActivityClientesBinding((ConstraintLayout) rootView, btnNuevo, nsvBuscarRuc,
          rvCliente, searchView);
    }
    // getResourceName turns the integer ID back into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
