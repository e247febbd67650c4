/*
 * Shows Ordenes rows as cards in a RecyclerView. Tapping a card opens a non-cancelable detail
 * dialog. From it, the edit button opens OrdenTecnicoActivity with the order's values as extras.
 * The map button stores the location in the "Preferences" shared preferences and then opens
 * MapaSolicitud. dataAdapters holds the rows on screen and localList the full set, both starting
 * as the constructor's list. The filter from getFilter searches localList, and its publishResults
 * swaps dataAdapters and redraws. dialogoDatosn builds the same dialog layout in the customDialog
 * field, writing the preferences before showing it.
 */
package ec.compumax.soportetecnico.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ec.compumax.soportetecnico.EditarOrden;
import ec.compumax.soportetecnico.MapaSolicitud;
import ec.compumax.soportetecnico.OrdenTecnicoActivity;
import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrden extends RecyclerView.Adapter<AdapterOrden.ViewHolder>
        implements Filterable {
    /**
     * Rows actually drawn; replaced by publishResults with each filter result.
     */
    List<Ordenes> dataAdapters;
    Context context;

    /**
     * Holds the dialog built by dialogoDatosn so its button listeners can dismiss it; each call
     * replaces the previous one.
     */
    Dialog customDialog = null;


    /**
     * Full set every query is matched against; it is the constructor's list itself, not a copy.
     */
    private List<Ordenes> localList;

    public AdapterOrden(List<Ordenes> getDataAdapter, Context context) {

        this.dataAdapters = getDataAdapter;
        this.context = context;
        localList = getDataAdapter;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_orden, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterOrden.ViewHolder viewHolder, int position) {

        final Ordenes dataAdapter =  dataAdapters.get(position);
        // Read once so both the card color below and the dialog opened on tap use the same value.
        final int servicio = dataAdapter.getServicio();

        viewHolder.TextViewFecha.setText(dataAdapter.getFecha());
        viewHolder.TextViewDetalle.setText(dataAdapter.getProblema_equipo());
        viewHolder.TextViewEstado.setText(dataAdapter.getNestado());
        viewHolder.TextViewNombre.setText(dataAdapter.getNombres());
        // lbl_orden and verfechaentrega both receive getFecha_entrega.
        viewHolder.lbl_orden.setText(dataAdapter.getFecha_entrega());
        viewHolder.verlati.setText(dataAdapter.getLatitud());
        viewHolder.verlongi.setText(dataAdapter.getLongitud());
        viewHolder.verdireccion.setText(dataAdapter.getDireccion());
        viewHolder.verfechaentrega.setText(dataAdapter.getFecha_entrega());
        viewHolder.vertelefono.setText(dataAdapter.getTelefono());
        viewHolder.verorden.setText(dataAdapter.getIdorden());
        viewHolder.versolicitud.setText(dataAdapter.getIdsolicitud());
        viewHolder.verdetalle.setText(dataAdapter.getDetalle_equipo());
        viewHolder.lbl_idestado.setText(dataAdapter.getIdestado());


        // Only a servicio of exactly 1 gets the first color; every other value, including 0 or
        // negatives, gets the second.
        if (servicio == 1) {
            viewHolder.ll_color.setBackgroundColor(Color.parseColor("#FF9800"));
        } else {
            viewHolder.ll_color.setBackgroundColor(Color.parseColor("#008cd3"));
        }

        // Set on each bind because holders are recycled; the listener captures this row's Ordenes,
        // so the dialog always shows the tapped row. The arguments follow dialogoDatos's parameter
        // order, which must be kept in step if either side changes.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            dialogoDatos(dataAdapter.getIdtecnico(),dataAdapter.getNtecnico(),servicio,dataAdapter.getLatitud(), dataAdapter.getLongitud(), dataAdapter.getIdsolicitud(),dataAdapter.getNombres(), dataAdapter.getIdorden(), dataAdapter.getTelefono(), dataAdapter.getDireccion(), dataAdapter.getFecha(), dataAdapter.getFecha_entrega(), dataAdapter.getDetalle_equipo(), dataAdapter.getProblema_equipo(),dataAdapter.getNestado(), dataAdapter.getIdestado());
            }
        });
    }
    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView TextViewFecha;
        public TextView TextViewDetalle;
        public TextView TextViewEstado;
        public TextView TextViewNombre;
        public TextView lbl_orden;
        /**
         * Plain View because only its background color is changed.
         */
        View ll_color;
        public TextView verlati;
        public TextView verlongi;
        public TextView verdireccion;
        public TextView verfechaentrega;
        public TextView vertelefono;
        public TextView verorden;
        public TextView versolicitud;
        public TextView verdetalle;
        public TextView lbl_idestado;



        public ViewHolder(View itemView) {

            super(itemView);
            TextViewFecha = itemView.findViewById(R.id.textView2v) ;
            TextViewDetalle = itemView.findViewById(R.id.textView4v) ;
            TextViewEstado = itemView.findViewById(R.id.textView6v) ;
            TextViewNombre = itemView.findViewById(R.id.lbl_nombre) ;
            lbl_orden = itemView.findViewById(R.id.lbl_orden) ;
            ll_color =  itemView.findViewById(R.id.ll_color);
            verlati = itemView.findViewById(R.id.verlat);
            verlongi = itemView.findViewById(R.id.verlon);
            verdireccion = itemView.findViewById(R.id.verdireccion);
            verfechaentrega = itemView.findViewById(R.id.verfechaentrega);
            vertelefono = itemView.findViewById(R.id.vertelefono);
            verorden = itemView.findViewById(R.id.verorden);
            versolicitud = itemView.findViewById(R.id.versolicitud);
            verdetalle = itemView.findViewById(R.id.verdetalle);
            lbl_idestado = itemView.findViewById(R.id.lbl_idestado);

        }


    }


    /**
     * From the call in onBindViewHolder: fecha is getFecha, fechaEntrega getFecha_entrega, detalle
     * the equipment detail, estado the state name and idestado the state id.
     */
    public void dialogoDatos(String idtecnico, String ntecnico, int servicio,String lat, String lon, String ids, String nombres, String idor, String telefono, String direccion, String fecha, String fechaEntrega,String detalle, String problema, String estado, String idestado) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable off, back and outside taps do not close the dialog; only the close
        // image, edit or map button dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_orden);
        // The window's default background is replaced by a transparent drawable, so only the
        // inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView nombre= dialog.findViewById(R.id.lbl_nombre);
        nombre.setText(nombres);
        TextView telf=dialog.findViewById(R.id.lbl_tel);
        telf.setText(telefono);
        TextView dir=dialog.findViewById(R.id.lbl_dir);
        dir.setText(direccion);
        TextView fecs=dialog.findViewById(R.id.lbl_fecs);
        fecs.setText(fecha);
        TextView feco=dialog.findViewById(R.id.lbl_feco);
        feco.setText(fechaEntrega);
        TextView det=dialog.findViewById(R.id.lbl_det);
        det.setText(detalle);
        TextView pro=dialog.findViewById(R.id.lbl_pro);
        pro.setText(problema);
        TextView est=dialog.findViewById(R.id.lbl_est);
        est.setText(estado);
        TextView lbl_ntecnico= dialog.findViewById(R.id.lbl_ntecnico);
        lbl_ntecnico.setText(ntecnico);



        MaterialButton dialogButton = dialog.findViewById(R.id.btn_editar);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before starting the activity so the dialog is not left open behind it.
                dialog.dismiss();
                Intent intent = new Intent(context, OrdenTecnicoActivity.class);
                intent.putExtra("idorden", idor);
                intent.putExtra("ids", ids);
                // idestado arrives as text and is sent as an int; Integer.parseInt throws
                // NumberFormatException if it is not a decimal integer, e.g. "3" gives 3 but ""
                // throws.
                intent.putExtra("estado", Integer.parseInt(idestado));
                intent.putExtra("nombre", nombres);
                intent.putExtra("telefono", telefono);
                // The "fecha" extra carries fechaEntrega, which is the delivery date, not getFecha.
                intent.putExtra("fecha", fechaEntrega);
                // servicio is sent as the same int that chose the card color.
                intent.putExtra("servicio", servicio);
                intent.putExtra("ntecnico", ntecnico);
                intent.putExtra("idtecnico", idtecnico);
                context.startActivity(intent);
            }

        });

        ImageButton cerrarButton = dialog.findViewById(R.id.img_cerrar);
        cerrarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }

        });

        final MaterialButton mapaButton = dialog.findViewById(R.id.btn_mapa);
        // TextUtils.isEmpty is true for both null and "", so a null, empty or literal "null" ids
        // hides the map button; the later checks add no further cases. A GONE button takes no
        // space and receives no taps, so its listener below never runs.
        if (TextUtils.isEmpty(ids) || ids.length() == 0 || TextUtils.equals(ids, "null") || ids == null) {
            mapaButton.setVisibility(View.GONE);
        }
        mapaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MapaSolicitud reads the location from preferences, stored as dialogoDatosn does.
                context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putString("lat", lat).putString("lon", lon).putString("nombre", nombres).commit();
                Intent intent = new Intent(context, MapaSolicitud.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });


        // The views and listeners are all set before show, so the dialog appears complete.
        dialog.show();
    }




    /**
     * Builds the same dialogo_orden layout as dialogoDatos but in the customDialog field, without
     * a ntecnico-based edit extra set. It saves lat, lon, ids, nombre and idorden to preferences
     * up front, and its edit button opens EditarOrden with no extras.
     */
    public void dialogoDatosn( String ntecnico, String lat, String lon, String ids, String nombres, String idor, String telefono, String direccion, String fecha, String fechaEntrega,String detalle, String problema, String estado) {

        // commit writes synchronously, so the values are stored before
        // either button can start an activity.
        final SharedPreferences prefsn = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorn = prefsn.edit();
        editorn.putString("lat", lat);
        editorn.putString("lon", lon);
        editorn.putString("ids", ids);
        editorn.putString("nombre", nombres);
        editorn.putString("idorden", idor);
        editorn.commit();

        // Stored in the field rather than a local so the anonymous listeners below can reach it.
        customDialog = new Dialog(context);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setCancelable(false);
        customDialog.setContentView(R.layout.dialogo_orden);



        TextView nombre= customDialog.findViewById(R.id.lbl_nombre);
        nombre.setText(nombres);
        TextView telf=customDialog.findViewById(R.id.lbl_tel);
        telf.setText(telefono);
        TextView dir=customDialog.findViewById(R.id.lbl_dir);
        dir.setText(direccion);
        TextView fecs=customDialog.findViewById(R.id.lbl_fecs);
        fecs.setText(fecha);
        TextView feco=customDialog.findViewById(R.id.lbl_feco);
        feco.setText(fechaEntrega);
        TextView det=customDialog.findViewById(R.id.lbl_det);
        det.setText(detalle);
        TextView pro=customDialog.findViewById(R.id.lbl_pro);
        pro.setText(problema);
        TextView est=customDialog.findViewById(R.id.lbl_est);
        est.setText(estado);
        TextView lbl_ntecnico= customDialog.findViewById(R.id.lbl_ntecnico);
        lbl_ntecnico.setText(ntecnico);

        Button btnmapa=customDialog.findViewById(R.id.btn_mapa);
        ImageButton img_cerrar=customDialog.findViewById(R.id.img_cerrar);
        // Hides the map button for empty ids or the text "null"; unlike dialogoDatos, ids must be
        // non-null here because isEmpty is called on it.
        if(ids.isEmpty() || ids.length() == 0 || TextUtils.equals(ids, "null") ){
            btnmapa.setVisibility(View.GONE);
        }
        img_cerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        // Looks up the same R.id.btn_mapa view as btnmapa, so hiding above also applies to this
        // listener's button.
        Button btnMapa = customDialog.findViewById(R.id.btn_mapa);
        btnMapa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // No preferences are written here because they were already committed at the top
                // of the method.
                customDialog.dismiss();
                Intent intent = new Intent(context, MapaSolicitud.class);
                context.startActivity(intent);
            }
        });
        Button btneditar=customDialog.findViewById(R.id.btn_editar);
        btneditar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                customDialog.dismiss();
                Intent intent = new Intent(context, EditarOrden.class);
                context.startActivity(intent);
            }
        });
        customDialog.show();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // dataAdapters is left to publishResults, which runs on the UI thread.
                List<Ordenes> resultado;
                // An empty query shows localList itself again, restoring every row.
                if (charString == null || charString.isEmpty() || charSequence.length()<1 ){
                    resultado = localList;
                }
                else{
                    List<Ordenes> filteredList = new ArrayList<>();
                    for (Ordenes row: localList){
                        // Problema_equipo and nombres match case-insensitively, but idorden
                        // matches case-sensitively: query "ab" keeps a row with nombres "ZABA"
                        // since "zaba" contains "ab", yet idorden "AB1" only matches query "AB".
                        if (row.getProblema_equipo().toLowerCase().contains(charString.toLowerCase())
                        || row.getNombres().toLowerCase().contains(charString.toLowerCase())
                        || row.getIdorden().contains(charString)){
                            filteredList.add(row);
                        }
                    }
                    resultado = filteredList;

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultado;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                dataAdapters = (ArrayList<Ordenes>) filterResults.values;
                // Rebinds every row because the filter works out no per-item changes.
                notifyDataSetChanged();

            }
        };
    }
}
