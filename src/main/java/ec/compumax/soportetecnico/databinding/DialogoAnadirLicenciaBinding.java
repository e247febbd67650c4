/*
 * Binds the dialogo_anadir_licencia layout. inflate builds a ConstraintLayout tree and hands it to
 * bind, which finds the two MaterialButtons and the TextInputEditText by id and keeps them in
 * final fields. Callers read the text field and attach listeners to the buttons through those
 * fields. When any view is missing, bind throws instead of returning a partial holder.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.R;

public final class DialogoAnadirLicenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAceptar;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final TextInputEditText txtLicencia;

  /**
   * Private, so only bind builds a holder, after all three lookups succeed. The two MaterialButton
   * parameters must keep the order used in bind.
   */
  private DialogoAnadirLicenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAceptar, @NonNull MaterialButton btnCancelar,
      @NonNull TextInputEditText txtLicencia) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.txtLicencia = txtLicencia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoAnadirLicenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoAnadirLicenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogo_anadir_licencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoAnadirLicenciaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run btn_aceptar, btn_cancelar, txt_licencia, and the search covers only
      // descendants of rootView. If btn_aceptar is missing, the later two are never looked up.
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

      id = R.id.txt_licencia;
      // The found view is cast to TextInputEditText on assignment, so a plain EditText under this
      // id throws ClassCastException rather than counting as missing.
      TextInputEditText txtLicencia = ViewBindings.findChildViewById(rootView, id);
      if (txtLicencia == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type throws here.
      return new DialogoAnadirLicenciaBinding((ConstraintLayout) rootView, btnAceptar, btnCancelar,
          txtLicencia);
    }
    // getResourceName turns the last id tried into a package:id/entry name, which is appended to
    // the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
