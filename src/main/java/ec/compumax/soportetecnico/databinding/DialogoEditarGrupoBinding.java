/*
 * Exposes the five id'd views of the dialogo_editar_grupo layout as final fields under a
 * MaterialCardView root. Instances come only through bind, reached directly or via either inflate
 * method. bind searches the children in a fixed order and stops at the first one that is absent. A
 * returned binding therefore always has every field set.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class DialogoEditarGrupoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final MaterialButton btnGuardar;

  @NonNull
  public final ImageView imgGrupo;

  @NonNull
  public final ProgressBar pbCargar;

  @NonNull
  public final EditText txtNgrupo;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private DialogoEditarGrupoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancelar, @NonNull MaterialButton btnGuardar,
      @NonNull ImageView imgGrupo, @NonNull ProgressBar pbCargar, @NonNull EditText txtNgrupo) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnGuardar = btnGuardar;
    this.imgGrupo = imgGrupo;
    this.pbCargar = pbCargar;
    this.txtNgrupo = txtNgrupo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoEditarGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated card is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoEditarGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_editar_grupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoEditarGrupoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_cancelar, btn_guardar, img_grupo, pb_cargar, txt_ngrupo; if pb_cargar is
    // missing, id still equals R.id.pb_cargar when the break lands below, and txt_ngrupo is not
    // searched.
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

      id = R.id.img_grupo;
      ImageView imgGrupo = ViewBindings.findChildViewById(rootView, id);
      if (imgGrupo == null) {
        break missingId;
      }

      id = R.id.pb_cargar;
      ProgressBar pbCargar = ViewBindings.findChildViewById(rootView, id);
      if (pbCargar == null) {
        break missingId;
      }

      id = R.id.txt_ngrupo;
      EditText txtNgrupo = ViewBindings.findChildViewById(rootView, id);
      if (txtNgrupo == null) {
        break missingId;
      }

      // The root cast runs only after all five children were found.
      return new DialogoEditarGrupoBinding((MaterialCardView) rootView, btnCancelar, btnGuardar,
          imgGrupo, pbCargar, txtNgrupo);
    }
    // Resolves the int id to its resource name so the exception identifies the view by its id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
