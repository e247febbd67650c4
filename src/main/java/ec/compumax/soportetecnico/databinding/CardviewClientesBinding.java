/*
 * Binds the cardview_clientes layout, rooted at a MaterialCardView, to its two TextViews,
 * lbl_razon and lbl_ruc. Instances come from inflate, which creates the view tree and delegates to
 * bind, or from bind on an existing root. Either way, a binding is returned only when both views
 * are present, and otherwise the first missing id is thrown by name.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class CardviewClientesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView lblRazon;

  @NonNull
  public final TextView lblRuc;

  private CardviewClientesBinding(@NonNull MaterialCardView rootView, @NonNull TextView lblRazon,
      @NonNull TextView lblRuc) {
    this.rootView = rootView;
    this.lblRazon = lblRazon;
    this.lblRuc = lblRuc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewClientesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewClientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added below, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_clientes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewClientesBinding bind(@NonNull View rootView) {
    int id;
    // If lbl_razon is missing, the block exits before lbl_ruc is looked up, so the message names
    // lbl_razon even when both are absent.
    missingId: {
      id = R.id.lbl_razon;
      TextView lblRazon = ViewBindings.findChildViewById(rootView, id);
      if (lblRazon == null) {
        break missingId;
      }

      id = R.id.lbl_ruc;
      TextView lblRuc = ViewBindings.findChildViewById(rootView, id);
      if (lblRuc == null) {
        break missingId;
      }

      // Both views are non-null here; the root is cast unchecked, so it must be a MaterialCardView
      // or this throws ClassCastException.
      return new CardviewClientesBinding((MaterialCardView) rootView, lblRazon, lblRuc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
