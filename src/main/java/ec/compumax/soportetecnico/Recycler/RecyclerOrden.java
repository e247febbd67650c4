/*
 * Displays a list of service orders in a RecyclerView and lets the user search them and open each
 * one. onBindViewHolder copies each DataOrden's fields into the card's TextViews, including views
 * that exist only to carry data. A tap on a card reads those texts back and passes them to
 * dialogoDatos, which shows a detail dialog with buttons to edit the order or view its location on
 * a map. getFilter narrows the shown list by name or detail, while the full list stays in
 * localList so every search runs against all orders. dialogoDatosn builds a similar dialog through
 * the customDialog field after saving the order's data to the "Preferences" store.
 */
package ec.compumax.soportetecnico.Recycler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class RecyclerOrden extends RecyclerView.Adapter<RecyclerOrden.ViewHolder> implements Filterable {

    /**
     * List currently shown. getItemCount and onBindViewHolder read it, and publishResults replaces
     * it with each filter result.
     */
    List<DataOrden> dataAdapters;
    Context context;
    /**
     * Unfiltered list that every search starts from. The constructor points it at the same list
     * object as dataAdapters, and the filter only reads it.
     */
    private List<DataOrden> localList;
    /**
     * Holds the dialog last built by dialogoDatosn. Its button listeners read this field at click
     * time, so they act on the most recently created dialog.
     */
    Dialog customDialog = null;
    /**
     * Both lists start as the caller's list object itself, not copies. The context is used to
     * create dialogs and start activities, so it must be one that can host a Dialog, such as an
     * Activity.
     */
    public  RecyclerOrden(List<DataOrden> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.localList = getDataAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_orden, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Every field is read by position from dataAdapters, so the card reflects the filtered
        // list. Several views here (coordinates, ids, phone, address) hold data for the click
        // handler in ViewHolder, which reads their text rather than looking up the list item.
        viewHolder.TextViewFecha.setText(dataAdapters.get(position).getFecha());
        viewHolder.TextViewDetalle.setText(dataAdapters.get(position).getDetalle());
        viewHolder.TextViewEstado.setText(dataAdapters.get(position).getEstado());
        viewHolder.TextViewNombre.setText(dataAdapters.get(position).getNombre());
        viewHolder.lbl_orden.setText(dataAdapters.get(position).getFecentrega());
        viewHolder.verlati.setText(dataAdapters.get(position).getLatitud());
        viewHolder.verlongi.setText(dataAdapters.get(position).getLongitud());

        viewHolder.verdireccion.setText(dataAdapters.get(position).getDireccion());
        viewHolder.verfechaentrega.setText(dataAdapters.get(position).getFecentrega());
        viewHolder.vertelefono.setText(dataAdapters.get(position).getTelefono());
        viewHolder.verorden.setText(dataAdapters.get(position).getOrdenid());
        viewHolder.versolicitud.setText(dataAdapters.get(position).getSolicitudid());
        viewHolder.verdetalle.setText(dataAdapters.get(position).getProblemae());
        // The state id is copied as text. The click handler trims it and dialogoDatos parses it
        // with Integer.parseInt, so it must hold a decimal integer.
        viewHolder.lbl_idestado.setText(dataAdapters.get(position).getIdestado());


    }



    @Override
    public int getItemCount() {

        // Counts the filtered list, so after a search the RecyclerView asks only for that many
        // rows.
        return dataAdapters.size();
    }



    /**
     * Non-static inner class, so its click listener can call the adapter's dialogoDatos and use
     * its context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView TextViewFecha;
        public TextView TextViewDetalle;
        public TextView TextViewEstado;
        public TextView TextViewNombre;

        public TextView lbl_orden;
        public TextView verlati,verlongi;
        public TextView verdireccion;
        public TextView verfechaentrega;
        public TextView vertelefono;
        public TextView verorden;
        public TextView versolicitud;
        public TextView verdetalle;
        public TextView lbl_idestado;

        public ViewHolder(View itemView) {

            super(itemView);

            TextViewFecha = itemView.findViewById(R.id.textView2v);
            TextViewDetalle = itemView.findViewById(R.id.textView4v);
            TextViewEstado = itemView.findViewById(R.id.textView6v);
            TextViewNombre= itemView.findViewById(R.id.lbl_nombre);

            lbl_orden= itemView.findViewById(R.id.lbl_orden);
            verlati= itemView.findViewById(R.id.verlat);
            verlongi= itemView.findViewById(R.id.verlon);
            verdireccion=itemView.findViewById(R.id.verdireccion);
            verfechaentrega= itemView.findViewById(R.id.verfechaentrega);
            vertelefono=itemView.findViewById(R.id.vertelefono);
            verorden= itemView.findViewById(R.id.verorden);
            versolicitud=itemView.findViewById(R.id.versolicitud);
            verdetalle=itemView.findViewById(R.id.verdetalle);

            lbl_idestado=itemView.findViewById(R.id.lbl_idestado);

            // Set once per holder, but the texts are read at click time, so the handler uses the
            // data of whatever row the holder is bound to when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Arguments follow dialogoDatos's order. versolicitud becomes ids and verorden
                    // becomes idor. verdetalle (bound from getProblemae) becomes detalle, and
                    // TextViewDetalle (bound from getDetalle) becomes problema. Only the state id
                    // is trimmed, since it is parsed as an integer.
                    dialogoDatos(verlati.getText().toString(),verlongi.getText().toString(),versolicitud.getText().toString(),TextViewNombre.getText().toString(),verorden.getText().toString(),
                            vertelefono.getText().toString(),verdireccion.getText().toString(),TextViewFecha.getText().toString(),verfechaentrega.getText().toString(),verdetalle.getText().toString(),TextViewDetalle.getText().toString(),TextViewEstado.getText().toString(),
                            lbl_idestado.getText().toString().trim());
                }
            });

        }

    }

    /**
     * Shows the detail dialog for one order from the values bound to the tapped card. The edit
     * button hands the order to OrdenTecnicoActivity through intent extras. The map button stores
     * the coordinates and name in preferences and opens MapaSolicitud. The close button only
     * dismisses.
     */
    public void dialogoDatos(final String lat, final String lon, final String ids, final String nombres, final String idor, final String telefono, final String direccion, final String fecha, final String fechaEntrega, final String detalle, final String problema, final String estado, final String idestado){

        final Dialog dialog;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog; only its buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_orden);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView nombre = dialog.findViewById(R.id.lbl_nombre);
        nombre.setText(nombres);

        TextView telf = dialog.findViewById(R.id.lbl_tel);
        telf.setText(telefono);

        TextView dir = dialog.findViewById(R.id.lbl_dir);
        dir.setText(direccion);

        TextView fecs = dialog.findViewById(R.id.lbl_fecs);
        fecs.setText(fecha);

        TextView feco = dialog.findViewById(R.id.lbl_feco);
        feco.setText(fechaEntrega);

        TextView det = dialog.findViewById(R.id.lbl_det);
        det.setText(detalle);

        TextView pro = dialog.findViewById(R.id.lbl_pro);
        pro.setText(problema);

        TextView est = dialog.findViewById(R.id.lbl_est);
        est.setText(estado);

        MaterialButton dialogButton = dialog.findViewById(R.id.btn_editar);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the new activity starts, because a non-cancelable dialog would
                // otherwise still be open on return.
                dialog.dismiss();
                Intent intent=new Intent(context,OrdenTecnicoActivity.class);
                intent.putExtra("idorden",idor);
                intent.putExtra("ids",ids);
                // The state travels as an int. For example "3" gives 3, while empty or non-numeric
                // text makes parseInt throw NumberFormatException. In that case the dialog is
                // already dismissed and no activity starts.
                intent.putExtra("estado",Integer.parseInt(idestado));
                intent.putExtra("nombre",nombres);
                intent.putExtra("telefono",telefono);
                // The "fecha" extra carries the delivery date, not the request date shown in
                // lbl_fecs.
                intent.putExtra("fecha",fechaEntrega);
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
        MaterialButton mapaButton = dialog.findViewById(R.id.btn_mapa);
        // No request linked to the order: hide the map button
        if (ids.isEmpty() || ids.length()==0 || "null".equals(ids)){
            // GONE also removes the button's space from the layout. The listener below is still
            // attached but cannot be tapped while the button is hidden.
            mapaButton.setVisibility(View.GONE);
        }

        mapaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MapaSolicitud reads the location from preferences, stored as dialogoDatosn does.
                context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putString("lat", lat).putString("lon", lon).putString("nombre", nombres).commit();
                // The commit above writes synchronously, so the stored values are in place before
                // this intent opens the map screen.
                Intent intent=new Intent(context, MapaSolicitud.class);
                context.startActivity(intent);
                dialog.dismiss();

            }
        });

       dialog.show();
    }

    /**
     * Alternative order dialog. It first saves the coordinates, request id, name and order id
     * under "Preferences", then shows the same dialogo_orden layout through the customDialog
     * field. Unlike dialogoDatos, its map and edit intents carry no extras, and no transparent
     * window background is set.
     */
    public void dialogoDatosn(final String lat, final String lon, final String ids, final String nombres, final String idor, final String telefono, final String direccion, final String fecha, final String fechaEntrega, final String detalle, final String problema, final String estado){

        SharedPreferences prefsn = context.getSharedPreferences("Preferences",Context.MODE_PRIVATE);
        SharedPreferences.Editor editorn = prefsn.edit();
        editorn.putString("lat",lat);
        editorn.putString("lon",lon);
        editorn.putString("ids",ids);
        editorn.putString("nombre",nombres);
        editorn.putString("idorden",idor);

        // commit() writes before the dialog opens, so the values are stored by the time either
        // button starts an activity.
        editorn.commit();
        customDialog = new Dialog(context);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setCancelable(false);
        customDialog.setContentView(R.layout.dialogo_orden);
        TextView nombre = customDialog.findViewById(R.id.lbl_nombre);
        nombre.setText(nombres);

        TextView telf = customDialog.findViewById(R.id.lbl_tel);
        telf.setText(telefono);

        TextView dir = customDialog.findViewById(R.id.lbl_dir);
        dir.setText(direccion);

        TextView fecs = customDialog.findViewById(R.id.lbl_fecs);
        fecs.setText(fecha);

        TextView feco = customDialog.findViewById(R.id.lbl_feco);
        feco.setText(fechaEntrega);

        TextView det = customDialog.findViewById(R.id.lbl_det);
        det.setText(detalle);

        TextView pro = customDialog.findViewById(R.id.lbl_pro);
        pro.setText(problema);

        TextView est = customDialog.findViewById(R.id.lbl_est);
        est.setText(estado);


        // Typed as Button; a MaterialButton in the layout is still a Button.
        Button btnmapa = customDialog.findViewById(R.id.btn_mapa);
        ImageButton img_cerrar = customDialog.findViewById(R.id.img_cerrar);

        // Same rule as in dialogoDatos: an empty request id or the literal text "null" hides the
        // map button.
        if (ids.isEmpty() || ids.length()==0 || "null".equals(ids)){
            btnmapa.setVisibility(View.GONE);
        }

        img_cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        // Looks up the same R.id.btn_mapa view as btnmapa, so the visibility set above applies to
        // this button.
        Button btnmapan = customDialog.findViewById(R.id.btn_mapa);
        btnmapan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                Intent intent=new Intent(context,MapaSolicitud.class);

                context.startActivity(intent);
            }
        });
        Button btnedit = customDialog.findViewById(R.id.btn_editar);
        btnedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                Intent intent=new Intent(context, EditarOrden.class);

                context.startActivity(intent);
            }
        });
        customDialog.show();
    }

    /**
     * Each call returns a new Filter. A query matches case-insensitively as a substring of an
     * order's detalle or nombre. For example "lap" keeps an order whose detail is "Laptop no
     * enciende" and drops one named "Ana" with detail "Impresora".
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // dataAdapters is left to publishResults, which runs on the UI thread.
                List<DataOrden> resultado;
                if (charString == null || charString.isEmpty()) {
                    // The unfiltered list object itself is returned, not a copy, so an empty query
                    // restores the full list.
                    resultado = localList;
                } else {
                    List<DataOrden> filteredList = new ArrayList<>();

                    // Always scans localList, so narrowing a query from "la" to "lap" starts again
                    // from all orders rather than from the previous result.
                    for (DataOrden row : localList) {

                        // match on detail or name
                        if (row.getDetalle().toLowerCase().contains(charString.toLowerCase()) || row.getNombre().toLowerCase().contains(charString.toLowerCase()) ) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The result replaces the shown list object. notifyDataSetChanged then redraws
                // every row, since no finer change events are computed.
                dataAdapters = (ArrayList<DataOrden>) results.values;

                notifyDataSetChanged();
            }
        };
    }
}
