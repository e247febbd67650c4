/*
 * Gives typed access to the views of the activity_personal layout. The inflate methods build the
 * view tree and hand its root to bind. bind finds the image, the linear layout and the recycler
 * view by id and wraps them, with the root, in one immutable object. Callers show getRoot on
 * screen and reach the children through the public fields.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ec.compumax.soportetecnico.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPersonal;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView rvPersonal;

  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPersonal, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView rvPersonal) {
    this.rootView = rootView;
    this.imgPersonal = imgPersonal;
    this.linearLayout5 = linearLayout5;
    this.rvPersonal = rvPersonal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters. The view is added
    // afterwards only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first
    // missing view in this order. For example, if img_personal is found but linearLayout5 is not,
    // the search stops there and the message names linearLayout5.
    missingId: {
      id = R.id.img_personal;
      ImageView imgPersonal = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonal == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.rv_personal;
      RecyclerView rvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonal == null) {
        break missingId;
      }

      // The root is cast directly, so a layout whose top view is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, imgPersonal, linearLayout5,
          rvPersonal);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
