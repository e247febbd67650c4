/*
 * Gives typed access to the fragment_categorias layout, a FrameLayout root with one RecyclerView.
 * Inflation and direct binding both end in bind, which requires the rv_categoria child and throws
 * a NullPointerException without it.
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

public final class FragmentCategoriasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategoria;

  private FragmentCategoriasBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCategoria) {
    this.rootView = rootView;
    this.rvCategoria = rvCategoria;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root without attaching it.
    // Attaching by hand keeps the returned view equal to the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_categorias, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single required child, so rv_categoria is the only ID this block can report when
    // it breaks.
    missingId: {
      id = R.id.rv_categoria;
      RecyclerView rvCategoria = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoria == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a view of any other type throws ClassCastException here.
      return new FragmentCategoriasBinding((FrameLayout) rootView, rvCategoria);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
