/*
 * Lists service requests as cards and opens a detail screen for the tapped one. Each bind shows
 * the date, detail and status, plus the client's business name with its id number. It also sets a
 * click listener that copies the request's fields into Intent extras for DetalleSolicitudActivity.
 * As in the product list, localList keeps the full list, and getFilter narrows it by a
 * case-insensitive substring of the detail or business name. The result is published into
 * dataAdapters on the UI thread.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.DetalleSolicitudActivity;
import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSolicitud extends RecyclerView.Adapter<AdapterSolicitud.ViewHolder> implements Filterable {

    List<Solicitudes> dataAdapters;
    Context context;
    //LIST
    private List<Solicitudes> localList;

    public AdapterSolicitud(List<Solicitudes> getDataAdapter, Context context){
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.localList = getDataAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_solicitud,parent,false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position indexes dataAdapters, which after filtering is the filtered list, so the
        // listener below opens the row the user sees.
        final Solicitudes dataAdapter = dataAdapters.get(position);


        viewHolder.TextViewFecha.setText(dataAdapter.getFecha());
        viewHolder.TextViewDetalle.setText(dataAdapter.getDetalle());
        viewHolder.TextViewEstado.setText(dataAdapter.getNesolicitud());
        // Joined with a bare hyphen, e.g. razonsocial "X" and ruc "123" give "X-123".
        viewHolder.TextViewNombre.setText(dataAdapter.getRazonsocial()+"-"+dataAdapter.getRuc() );

        // A new listener is set on every bind, replacing the one left by the view's previous item.
        // It captures this dataAdapter, so a tap opens the request bound now.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetalleSolicitudActivity.class);
                // The extra keys are what DetalleSolicitudActivity reads. "identifica" carries
                // getRuc while "ruc" carries getRucc, two different getters.
                intent.putExtra("identifica",dataAdapter.getRuc());
                intent.putExtra("nombre",dataAdapter.getNombre());
                intent.putExtra("direccion",dataAdapter.getDireccion());
                intent.putExtra("referencia", dataAdapter.getReferencia());
                intent.putExtra("telefono", dataAdapter.getTelefono());
                intent.putExtra("fecha", dataAdapter.getFecha());
                intent.putExtra("solicitud", dataAdapter.getNtsolicitud());
                intent.putExtra("detalle", dataAdapter.getDetalle());
                intent.putExtra("ruc", dataAdapter.getRucc());
                intent.putExtra("razon", dataAdapter.getRazonsocial());
                intent.putExtra("direccionc", dataAdapter.getDireccionc());
                intent.putExtra("telefonoc", dataAdapter.getTelefonoc());
                intent.putExtra("correo", dataAdapter.getCorreo());

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // dataAdapters is left to publishResults, which runs on the UI thread.
                List<Solicitudes> resultado;
                if (charString == null || charString.isEmpty()){
                    resultado = localList;
                } else {
                    List<Solicitudes> filteredList = new ArrayList<>();
                    for (Solicitudes row : localList) {

                        // Example: query "imp" matches a request whose detail is "Impresora sin
                        // tinta" or whose business name contains "IMP".
                        if (row.getDetalle().toLowerCase().contains(charString.toLowerCase()) || row.getRazonsocial().toLowerCase().contains(charString.toLowerCase())) {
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
                // Replaces the shown list and redraws all rows. An empty query restores localList
                // itself, so the cast needs the constructor's list to be an ArrayList.
                dataAdapters = (ArrayList<Solicitudes>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * textView2, textView4 and textView6 hold the date, detail and status; lbl_nombre holds the
     * business name and id.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView  TextViewFecha, TextViewDetalle  ,TextViewEstado ,TextViewNombre;
        public ViewHolder(View itemView) {
            super(itemView);

            TextViewFecha = itemView.findViewById(R.id.textView2);
            TextViewDetalle = itemView.findViewById(R.id.textView4);

            TextViewEstado = itemView.findViewById(R.id.textView6);
            TextViewNombre = itemView.findViewById(R.id.lbl_nombre);

        }
    }
}
