/*
 * Holds typed references to the views of the activity_tareas layout that appear as fields, so
 * callers avoid repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves each required child id in a fixed order. It builds an instance only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find. All fields are
 * final and set once in the private constructor, so a binding keeps the views that were present
 * when bind ran.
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
 * Instances come only from bind, because the constructor is private; one binding belongs to one
 * inflated tree and should be recreated whenever a new tree is inflated.
 */
public final class ActivityTareasBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value returned by getRoot; content holds the same object.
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
   * Not found by id like the other fields: bind fills it with the root view itself, so it is
   * identical to what getRoot returns.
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
   * Only stores the references; bind has already checked that each one exists before this runs.
   */
  private ActivityTareasBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton btnNuevo, @NonNull FloatingActionButton btnNuevo1,
      @NonNull FloatingActionButton btnNuevo2, @NonNull Chip chipAsignadasEstado,
      @NonNull Chip chipEnproceso, @NonNull Chip chipEnprocesoEstado, @NonNull Chip chipFinalizada,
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
  public static ActivityTareasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTareasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it; with true the inflater would return the parent, and bind would then
    // search the wrong tree, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_tareas, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the returned object always wraps the layout's own
    // root, never the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTareasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed; the order of these lookups decides which id is reported when several are absent.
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
      ConstraintLayout clNuevatarea = ViewBindings.findChildViewById(rootView, id);
      if (clNuevatarea == null) {
        break missingId;
      }

      // The root is used directly rather than searched for; no null check is needed because
      // rootView is non-null, but the cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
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

      id = R.id.vacio_lottie;
      LottieAnimationView vacioLottie = ViewBindings.findChildViewById(rootView, id);
      if (vacioLottie == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView and content are passed as the
      // same object, so getRoot() and content agree.
      return new ActivityTareasBinding((CoordinatorLayout) rootView, appBar, btnNuevo, btnNuevo1,
          btnNuevo2, chipAsignadasEstado, chipEnproceso, chipEnprocesoEstado, chipFinalizada,
          chipFinalizadaEstado, chipGroup, chipGroupEstado, chipPendiente, chipPendienteEstado,
          clNuevatarea, content, cvLoading, lblPtitulo, lblTitulo, lblVacio, llNuevo1, llNuevo2,
          rvTareasAsignadas, rvTareasFinalizadas, rvTareasPendientes, rvTareasProceso, topAppBar,
          vacioLottie);
    }
    // getResourceName turns the id into its full package:type/entry name so the message identifies
    // the missing view; it throws Resources.NotFoundException instead if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so no caller is forced to declare or
    // handle it; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
