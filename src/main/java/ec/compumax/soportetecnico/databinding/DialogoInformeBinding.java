/*
 * Maps the six id'd views of the dialogo_informe layout, rooted in a ConstraintLayout, to final
 * fields. The set is two MaterialButtons, two TextInputLayouts and two TextInputEditTexts. inflate
 * inflates the layout and passes its root to bind. bind walks the ids in order, throws with the
 * name of the first one not found, and otherwise returns the binding. Unlike the card-rooted
 * dialogs, getRoot here returns the ConstraintLayout.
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
import com.google.android.material.textfield.TextInputLayout;

import ec.compumax.soportetecnico.R;

public final class DialogoInformeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the concrete layout type without a cast by the
   * caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final MaterialButton btnGuardar;

  /**
   * These two fields keep the ids textInputLayout and textInputLayout2 as written, while
   * snake-case ids such as txt_informe map to camel case as txtInforme.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputEditText txtInforme;

  @NonNull
  public final TextInputEditText txtValor;

  private DialogoInformeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelar, @NonNull MaterialButton btnGuardar,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputEditText txtInforme, @NonNull TextInputEditText txtValor) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnGuardar = btnGuardar;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.txtInforme = txtInforme;
    this.txtValor = txtValor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoInformeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoInformeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false only lets the inflater take layout params from
    // it; attachment happens solely through addView below.
    View root = inflater.inflate(R.layout.dialogo_informe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoInformeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btn_cancelar, btn_guardar, textInputLayout, textInputLayout2, txt_informe,
    // txt_valor; a missing textInputLayout2 leaves id equal to R.id.textInputLayout2 when the
    // break exits.
    missingId: {
      id = R.id.btn_cancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_guardar;
      MaterialButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_informe;
      TextInputEditText txtInforme = ViewBindings.findChildViewById(rootView, id);
      if (txtInforme == null) {
        break missingId;
      }

      id = R.id.txt_valor;
      TextInputEditText txtValor = ViewBindings.findChildViewById(rootView, id);
      if (txtValor == null) {
        break missingId;
      }

      // Built only when every lookup returned a view; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new DialogoInformeBinding((ConstraintLayout) rootView, btnCancelar, btnGuardar,
          textInputLayout, textInputLayout2, txtInforme, txtValor);
    }
    // Yields the full name, e.g. ec.compumax.soportetecnico:id/txt_valor, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
