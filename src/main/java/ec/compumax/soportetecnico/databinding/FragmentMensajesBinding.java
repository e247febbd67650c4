/*
 * Gives typed access to the fragment_mensajes layout, a FrameLayout root holding one RecyclerView.
 * Both inflate overloads delegate to bind, which looks up rv_mensajes below the root. bind returns
 * the binding only when that child exists and otherwise throws a NullPointerException naming it.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ec.compumax.soportetecnico.R;

public final class FragmentMensajesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMensajes;

  private FragmentMensajesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMensajes) {
    this.rootView = rootView;
    this.rvMensajes = rvMensajes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMensajesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMensajesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so the result is the layout's FrameLayout root rather
    // than the parent. This matters because bind casts that root.
    View root = inflater.inflate(R.layout.fragment_mensajes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMensajesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only rv_mensajes required, a break here always means that ID is the one named in the
    // exception.
    missingId: {
      id = R.id.rv_mensajes;
      RecyclerView rvMensajes = ViewBindings.findChildViewById(rootView, id);
      if (rvMensajes == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new FragmentMensajesBinding((FrameLayout) rootView, rvMensajes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
