/*
 * Collects the views of the activity_licencias layout into final fields. These are two
 * MaterialButtons, an extended FAB, three check boxes, two labels, seven LinearLayout containers,
 * two Lottie animations, a RecyclerView, a Spinner and two text inputs. inflate builds the tree
 * and delegates to bind. bind resolves each child in a fixed sequence and stops at the first one
 * it cannot find, throwing with that id's name. Otherwise it passes every reference plus the root
 * to the private constructor. An instance only exists once every lookup has succeeded, so each
 * field is non-null, and none can be reassigned afterwards.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.R;

public final class ActivityLicenciasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialButton btnCliente;

  @NonNull
  public final ExtendedFloatingActionButton btnNuevo;

  @NonNull
  public final CheckBox cbCaducidad;

  @NonNull
  public final CheckBox cbCliente;

  @NonNull
  public final CheckBox cbLicencia;

  @NonNull
  public final TextView lblLoad;

  @NonNull
  public final TextView lblVacio;

  /**
   * The two numbered containers are required just like the named ones: if either id is removed
   * from the layout, bind throws.
   */
  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llCaduca;

  @NonNull
  public final LinearLayout llCargando;

  @NonNull
  public final LinearLayout llCliente;

  @NonNull
  public final LinearLayout llLicencia;

  @NonNull
  public final LinearLayout llVacio;

  @NonNull
  public final LottieAnimationView loadLottie;

  @NonNull
  public final RecyclerView rvLicencias;

  @NonNull
  public final Spinner spLicencias;

  /**
   * txtCliente is a plain EditText while txtDias below is a TextInputEditText. The layout must
   * declare matching widget types, or the assignment after lookup fails with ClassCastException.
   */
  @NonNull
  public final EditText txtCliente;

  @NonNull
  public final TextInputEditText txtDias;

  @NonNull
  public final LottieAnimationView vacioLottie;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ActivityLicenciasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialButton btnCliente,
      @NonNull ExtendedFloatingActionButton btnNuevo, @NonNull CheckBox cbCaducidad,
      @NonNull CheckBox cbCliente, @NonNull CheckBox cbLicencia, @NonNull TextView lblLoad,
      @NonNull TextView lblVacio, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout llCaduca,
      @NonNull LinearLayout llCargando, @NonNull LinearLayout llCliente,
      @NonNull LinearLayout llLicencia, @NonNull LinearLayout llVacio,
      @NonNull LottieAnimationView loadLottie, @NonNull RecyclerView rvLicencias,
      @NonNull Spinner spLicencias, @NonNull EditText txtCliente, @NonNull TextInputEditText txtDias,
      @NonNull LottieAnimationView vacioLottie) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.btnCliente = btnCliente;
    this.btnNuevo = btnNuevo;
    this.cbCaducidad = cbCaducidad;
    this.cbCliente = cbCliente;
    this.cbLicencia = cbLicencia;
    this.lblLoad = lblLoad;
    this.lblVacio = lblVacio;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.llCaduca = llCaduca;
    this.llCargando = llCargando;
    this.llCliente = llCliente;
    this.llLicencia = llLicencia;
    this.llVacio = llVacio;
    this.loadLottie = loadLottie;
    this.rvLicencias = rvLicencias;
    this.spLicencias = spLicencias;
    this.txtCliente = txtCliente;
    this.txtDias = txtDias;
    this.vacioLottie = vacioLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenciasBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: nothing is attached and the root's layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that the returned view is the layout root. Passing the
    // parent still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.activity_licencias, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenciasBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When control breaks out of the labeled block, it
    // therefore names the view that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first miss ends the search. For example, if both
      // ll_cargando and txt_dias were absent, only ll_cargando would be reported.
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

      id = R.id.btn_nuevo;
      // The lookup is generic, so a widget of the wrong type in the layout fails with
      // ClassCastException at this assignment rather than reaching the null check.
      ExtendedFloatingActionButton btnNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevo == null) {
        break missingId;
      }

      id = R.id.cb_caducidad;
      CheckBox cbCaducidad = ViewBindings.findChildViewById(rootView, id);
      if (cbCaducidad == null) {
        break missingId;
      }

      id = R.id.cb_cliente;
      CheckBox cbCliente = ViewBindings.findChildViewById(rootView, id);
      if (cbCliente == null) {
        break missingId;
      }

      id = R.id.cb_licencia;
      CheckBox cbLicencia = ViewBindings.findChildViewById(rootView, id);
      if (cbLicencia == null) {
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

      id = R.id.ll_caduca;
      LinearLayout llCaduca = ViewBindings.findChildViewById(rootView, id);
      if (llCaduca == null) {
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

      id = R.id.ll_licencia;
      LinearLayout llLicencia = ViewBindings.findChildViewById(rootView, id);
      if (llLicencia == null) {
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

      id = R.id.rv_licencias;
      RecyclerView rvLicencias = ViewBindings.findChildViewById(rootView, id);
      if (rvLicencias == null) {
        break missingId;
      }

      id = R.id.sp_licencias;
      Spinner spLicencias = ViewBindings.findChildViewById(rootView, id);
      if (spLicencias == null) {
        break missingId;
      }

      id = R.id.txt_cliente;
      EditText txtCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtCliente == null) {
        break missingId;
      }

      id = R.id.txt_dias;
      TextInputEditText txtDias = ViewBindings.findChildViewById(rootView, id);
      if (txtDias == null) {
        break missingId;
      }

      id = R.id.vacio_lottie;
      LottieAnimationView vacioLottie = ViewBindings.findChildViewById(rootView, id);
      if (vacioLottie == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // 21 children were found.
      return new ActivityLicenciasBinding((ConstraintLayout) rootView, btnBuscar, btnCliente,
          btnNuevo, cbCaducidad, cbCliente, cbLicencia, lblLoad, lblVacio, linearLayout8,
          linearLayout9, llCaduca, llCargando, llCliente, llLicencia, llVacio, loadLottie,
          rvLicencias, spLicencias, txtCliente, txtDias, vacioLottie);
    }
    // getResourceName gives the full name, such as package:id/sp_licencias. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so any handler for that type also
    // catches a broken layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
