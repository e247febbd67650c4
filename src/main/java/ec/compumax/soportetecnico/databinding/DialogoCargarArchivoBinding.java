/*
 * Holds typed references to the six id'd views of the dialogo_cargar_archivo layout, whose root is
 * a MaterialCardView. inflate(inflater) delegates to the three-argument inflate, which inflates
 * the layout and hands the root to bind. bind either returns a fully populated binding or throws,
 * so every public field of a returned instance is non-null. The fields are final and set once, so
 * a binding stays tied to one inflated view tree.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class DialogoCargarArchivoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the card type so callers need no
   * cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final MaterialButton btnEnviar;

  @NonNull
  public final ImageView imgImagen;

  @NonNull
  public final TextView lblNarchivo;

  @NonNull
  public final LinearLayout llArchivo;

  @NonNull
  public final EditText txtMensaje;

  private DialogoCargarArchivoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancelar, @NonNull MaterialButton btnEnviar,
      @NonNull ImageView imgImagen, @NonNull TextView lblNarchivo, @NonNull LinearLayout llArchivo,
      @NonNull EditText txtMensaje) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnEnviar = btnEnviar;
    this.imgImagen = imgImagen;
    this.lblNarchivo = lblNarchivo;
    this.llArchivo = llArchivo;
    this.txtMensaje = txtMensaje;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoCargarArchivoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoCargarArchivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_cargar_archivo, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoCargarArchivoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id still holding the id not found. For example, if ll_archivo is absent, btn_cancelar
    // through lbl_narchivo succeed, the break fires at ll_archivo, and txt_mensaje is never
    // searched.
    missingId: {
      id = R.id.btn_cancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_enviar;
      MaterialButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.img_imagen;
      ImageView imgImagen = ViewBindings.findChildViewById(rootView, id);
      if (imgImagen == null) {
        break missingId;
      }

      id = R.id.lbl_narchivo;
      TextView lblNarchivo = ViewBindings.findChildViewById(rootView, id);
      if (lblNarchivo == null) {
        break missingId;
      }

      id = R.id.ll_archivo;
      LinearLayout llArchivo = ViewBindings.findChildViewById(rootView, id);
      if (llArchivo == null) {
        break missingId;
      }

      id = R.id.txt_mensaje;
      EditText txtMensaje = ViewBindings.findChildViewById(rootView, id);
      if (txtMensaje == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast assumes the layout's root is a
      // MaterialCardView.
      return new DialogoCargarArchivoBinding((MaterialCardView) rootView, btnCancelar, btnEnviar,
          imgImagen, lblNarchivo, llArchivo, txtMensaje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind, and the message
    // carries the resolved resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
