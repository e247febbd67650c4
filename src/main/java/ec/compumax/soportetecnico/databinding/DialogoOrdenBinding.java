/*
 * Holds typed references to the views of the dialogo_orden layout: a ScrollView root, two
 * MaterialButtons, an ImageButton and nine TextViews. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each of the twelve children by ID and hands them to the private constructor. The
 * fields are final, so a binding stays tied to the one view tree it was built from. A layout that
 * lacks any of the twelve IDs makes bind throw instead of returning a partial binding.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ec.compumax.soportetecnico.R;

public final class DialogoOrdenBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private, and callers reach it through getRoot, which
   * returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnEditar;

  @NonNull
  public final MaterialButton btnMapa;

  @NonNull
  public final ImageButton imgCerrar;

  @NonNull
  public final TextView lblDet;

  @NonNull
  public final TextView lblDir;

  @NonNull
  public final TextView lblEst;

  @NonNull
  public final TextView lblFeco;

  @NonNull
  public final TextView lblFecs;

  @NonNull
  public final TextView lblNombre;

  @NonNull
  public final TextView lblNtecnico;

  @NonNull
  public final TextView lblPro;

  @NonNull
  public final TextView lblTel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is null
   * once an instance exists.
   */
  private DialogoOrdenBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnEditar,
      @NonNull MaterialButton btnMapa, @NonNull ImageButton imgCerrar, @NonNull TextView lblDet,
      @NonNull TextView lblDir, @NonNull TextView lblEst, @NonNull TextView lblFeco,
      @NonNull TextView lblFecs, @NonNull TextView lblNombre, @NonNull TextView lblNtecnico,
      @NonNull TextView lblPro, @NonNull TextView lblTel) {
    this.rootView = rootView;
    this.btnEditar = btnEditar;
    this.btnMapa = btnMapa;
    this.imgCerrar = imgCerrar;
    this.lblDet = lblDet;
    this.lblDir = lblDir;
    this.lblEst = lblEst;
    this.lblFeco = lblFeco;
    this.lblFecs = lblFecs;
    this.lblNombre = lblNombre;
    this.lblNtecnico = lblNtecnico;
    this.lblPro = lblPro;
    this.lblTel = lblTel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoOrdenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_* attributes on the root element, so the
    // root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoOrdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets it build layout parameters
    // for the root. Attaching by hand below means bind receives the layout's own ScrollView root;
    // inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.dialogo_orden, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoOrdenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the first one in this
      // sequence is the one reported.
      id = R.id.btn_editar;
      MaterialButton btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.btn_mapa;
      MaterialButton btnMapa = ViewBindings.findChildViewById(rootView, id);
      if (btnMapa == null) {
        break missingId;
      }

      id = R.id.img_cerrar;
      ImageButton imgCerrar = ViewBindings.findChildViewById(rootView, id);
      if (imgCerrar == null) {
        break missingId;
      }

      id = R.id.lbl_det;
      TextView lblDet = ViewBindings.findChildViewById(rootView, id);
      if (lblDet == null) {
        break missingId;
      }

      id = R.id.lbl_dir;
      TextView lblDir = ViewBindings.findChildViewById(rootView, id);
      if (lblDir == null) {
        break missingId;
      }

      id = R.id.lbl_est;
      TextView lblEst = ViewBindings.findChildViewById(rootView, id);
      if (lblEst == null) {
        break missingId;
      }

      id = R.id.lbl_feco;
      TextView lblFeco = ViewBindings.findChildViewById(rootView, id);
      if (lblFeco == null) {
        break missingId;
      }

      id = R.id.lbl_fecs;
      TextView lblFecs = ViewBindings.findChildViewById(rootView, id);
      if (lblFecs == null) {
        break missingId;
      }

      id = R.id.lbl_nombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
        break missingId;
      }

      id = R.id.lbl_ntecnico;
      TextView lblNtecnico = ViewBindings.findChildViewById(rootView, id);
      if (lblNtecnico == null) {
        break missingId;
      }

      id = R.id.lbl_pro;
      TextView lblPro = ViewBindings.findChildViewById(rootView, id);
      if (lblPro == null) {
        break missingId;
      }

      id = R.id.lbl_tel;
      TextView lblTel = ViewBindings.findChildViewById(rootView, id);
      if (lblTel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView, even after all
      // twelve children were found.
      return new DialogoOrdenBinding((ScrollView) rootView, btnEditar, btnMapa, imgCerrar, lblDet,
          lblDir, lblEst, lblFeco, lblFecs, lblNombre, lblNtecnico, lblPro, lblTel);
    }
    // For example, if lbl_est is absent, the break at that lookup leaves id equal to R.id.lbl_est.
    // getResourceName then gives a name of the form package:id/lbl_est, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
