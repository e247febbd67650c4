/*
 * Holds final, typed references to the views of the activity_tareas_drawer layout, whose root is a
 * DrawerLayout. Callers get an instance from inflate, which builds the layout and passes the new
 * root to bind, or by calling bind on a root that is already inflated. bind looks up each required
 * child id in a fixed order. It either builds the binding with every view found or throws on the
 * first id it cannot find, so a returned binding never holds a null view. Each field is set once
 * in the private constructor and never reassigned.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import ec.compumax.soportetecnico.R;

public final class ActivityTareasDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so it is the same object
   * as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton btnNuevo;

  @NonNull
  public final FloatingActionButton btnNuevo1;

  @NonNull
  public final FloatingActionButton btnNuevo2;

  @NonNull
  public final Chip chipEnproceso;

  @NonNull
  public final Chip chipFinalizada;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipPendiente;

  @NonNull
  public final ConstraintLayout clNuevatarea;

  @NonNull
  public final CoordinatorLayout content;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() refer to
   * the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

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
  public final NavigationView navigationView;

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
   * Only bind calls this private constructor, and only after every lookup has returned non-null;
   * it copies each reference into its final field without further checks.
   */
  private ActivityTareasDrawerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton btnNuevo, @NonNull FloatingActionButton btnNuevo1,
      @NonNull FloatingActionButton btnNuevo2, @NonNull Chip chipEnproceso,
      @NonNull Chip chipFinalizada, @NonNull ChipGroup chipGroup, @NonNull Chip chipPendiente,
      @NonNull ConstraintLayout clNuevatarea, @NonNull CoordinatorLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView lblPtitulo, @NonNull TextView lblTitulo,
      @NonNull TextView lblVacio, @NonNull LinearLayout llNuevo1, @NonNull LinearLayout llNuevo2,
      @NonNull NavigationView navigationView, @NonNull RecyclerView rvTareasAsignadas,
      @NonNull RecyclerView rvTareasFinalizadas, @NonNull RecyclerView rvTareasPendientes,
      @NonNull RecyclerView rvTareasProceso, @NonNull MaterialToolbar topAppBar,
      @NonNull LottieAnimationView vacioLottie) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNuevo = btnNuevo;
    this.btnNuevo1 = btnNuevo1;
    this.btnNuevo2 = btnNuevo2;
    this.chipEnproceso = chipEnproceso;
    this.chipFinalizada = chipFinalizada;
    this.chipGroup = chipGroup;
    this.chipPendiente = chipPendiente;
    this.clNuevatarea = clNuevatarea;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.lblPtitulo = lblPtitulo;
    this.lblTitulo = lblTitulo;
    this.lblVacio = lblVacio;
    this.llNuevo1 = llNuevo1;
    this.llNuevo2 = llNuevo2;
    this.navigationView = navigationView;
    this.rvTareasAsignadas = rvTareasAsignadas;
    this.rvTareasFinalizadas = rvTareasFinalizadas;
    this.rvTareasPendientes = rvTareasPendientes;
    this.rvTareasProceso = rvTareasProceso;
    this.topAppBar = topAppBar;
    this.vacioLottie = vacioLottie;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTareasDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root is not attached anywhere; the caller must place getRoot() into a window or view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTareasDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params.
    // LayoutInflater would otherwise return the parent instead of the layout root, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.activity_tareas_drawer, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // If any required id is absent from the inflated layout, bind throws, so a layout edit that
    // drops one of these ids fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityTareasDrawerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error path below; reaching
    // the return means all twenty-two child lookups succeeded.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no descendant of rootView has the id. A view that has
      // the id but is not an AppBarLayout fails with ClassCastException at this assignment instead
      // of taking the null path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_nuevo;
      FloatingActionButton btnNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevo == null) {
        break missingId;
      }

      // Lookups run strictly in this order, so if both btn_nuevo1 and rv_tareas_proceso are
      // missing, id still holds btn_nuevo1 when the block is left and only that name is reported.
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

      id = R.id.chip_enproceso;
      Chip chipEnproceso = ViewBindings.findChildViewById(rootView, id);
      if (chipEnproceso == null) {
        break missingId;
      }

      id = R.id.chip_finalizada;
      Chip chipFinalizada = ViewBindings.findChildViewById(rootView, id);
      if (chipFinalizada == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_pendiente;
      Chip chipPendiente = ViewBindings.findChildViewById(rootView, id);
      if (chipPendiente == null) {
        break missingId;
      }

      id = R.id.cl_nuevatarea;
      ConstraintLayout clNuevatarea = ViewBindings.findChildViewById(rootView, id);
      if (clNuevatarea == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The drawer is not looked up: the root is cast directly. A root that is not a DrawerLayout
      // throws ClassCastException here, but only after the ten lookups above succeed; a missing
      // earlier id is reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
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

      // Every argument is known non-null here, and the root is passed twice, once as rootView and
      // once as drawerLayout.
      return new ActivityTareasDrawerBinding((DrawerLayout) rootView, appBar, btnNuevo, btnNuevo1,
          btnNuevo2, chipEnproceso, chipFinalizada, chipGroup, chipPendiente, clNuevatarea, content,
          drawerLayout, lblPtitulo, lblTitulo, lblVacio, llNuevo1, llNuevo2, navigationView,
          rvTareasAsignadas, rvTareasFinalizadas, rvTareasPendientes, rvTareasProceso, topAppBar,
          vacioLottie);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" name, so a missing lbl_vacio yields a message ending in
    // ":id/lbl_vacio".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so neither inflate nor bind declares it, and a
    // missing view ends the caller's flow unless it is caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
