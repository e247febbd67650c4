/*
 * Binds the activity_main layout, whose root is a ScrollView, to typed fields for a button, a text
 * label and two text inputs. bind reuses the root itself as the aclogin field instead of searching
 * for it. It then looks up the four remaining children in order and throws on the first missing
 * one. Both inflate overloads end in bind.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView: bind assigns it from the cast root, so getRoot and this field
   * always agree.
   */
  @NonNull
  public final ScrollView aclogin;

  @NonNull
  public final MaterialButton btningresar;

  @NonNull
  public final TextView lblolvide;

  @NonNull
  public final TextInputEditText txtcontra;

  @NonNull
  public final TextInputEditText txtusuario;

  /**
   * Private, so instances only come from bind after every required child was found.
   */
  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull ScrollView aclogin,
      @NonNull MaterialButton btningresar, @NonNull TextView lblolvide,
      @NonNull TextInputEditText txtcontra, @NonNull TextInputEditText txtusuario) {
    this.rootView = rootView;
    this.aclogin = aclogin;
    this.btningresar = btningresar;
    this.lblolvide = lblolvide;
    this.txtcontra = txtcontra;
    this.txtusuario = txtusuario;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ScrollView root is returned. The parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches descendants, not the view it
      // starts from. If the root is not a ScrollView, this cast throws ClassCastException before
      // any lookup.
      ScrollView aclogin = (ScrollView) rootView;

      // id is set before each lookup so that a break leaves the missing id in place for the
      // message below.
      id = R.id.btningresar;
      MaterialButton btningresar = ViewBindings.findChildViewById(rootView, id);
      if (btningresar == null) {
        break missingId;
      }

      id = R.id.lblolvide;
      TextView lblolvide = ViewBindings.findChildViewById(rootView, id);
      if (lblolvide == null) {
        break missingId;
      }

      id = R.id.txtcontra;
      TextInputEditText txtcontra = ViewBindings.findChildViewById(rootView, id);
      if (txtcontra == null) {
        break missingId;
      }

      id = R.id.txtusuario;
      TextInputEditText txtusuario = ViewBindings.findChildViewById(rootView, id);
      if (txtusuario == null) {
        break missingId;
      }

      return new ActivityMainBinding((ScrollView) rootView, aclogin, btningresar, lblolvide,
          txtcontra, txtusuario);
    }
    // Resolves the id to a name such as package:id/txtcontra and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
