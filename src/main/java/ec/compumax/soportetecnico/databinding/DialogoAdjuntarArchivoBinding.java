/*
 * Binds the dialogo_adjuntar_archivo layout. inflate builds a ConstraintLayout tree and bind looks
 * up two MaterialButtons, a TextView and a LinearLayout under it, in that order, before
 * constructing the holder. The ids btn_aceptar, btn_cancelar and lbl_narchivo also occur in other
 * layouts, but each lookup searches only under the given root, so they do not clash. Any missing
 * view results in a NullPointerException naming its id, and no holder is returned.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ec.compumax.soportetecnico.R;

public final class DialogoAdjuntarArchivoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAceptar;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final TextView lblNarchivo;

  @NonNull
  public final LinearLayout llVerArchivo;

  /**
   * Private, so a holder is only made by bind once all four views are found. The two
   * MaterialButton parameters sit next to each other, so keep their order in step with the call in
   * bind.
   */
  private DialogoAdjuntarArchivoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAceptar, @NonNull MaterialButton btnCancelar,
      @NonNull TextView lblNarchivo, @NonNull LinearLayout llVerArchivo) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.lblNarchivo = lblNarchivo;
    this.llVerArchivo = llVerArchivo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoAdjuntarArchivoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoAdjuntarArchivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialogo_adjuntar_archivo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoAdjuntarArchivoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The first failing lookup ends the block. For example, with btn_cancelar and ll_verArchivo
      // both absent, id is R.id.btn_cancelar when the error is built.
      id = R.id.btn_aceptar;
      MaterialButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.lbl_narchivo;
      TextView lblNarchivo = ViewBindings.findChildViewById(rootView, id);
      if (lblNarchivo == null) {
        break missingId;
      }

      // The id is ll_verArchivo while the field is llVerArchivo, so a search for the field name
      // will not find this id in the layout.
      id = R.id.ll_verArchivo;
      LinearLayout llVerArchivo = ViewBindings.findChildViewById(rootView, id);
      if (llVerArchivo == null) {
        break missingId;
      }

      // Reached only with all four views present. rootView must be a ConstraintLayout, or the cast
      // throws.
      return new DialogoAdjuntarArchivoBinding((ConstraintLayout) rootView, btnAceptar, btnCancelar,
          lblNarchivo, llVerArchivo);
    }
    // The message combines a fixed prefix with the package:id/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
