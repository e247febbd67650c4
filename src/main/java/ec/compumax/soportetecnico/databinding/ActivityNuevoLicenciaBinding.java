/*
 * Holds typed references to the activity_nuevo_licencia layout. Its ScrollView root contains a
 * client button and text field, a name label, two spinners, a calendar and two Material text
 * inputs. Both inflate overloads route through bind. bind checks the children in a fixed order and
 * returns an instance only when every one is present. The first absent view stops the remaining
 * lookups and is named in the thrown exception.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.R;

public final class ActivityNuevoLicenciaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCliente;

  @NonNull
  public final CalendarView calendarFecha;

  @NonNull
  public final TextView lblNombre;

  @NonNull
  public final Spinner spEquipo;

  @NonNull
  public final Spinner spLicencias;

  /**
   * This is the same object as rootView, exposed under its own field name as well as through
   * getRoot.
   */
  @NonNull
  public final ScrollView svNuevoLicencia;

  @NonNull
  public final TextInputEditText txtClave;

  @NonNull
  public final EditText txtCliente;

  @NonNull
  public final TextInputEditText txtDetalle;

  private ActivityNuevoLicenciaBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCliente, @NonNull CalendarView calendarFecha,
      @NonNull TextView lblNombre, @NonNull Spinner spEquipo, @NonNull Spinner spLicencias,
      @NonNull ScrollView svNuevoLicencia, @NonNull TextInputEditText txtClave,
      @NonNull EditText txtCliente, @NonNull TextInputEditText txtDetalle) {
    this.rootView = rootView;
    this.btnCliente = btnCliente;
    this.calendarFecha = calendarFecha;
    this.lblNombre = lblNombre;
    this.spEquipo = spEquipo;
    this.spLicencias = spLicencias;
    this.svNuevoLicencia = svNuevoLicencia;
    this.txtClave = txtClave;
    this.txtCliente = txtCliente;
    this.txtDetalle = txtDetalle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNuevoLicenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The root therefore gets no parent layout
    // parameters, and the caller must place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevoLicenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is handled below, so bind always
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_nuevo_licencia, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNuevoLicenciaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_cliente;
      MaterialButton btnCliente = ViewBindings.findChildViewById(rootView, id);
      if (btnCliente == null) {
        break missingId;
      }

      id = R.id.calendar_fecha;
      CalendarView calendarFecha = ViewBindings.findChildViewById(rootView, id);
      if (calendarFecha == null) {
        break missingId;
      }

      id = R.id.lbl_nombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
        break missingId;
      }

      id = R.id.sp_equipo;
      Spinner spEquipo = ViewBindings.findChildViewById(rootView, id);
      if (spEquipo == null) {
        break missingId;
      }

      id = R.id.sp_licencias;
      Spinner spLicencias = ViewBindings.findChildViewById(rootView, id);
      if (spLicencias == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. If the layout's top element is
      // not a ScrollView, the cast throws ClassCastException here, before txt_clave is searched.
      ScrollView svNuevoLicencia = (ScrollView) rootView;

      id = R.id.txt_clave;
      // findChildViewById searches inside rootView only. A matching id elsewhere in the window
      // does not satisfy this check.
      TextInputEditText txtClave = ViewBindings.findChildViewById(rootView, id);
      if (txtClave == null) {
        break missingId;
      }

      id = R.id.txt_cliente;
      EditText txtCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtCliente == null) {
        break missingId;
      }

      id = R.id.txt_detalle;
      TextInputEditText txtDetalle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetalle == null) {
        break missingId;
      }

      return new ActivityNuevoLicenciaBinding((ScrollView) rootView, btnCliente, calendarFecha,
          lblNombre, spEquipo, spLicencias, svNuevoLicencia, txtClave, txtCliente, txtDetalle);
    }
    // id is reassigned before each lookup, so it names the view that failed. For example, a
    // missing txt_clave means txt_cliente and txt_detalle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
