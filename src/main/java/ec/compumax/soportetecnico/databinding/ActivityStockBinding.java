/*
 * Gives typed access to the views of the activity_stock layout: two MaterialButtons, two check
 * boxes, a card, an image, two LinearLayouts with their labels and Lottie animations, a recycler
 * view and a text input field. inflate creates the tree, and bind fills fifteen fields, fourteen
 * by id and clStock as the root itself. bind fails on the first id it cannot find. The resulting
 * object never changes, and getRoot and clStock return the same ConstraintLayout.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.R;

/**
 * Every public field is final and marked non-null. An instance is built only after all fourteen id
 * lookups in bind succeed, so no field of a built object is null.
 */
public final class ActivityStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialButton btnGenerar;

  @NonNull
  public final CheckBox cbStock;

  @NonNull
  public final CheckBox cbTodos;

  /**
   * Alias of rootView rather than a separate child view; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout clStock;

  @NonNull
  public final MaterialCardView cvCodigoqr;

  @NonNull
  public final ImageView imgSalida;

  @NonNull
  public final TextView lblLoad;

  @NonNull
  public final TextView lblVacio;

  @NonNull
  public final LinearLayout llCargando;

  @NonNull
  public final LinearLayout llVacio;

  @NonNull
  public final LottieAnimationView loadLottie;

  @NonNull
  public final RecyclerView rvProductos;

  @NonNull
  public final TextInputEditText txtProducto;

  @NonNull
  public final LottieAnimationView vacioLottie;

  /**
   * Private so that instances come only from bind, which has already found every argument. Several
   * parameters share a type (two MaterialButtons, two CheckBoxes, two TextViews, two
   * LinearLayouts, two LottieAnimationViews), so swapped arguments would still compile.
   */
  private ActivityStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialButton btnGenerar,
      @NonNull CheckBox cbStock, @NonNull CheckBox cbTodos, @NonNull ConstraintLayout clStock,
      @NonNull MaterialCardView cvCodigoqr, @NonNull ImageView imgSalida, @NonNull TextView lblLoad,
      @NonNull TextView lblVacio, @NonNull LinearLayout llCargando, @NonNull LinearLayout llVacio,
      @NonNull LottieAnimationView loadLottie, @NonNull RecyclerView rvProductos,
      @NonNull TextInputEditText txtProducto, @NonNull LottieAnimationView vacioLottie) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.btnGenerar = btnGenerar;
    this.cbStock = cbStock;
    this.cbTodos = cbTodos;
    this.clStock = clStock;
    this.cvCodigoqr = cvCodigoqr;
    this.imgSalida = imgSalida;
    this.lblLoad = lblLoad;
    this.lblVacio = lblVacio;
    this.llCargando = llCargando;
    this.llVacio = llVacio;
    this.loadLottie = loadLottie;
    this.rvProductos = rvProductos;
    this.txtProducto = txtProducto;
    this.vacioLottie = vacioLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the layout's own root. When a parent is given,
    // it supplies only the layout parameters; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is updated before each one, so the exception names
      // the first missing view. For example, a layout missing both cb_todos and lbl_vacio reports
      // cb_todos, because the search breaks before reaching lbl_vacio.
      id = R.id.btn_buscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btn_generar;
      MaterialButton btnGenerar = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerar == null) {
        break missingId;
      }

      id = R.id.cb_stock;
      CheckBox cbStock = ViewBindings.findChildViewById(rootView, id);
      if (cbStock == null) {
        break missingId;
      }

      id = R.id.cb_todos;
      CheckBox cbTodos = ViewBindings.findChildViewById(rootView, id);
      if (cbTodos == null) {
        break missingId;
      }

      // This cast sits after four lookups. A wrong root type is only reported as a
      // ClassCastException if btn_buscar, btn_generar, cb_stock and cb_todos are all found first;
      // otherwise the missing-id exception wins.
      ConstraintLayout clStock = (ConstraintLayout) rootView;

      id = R.id.cv_codigoqr;
      MaterialCardView cvCodigoqr = ViewBindings.findChildViewById(rootView, id);
      if (cvCodigoqr == null) {
        break missingId;
      }

      id = R.id.img_salida;
      ImageView imgSalida = ViewBindings.findChildViewById(rootView, id);
      if (imgSalida == null) {
        break missingId;
      }

      id = R.id.lbl_load;
      TextView lblLoad = ViewBindings.findChildViewById(rootView, id);
      if (lblLoad == null) {
        break missingId;
      }

      id = R.id.lbl_vacio;
      TextView lblVacio = ViewBindings.findChildViewById(rootView, id);
      if (lblVacio == null) {
        break missingId;
      }

      id = R.id.ll_cargando;
      LinearLayout llCargando = ViewBindings.findChildViewById(rootView, id);
      if (llCargando == null) {
        break missingId;
      }

      id = R.id.ll_vacio;
      LinearLayout llVacio = ViewBindings.findChildViewById(rootView, id);
      if (llVacio == null) {
        break missingId;
      }

      id = R.id.load_lottie;
      LottieAnimationView loadLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadLottie == null) {
        break missingId;
      }

      id = R.id.rv_productos;
      RecyclerView rvProductos = ViewBindings.findChildViewById(rootView, id);
      if (rvProductos == null) {
        break missingId;
      }

      id = R.id.txt_producto;
      TextInputEditText txtProducto = ViewBindings.findChildViewById(rootView, id);
      if (txtProducto == null) {
        break missingId;
      }

      // Last lookup; reaching it means the thirteen earlier ids all resolved.
      id = R.id.vacio_lottie;
      LottieAnimationView vacioLottie = ViewBindings.findChildViewById(rootView, id);
      if (vacioLottie == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same reference already held in
      // clStock, so both arguments name one view.
      return new ActivityStockBinding((ConstraintLayout) rootView, btnBuscar, btnGenerar, cbStock,
          cbTodos, clStock, cvCodigoqr, imgSalida, lblLoad, lblVacio, llCargando, llVacio,
          loadLottie, rvProductos, txtProducto, vacioLottie);
    }
    // Only the break path reaches here, with id still holding the id that failed; getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
