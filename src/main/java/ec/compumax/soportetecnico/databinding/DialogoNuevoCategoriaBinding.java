/*
 * Collects the eight id'd views of the dialogo_nuevo_categoria layout, rooted in a
 * ConstraintLayout, into final non-null fields. There are two MaterialButtons, five RadioButtons
 * and one EditText. Either inflate method inflates the layout and passes its root to bind. bind
 * also accepts a root inflated by other means. It checks every id in sequence and either throws on
 * the first absent view or returns the binding through the private constructor, so a caller never
 * sees a partly filled instance.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ec.compumax.soportetecnico.R;

public final class DialogoNuevoCategoriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAceptar;

  @NonNull
  public final MaterialButton btnCancelar;

  /**
   * Each radio button is a separate field; the binding records no grouping or checked state, so
   * finding the selected option means querying the fields themselves.
   */
  @NonNull
  public final RadioButton rbCinco;

  @NonNull
  public final RadioButton rbCuatro;

  @NonNull
  public final RadioButton rbDos;

  @NonNull
  public final RadioButton rbTres;

  @NonNull
  public final RadioButton rbUno;

  @NonNull
  public final EditText txtNcategoria;

  private DialogoNuevoCategoriaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAceptar, @NonNull MaterialButton btnCancelar,
      @NonNull RadioButton rbCinco, @NonNull RadioButton rbCuatro, @NonNull RadioButton rbDos,
      @NonNull RadioButton rbTres, @NonNull RadioButton rbUno, @NonNull EditText txtNcategoria) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.rbCinco = rbCinco;
    this.rbCuatro = rbCuatro;
    this.rbDos = rbDos;
    this.rbTres = rbTres;
    this.rbUno = rbUno;
    this.txtNcategoria = txtNcategoria;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoNuevoCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root must be added to a window or view by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoNuevoCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent then adds the root to parent, which must
    // be non-null for that call.
    View root = inflater.inflate(R.layout.dialogo_nuevo_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoNuevoCategoriaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in this order: btn_aceptar, btn_cancelar, rb_cinco, rb_cuatro, rb_dos,
    // rb_tres, rb_uno, txt_ncategoria. If rb_dos and txt_ncategoria were both absent, only rb_dos
    // is reported, because the break at rb_dos skips the rest.
    missingId: {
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

      id = R.id.rb_cinco;
      RadioButton rbCinco = ViewBindings.findChildViewById(rootView, id);
      if (rbCinco == null) {
        break missingId;
      }

      id = R.id.rb_cuatro;
      RadioButton rbCuatro = ViewBindings.findChildViewById(rootView, id);
      if (rbCuatro == null) {
        break missingId;
      }

      id = R.id.rb_dos;
      RadioButton rbDos = ViewBindings.findChildViewById(rootView, id);
      if (rbDos == null) {
        break missingId;
      }

      id = R.id.rb_tres;
      RadioButton rbTres = ViewBindings.findChildViewById(rootView, id);
      if (rbTres == null) {
        break missingId;
      }

      id = R.id.rb_uno;
      RadioButton rbUno = ViewBindings.findChildViewById(rootView, id);
      if (rbUno == null) {
        break missingId;
      }

      id = R.id.txt_ncategoria;
      EditText txtNcategoria = ViewBindings.findChildViewById(rootView, id);
      if (txtNcategoria == null) {
        break missingId;
      }

      // Reached only with all eight views found; the cast requires a ConstraintLayout root.
      return new DialogoNuevoCategoriaBinding((ConstraintLayout) rootView, btnAceptar, btnCancelar,
          rbCinco, rbCuatro, rbDos, rbTres, rbUno, txtNcategoria);
    }
    // Converts the failing id into its resource name for the exception text, so the message names
    // the view by id rather than by raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
