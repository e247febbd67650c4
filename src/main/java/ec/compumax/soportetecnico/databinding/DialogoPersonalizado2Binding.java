/*
 * Binds the dialogo_personalizado2 layout, a FrameLayout root holding two FloatingActionButtons
 * and two TextViews, and exposes them as final fields. The inflate overloads build the view tree
 * and pass its root to bind. bind finds the four children by ID and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ec.compumax.soportetecnico.R;

public final class DialogoPersonalizado2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnDialog;

  @NonNull
  public final FloatingActionButton btnNo;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView titulo;

  private DialogoPersonalizado2Binding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnDialog, @NonNull FloatingActionButton btnNo,
      @NonNull TextView textDialog, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.btnNo = btnNo;
    this.textDialog = textDialog;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoPersonalizado2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoPersonalizado2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned view is the layout's FrameLayout, which
    // bind casts. Inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.dialogo_personalizado2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoPersonalizado2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and reaches the error path with id set to
    // the lookup that returned null. For example, a missing btn_no leaves id equal to R.id.btn_no.
    missingId: {
      id = R.id.btn_dialog;
      FloatingActionButton btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.btn_no;
      FloatingActionButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all four
      // children were found.
      return new DialogoPersonalizado2Binding((FrameLayout) rootView, btnDialog, btnNo, textDialog,
          titulo);
    }
    // Converts the numeric ID into its package:id/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
