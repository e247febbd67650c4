/*
 * Binds the carview_categorias layout. inflate builds the view tree and hands its root to bind,
 * which finds the image and the label by id and stores them, together with the card root, in final
 * fields. Callers get either a fully populated holder or an exception, never a holder with a
 * missing view.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class CarviewCategoriasBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgCategoria;

  @NonNull
  public final TextView lblNcategoria;

  private CarviewCategoriasBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgCategoria, @NonNull TextView lblNcategoria) {
    this.rootView = rootView;
    this.imgCategoria = imgCategoria;
    this.lblNcategoria = lblNcategoria;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarviewCategoriasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarviewCategoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent still supply layout params.
    // Because the view is added by hand afterwards, passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.carview_categorias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarviewCategoriasBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_categoria;
      ImageView imgCategoria = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoria == null) {
        break missingId;
      }

      id = R.id.lbl_ncategoria;
      TextView lblNcategoria = ViewBindings.findChildViewById(rootView, id);
      if (lblNcategoria == null) {
        break missingId;
      }

      // The cast requires rootView to be a MaterialCardView; any other root type fails here with
      // ClassCastException.
      return new CarviewCategoriasBinding((MaterialCardView) rootView, imgCategoria,
          lblNcategoria);
    }
    // Example: if only lbl_ncategoria is absent, the first lookup succeeds, id still holds
    // R.id.lbl_ncategoria at the break, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
