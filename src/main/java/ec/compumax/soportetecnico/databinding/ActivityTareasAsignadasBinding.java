/*
 * Gives typed access to the views of the activity_tareas_asignadas layout, whose root is a
 * CoordinatorLayout rather than a ConstraintLayout. inflate creates the tree, and bind fills
 * twenty-seven public fields, twenty-six by id and content as the root itself, before building one
 * immutable holder. The views are an app bar and toolbar, three floating action buttons, two chip
 * groups, seven chips, four recycler views, a loading card, three labels, two LinearLayouts, a
 * ConstraintLayout and a Lottie animation. The lookups stop at the first absent id and throw with
 * its resource name, so every field of a built instance is set.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ec.compumax.soportetecnico.R;

/**
 * Holds nothing but view references, and nothing is cached or recomputed. Keeping an instance
 * reachable keeps the whole view tree reachable through rootView.
 */
public final class ActivityTareasAsignadasBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and bind casts the root to it. A root
   * of any other type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton btnNuevo;

  @NonNull
  public final FloatingActionButton btnNuevo1;

  @NonNull
  public final FloatingActionButton btnNuevo2;

  @NonNull
  public final Chip chipAsignadasEstado;

  @NonNull
  public final Chip chipEnproceso;

  @NonNull
  public final Chip chipEnprocesoEstado;

  @NonNull
  public final Chip chipFinalizada;

  @NonNull
  public final Chip chipFinalizadaEstado;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ChipGroup chipGroupEstado;

  @NonNull
  public final Chip chipPendiente;

  @NonNull
  public final Chip chipPendienteEstado;

  @NonNull
  public final ConstraintLayout clNuevatarea;

  /**
   * Not a separate child: bind assigns the cast root here, so content and rootView are the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final MaterialCardView cvLoading;

  @NonNull
  public final TextView lblPtitulo;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final TextView lblVacio;

  @NonNull
  public final LinearLayout llNuevo1;

  @NonNull
  public final LinearLayout llNuevo2;

  @NonNull
  public final RecyclerView rvTareasAsignadas;

  @NonNull
  public final RecyclerView rvTareasFinalizadas;

  @NonNull
  public final RecyclerView rvTareasPendientes;

  @NonNull
  public final RecyclerView rvTareasProceso;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final LottieAnimationView vacioLottie;

  /**
   * Parameters follow the field declaration order, and bind passes them by position. Seven are
   * Chips and four are RecyclerViews, so a swapped pair would compile and quietly bind the wrong
   * view; the field list, this signature and the call in bind must stay aligned.
   */
  private ActivityTareasAsignadasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton btnNuevo,
      @NonNull FloatingActionButton btnNuevo1, @NonNull FloatingActionButton btnNuevo2,
      @NonNull Chip chipAsignadasEstado, @NonNull Chip chipEnproceso,
      @NonNull Chip chipEnprocesoEstado, @NonNull Chip chipFinalizada,
      @NonNull Chip chipFinalizadaEstado, @NonNull ChipGroup chipGroup,
      @NonNull ChipGroup chipGroupEstado, @NonNull Chip chipPendiente,
      @NonNull Chip chipPendienteEstado, @NonNull ConstraintLayout clNuevatarea,
      @NonNull CoordinatorLayout content, @NonNull MaterialCardView cvLoading,
      @NonNull TextView lblPtitulo, @NonNull TextView lblTitulo, @NonNull TextView lblVacio,
      @NonNull LinearLayout llNuevo1, @NonNull LinearLayout llNuevo2,
      @NonNull RecyclerView rvTareasAsignadas, @NonNull RecyclerView rvTareasFinalizadas,
      @NonNull RecyclerView rvTareasPendientes, @NonNull RecyclerView rvTareasProceso,
      @NonNull MaterialToolbar topAppBar, @NonNull LottieAnimationView vacioLottie) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNuevo = btnNuevo;
    this.btnNuevo1 = btnNuevo1;
    this.btnNuevo2 = btnNuevo2;
    this.chipAsignadasEstado = chipAsignadasEstado;
    this.chipEnproceso = chipEnproceso;
    this.chipEnprocesoEstado = chipEnprocesoEstado;
    this.chipFinalizada = chipFinalizada;
    this.chipFinalizadaEstado = chipFinalizadaEstado;
    this.chipGroup = chipGroup;
    this.chipGroupEstado = chipGroupEstado;
    this.chipPendiente = chipPendiente;
    this.chipPendienteEstado = chipPendienteEstado;
    this.clNuevatarea = clNuevatarea;
    this.content = content;
    this.cvLoading = cvLoading;
    this.lblPtitulo = lblPtitulo;
    this.lblTitulo = lblTitulo;
    this.lblVacio = lblVacio;
    this.llNuevo1 = llNuevo1;
    this.llNuevo2 = llNuevo2;
    this.rvTareasAsignadas = rvTareasAsignadas;
    this.rvTareasFinalizadas = rvTareasFinalizadas;
    this.rvTareasPendientes = rvTareasPendientes;
    this.rvTareasProceso = rvTareasProceso;
    this.topAppBar = topAppBar;
    this.vacioLottie = vacioLottie;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTareasAsignadasBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTareasAsignadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root and not the parent. When a
    // parent is given, it only shapes the layout parameters. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tareas_asignadas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTareasAsignadasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw. id is
    // assigned before each search, so at that point it holds the id that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView, so views nested inside
      // other containers, such as a toolbar inside the app bar, are still found from the root.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_nuevo;
      FloatingActionButton btnNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevo == null) {
        break missingId;
      }

      id = R.id.btn_nuevo1;
      FloatingActionButton btnNuevo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevo1 == null) {
        break missingId;
      }

      id = R.id.btn_nuevo2;
      FloatingActionButton btnNuevo2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevo2 == null) {
        break missingId;
      }

      id = R.id.chip_asignadasEstado;
      Chip chipAsignadasEstado = ViewBindings.findChildViewById(rootView, id);
      if (chipAsignadasEstado == null) {
        break missingId;
      }

      id = R.id.chip_enproceso;
      Chip chipEnproceso = ViewBindings.findChildViewById(rootView, id);
      if (chipEnproceso == null) {
        break missingId;
      }

      id = R.id.chip_enprocesoEstado;
      Chip chipEnprocesoEstado = ViewBindings.findChildViewById(rootView, id);
      if (chipEnprocesoEstado == null) {
        break missingId;
      }

      id = R.id.chip_finalizada;
      Chip chipFinalizada = ViewBindings.findChildViewById(rootView, id);
      if (chipFinalizada == null) {
        break missingId;
      }

      id = R.id.chip_finalizadaEstado;
      Chip chipFinalizadaEstado = ViewBindings.findChildViewById(rootView, id);
      if (chipFinalizadaEstado == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupEstado;
      ChipGroup chipGroupEstado = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupEstado == null) {
        break missingId;
      }

      id = R.id.chip_pendiente;
      Chip chipPendiente = ViewBindings.findChildViewById(rootView, id);
      if (chipPendiente == null) {
        break missingId;
      }

      id = R.id.chip_pendienteEstado;
      Chip chipPendienteEstado = ViewBindings.findChildViewById(rootView, id);
      if (chipPendienteEstado == null) {
        break missingId;
      }

      id = R.id.cl_nuevatarea;
      // A ConstraintLayout found by id under the root; unlike content, it is a distinct child and
      // not the root itself.
      ConstraintLayout clNuevatarea = ViewBindings.findChildViewById(rootView, id);
      if (clNuevatarea == null) {
        break missingId;
      }

      // This cast sits after fourteen lookups, from app_bar through cl_nuevatarea. A wrong root
      // type is reported as a ClassCastException only if all fourteen of those ids resolve;
      // otherwise the missing-id exception is thrown first.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.cv_loading;
      MaterialCardView cvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cvLoading == null) {
        break missingId;
      }

      id = R.id.lbl_ptitulo;
      TextView lblPtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblPtitulo == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.lbl_vacio;
      TextView lblVacio = ViewBindings.findChildViewById(rootView, id);
      if (lblVacio == null) {
        break missingId;
      }

      id = R.id.ll_nuevo1;
      LinearLayout llNuevo1 = ViewBindings.findChildViewById(rootView, id);
      if (llNuevo1 == null) {
        break missingId;
      }

      id = R.id.ll_nuevo2;
      LinearLayout llNuevo2 = ViewBindings.findChildViewById(rootView, id);
      if (llNuevo2 == null) {
        break missingId;
      }

      // The four RecyclerViews are looked up one after another, and the first absent one ends the
      // search. For example, with rv_tareas_finalizadas and rv_tareas_proceso both missing, the
      // message names only rv_tareas_finalizadas.
      id = R.id.rv_tareas_asignadas;
      RecyclerView rvTareasAsignadas = ViewBindings.findChildViewById(rootView, id);
      if (rvTareasAsignadas == null) {
        break missingId;
      }

      id = R.id.rv_tareas_finalizadas;
      RecyclerView rvTareasFinalizadas = ViewBindings.findChildViewById(rootView, id);
      if (rvTareasFinalizadas == null) {
        break missingId;
      }

      id = R.id.rv_tareas_pendientes;
      RecyclerView rvTareasPendientes = ViewBindings.findChildViewById(rootView, id);
      if (rvTareasPendientes == null) {
        break missingId;
      }

      id = R.id.rv_tareas_proceso;
      RecyclerView rvTareasProceso = ViewBindings.findChildViewById(rootView, id);
      if (rvTareasProceso == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Last of the twenty-six id lookups; reaching it means the twenty-five earlier ids all
      // resolved.
      id = R.id.vacio_lottie;
      LottieAnimationView vacioLottie = ViewBindings.findChildViewById(rootView, id);
      if (vacioLottie == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once through content, so both
      // arguments are the same reference.
      return new ActivityTareasAsignadasBinding((CoordinatorLayout) rootView, appBar, btnNuevo,
          btnNuevo1, btnNuevo2, chipAsignadasEstado, chipEnproceso, chipEnprocesoEstado,
          chipFinalizada, chipFinalizadaEstado, chipGroup, chipGroupEstado, chipPendiente,
          chipPendienteEstado, clNuevatarea, content, cvLoading, lblPtitulo, lblTitulo, lblVacio,
          llNuevo1, llNuevo2, rvTareasAsignadas, rvTareasFinalizadas, rvTareasPendientes, rvTareasProceso,
          topAppBar, vacioLottie);
    }
    // Only the break path reaches here. getResourceName turns the stored id into its
    // package:type/entry name, so the message names the first view in lookup order that the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
