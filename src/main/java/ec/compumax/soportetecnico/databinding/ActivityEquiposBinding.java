/*
 * Binds the activity_equipos layout, rooted in a ConstraintLayout, to seventeen typed final
 * fields. They are two MaterialButtons, two CheckBoxes, two TextViews, six LinearLayouts, two
 * LottieAnimationViews, a RecyclerView, a Spinner and an EditText. inflate produces the tree from
 * the layout and gives its root to bind. bind resolves every ID beneath that root and only then
 * builds the instance. All fields are final and set once, so the binding always refers to the tree
 * it was created from, and a rebuilt layout needs a new binding.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ec.compumax.soportetecnico.R;

/**
 * 
 * Clase autogenerada.
 * 
 * Uso de la clase:
 * 
 * Se debe declar la variable
 * ActivityEquiposBinding binding;
 * 
 * y en el create de la pantalla se debe inicializar:
 * 
 * binding = ActivityEquiposBinding.inflate(LayoutInflater);
 * setContentView(binding.getRoot());
 * 
 * La clase incluira todos los componentes de la pantalla por su ID para acceder
 * a ellos utilizar:
 * 
 * binding.ID;
 * 
 */
public final class ActivityEquiposBinding implements ViewBinding {
  /**
   * The ConstraintLayout that was passed to bind; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below holds the view found under the matching ID, such as btn_buscar for
   * btnBuscar, load_lottie for loadLottie, or linearLayout8 as written; none can be null on an
   * instance.
   */
  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialButton btnCliente;

  @NonNull
  public final CheckBox cbCliente;

  @NonNull
  public final CheckBox cbTequipo;

  @NonNull
  public final TextView lblLoad;

  @NonNull
  public final TextView lblVacio;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llCargando;

  @NonNull
  public final LinearLayout llCliente;

  @NonNull
  public final LinearLayout llTequipo;

  @NonNull
  public final LinearLayout llVacio;

  @NonNull
  public final LottieAnimationView loadLottie;

  @NonNull
  public final RecyclerView rvEquipos;

  @NonNull
  public final Spinner spTequipo;

  @NonNull
  public final EditText txtCliente;

  @NonNull
  public final LottieAnimationView vacioLottie;

  /**
   * Private, so the only caller is bind, which passes views it has already checked; the
   * constructor just stores them.
   */
  private ActivityEquiposBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialButton btnCliente,
      @NonNull CheckBox cbCliente, @NonNull CheckBox cbTequipo, @NonNull TextView lblLoad,
      @NonNull TextView lblVacio, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout llCargando,
      @NonNull LinearLayout llCliente, @NonNull LinearLayout llTequipo,
      @NonNull LinearLayout llVacio, @NonNull LottieAnimationView loadLottie,
      @NonNull RecyclerView rvEquipos, @NonNull Spinner spTequipo, @NonNull EditText txtCliente,
      @NonNull LottieAnimationView vacioLottie) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.btnCliente = btnCliente;
    this.cbCliente = cbCliente;
    this.cbTequipo = cbTequipo;
    this.lblLoad = lblLoad;
    this.lblVacio = lblVacio;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.llCargando = llCargando;
    this.llCliente = llCliente;
    this.llTequipo = llTequipo;
    this.llVacio = llVacio;
    this.loadLottie = loadLottie;
    this.rvEquipos = rvEquipos;
    this.spTequipo = spTequipo;
    this.txtCliente = txtCliente;
    this.vacioLottie = vacioLottie;
  }

  /**
   * Returns the ConstraintLayout root with its own type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root keeps no layout parameters from a container.
   */
  @NonNull
  public static ActivityEquiposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquiposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root instead of parent, while
    // parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_equipos, parent, false);
    // parent must be non-null when attachToParent is true; the root is added to it before binding,
    // and getRoot returns that same view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves seventeen IDs in a fixed order, from btn_buscar to vacio_lottie. A layout that lacks
   * several views reports only the earliest one in this order, and restoring that view lets bind
   * reach the next check.
   */
  @NonNull
  public static ActivityEquiposBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView and yields null when none has the ID,
      // which the check after each lookup tests; id holds the ID being sought at that moment.
      id = R.id.btn_buscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btn_cliente;
      MaterialButton btnCliente = ViewBindings.findChildViewById(rootView, id);
      if (btnCliente == null) {
        break missingId;
      }

      id = R.id.cb_cliente;
      CheckBox cbCliente = ViewBindings.findChildViewById(rootView, id);
      if (cbCliente == null) {
        break missingId;
      }

      id = R.id.cb_tequipo;
      CheckBox cbTequipo = ViewBindings.findChildViewById(rootView, id);
      if (cbTequipo == null) {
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

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.ll_cargando;
      LinearLayout llCargando = ViewBindings.findChildViewById(rootView, id);
      if (llCargando == null) {
        break missingId;
      }

      id = R.id.ll_cliente;
      LinearLayout llCliente = ViewBindings.findChildViewById(rootView, id);
      if (llCliente == null) {
        break missingId;
      }

      id = R.id.ll_tequipo;
      LinearLayout llTequipo = ViewBindings.findChildViewById(rootView, id);
      if (llTequipo == null) {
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

      id = R.id.rv_equipos;
      RecyclerView rvEquipos = ViewBindings.findChildViewById(rootView, id);
      if (rvEquipos == null) {
        break missingId;
      }

      id = R.id.sp_tequipo;
      Spinner spTequipo = ViewBindings.findChildViewById(rootView, id);
      if (spTequipo == null) {
        break missingId;
      }

      id = R.id.txt_cliente;
      EditText txtCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtCliente == null) {
        break missingId;
      }

      id = R.id.vacio_lottie;
      LottieAnimationView vacioLottie = ViewBindings.findChildViewById(rootView, id);
      if (vacioLottie == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds; a root of any other
      // type throws ClassCastException here instead of the missing-view error.
      return new ActivityEquiposBinding((ConstraintLayout) rootView, btnBuscar, btnCliente,
          cbCliente, cbTequipo, lblLoad, lblVacio, linearLayout8, linearLayout9, llCargando,
          llCliente, llTequipo, llVacio, loadLottie, rvEquipos, spTequipo, txtCliente, vacioLottie);
    }
    // For example, if btn_buscar through linearLayout9 are found but ll_cargando is not, id holds
    // R.id.ll_cargando and getResourceName gives a name of the form package:id/entry ending in
    // id/ll_cargando.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
