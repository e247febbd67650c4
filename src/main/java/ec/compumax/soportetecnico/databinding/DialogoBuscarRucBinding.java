/*
 * Binds the views of the dialogo_buscar_ruc layout to typed, non-null fields so callers reach them
 * without their own id lookups. Both inflate methods end in bind, and bind can also be called on a
 * root inflated elsewhere. bind resolves every required child before it runs the private
 * constructor. getRoot returns the MaterialCardView at the top of the layout.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class DialogoBuscarRucBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final NestedScrollView nsvBuscarRuc;

  @NonNull
  public final RecyclerView rvCliente;

  @NonNull
  public final SearchView txtBuscar;

  private DialogoBuscarRucBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancelar, @NonNull NestedScrollView nsvBuscarRuc,
      @NonNull RecyclerView rvCliente, @NonNull SearchView txtBuscar) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.nsvBuscarRuc = nsvBuscarRuc;
    this.rvCliente = rvCliente;
    this.txtBuscar = txtBuscar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoBuscarRucBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere;
    // the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoBuscarRucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches by hand below, so the returned view is
    // the layout's own root rather than the parent; a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.dialogo_buscar_ruc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoBuscarRucBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so when a break leaves this block, id names the
    // first missing view in the order btn_cancelar, nsv_buscar_ruc, rv_cliente, txt_buscar.
    missingId: {
      id = R.id.btn_cancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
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

      id = R.id.txt_buscar;
      SearchView txtBuscar = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscar == null) {
        break missingId;
      }

      return new DialogoBuscarRucBinding((MaterialCardView) rootView, btnCancelar, nsvBuscarRuc,
          rvCliente, txtBuscar);
    }
    // getResourceName turns the int into a name such as ec.compumax.soportetecnico:id/rv_cliente,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
