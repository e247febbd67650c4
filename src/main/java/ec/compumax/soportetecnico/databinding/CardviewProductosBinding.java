/*
 * Caches the four TextViews of the cardview_productos layout under a MaterialCardView root.
 * inflate builds the tree and delegates to bind; bind walks the IDs in a fixed order and throws a
 * NullPointerException naming the first absent one before any instance exists.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class CardviewProductosBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView lblCodigo;

    @NonNull
    public final TextView lblNombre;

    @NonNull
    public final TextView lblPrecio;

    @NonNull
    public final TextView lblStock;

    /**
     * Reached only from bind, once all four lookups have returned views.
     */
    private CardviewProductosBinding(@NonNull MaterialCardView rootView, @NonNull TextView lblCodigo,
            @NonNull TextView lblNombre, @NonNull TextView lblPrecio, @NonNull TextView lblStock) {
        this.rootView = rootView;
        this.lblCodigo = lblCodigo;
        this.lblNombre = lblNombre;
        this.lblPrecio = lblPrecio;
        this.lblStock = lblStock;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewProductosBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no container layout
        // parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewProductosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the card itself; attaching, if asked for,
        // happens on the next line.
        View root = inflater.inflate(R.layout.cardview_productos, parent, false);
        // A true flag needs a non-null parent, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewProductosBinding bind(@NonNull View rootView) {
        int id = R.id.lbl_codigo;
        // A view with this ID that is not a TextView throws ClassCastException at this assignment
        // rather than a NullPointerException.
        TextView lblCodigo = ViewBindings.findChildViewById(rootView, id);
        if (lblCodigo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_nombre;
        TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
        if (lblNombre == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_precio;
        TextView lblPrecio = ViewBindings.findChildViewById(rootView, id);
        if (lblPrecio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_stock;
        TextView lblStock = ViewBindings.findChildViewById(rootView, id);
        if (lblStock == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException when the layout's top element is not a MaterialCardView.
        return new CardviewProductosBinding((MaterialCardView) rootView, lblCodigo, lblNombre, lblPrecio, lblStock);
    }
}
