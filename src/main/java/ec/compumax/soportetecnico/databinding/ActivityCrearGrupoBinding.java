/*
 * Binds activity_crear_grupo, whose root is a ConstraintLayout, to typed references for a button,
 * an image, a LinearLayout, a progress bar and an edit text. Either inflate overload inflates the
 * layout detached and hands the root to bind. bind looks up the five IDs in order and either
 * builds the binding or throws a NullPointerException naming the first ID it could not find.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ec.compumax.soportetecnico.R;

/**
 * Fields are final and set only by the private constructor, so any binding that exists has all
 * five views non-null.
 */
public final class ActivityCrearGrupoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCrear;

  @NonNull
  public final ImageView imgGrupo;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ProgressBar pbCargar;

  @NonNull
  public final EditText txtNgrupo;

  private ActivityCrearGrupoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCrear, @NonNull ImageView imgGrupo,
      @NonNull LinearLayout linearLayout5, @NonNull ProgressBar pbCargar,
      @NonNull EditText txtNgrupo) {
    this.rootView = rootView;
    this.btnCrear = btnCrear;
    this.imgGrupo = imgGrupo;
    this.linearLayout5 = linearLayout5;
    this.pbCargar = pbCargar;
    this.txtNgrupo = txtNgrupo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrearGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrearGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true the root is
    // added below instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_crear_grupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrearGrupoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the missing view's ID, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.btn_crear;
      MaterialButton btnCrear = ViewBindings.findChildViewById(rootView, id);
      if (btnCrear == null) {
        break missingId;
      }

      id = R.id.img_grupo;
      ImageView imgGrupo = ViewBindings.findChildViewById(rootView, id);
      if (imgGrupo == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityCrearGrupoBinding((ConstraintLayout) rootView, btnCrear, imgGrupo,
          linearLayout5, pbCargar, txtNgrupo);
    }
    // If pb_cargar is missing, for instance, the message ends with the resource name id/pb_cargar
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
