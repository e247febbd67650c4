/*
 * Displays a list of service requests in a RecyclerView, with the same search behaviour as the
 * order list but no tap handling. onBindViewHolder fills four card TextViews from each
 * DataSolicitud. getFilter swaps the shown list for one that matches the query, while the full
 * list stays in localList.
 */
package ec.compumax.soportetecnico.Recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerSolicitud extends RecyclerView.Adapter<RecyclerSolicitud.ViewHolder> implements Filterable {

    /**
     * Shown list, replaced by publishResults. localList keeps the unfiltered one and starts as the
     * same list object, not a copy.
     */
    List<DataSolicitud> dataAdapters;
    Context context;
    private List<DataSolicitud> localList;
    public  RecyclerSolicitud(List<DataSolicitud> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.localList = getDataAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_solicitud, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Rows are read from dataAdapters, so after a search the position indexes into the
        // filtered list.
        viewHolder.TextViewFecha.setText(dataAdapters.get(position).getFecha());
        viewHolder.TextViewDetalle.setText(dataAdapters.get(position).getDetalle());
        viewHolder.TextViewEstado.setText(dataAdapters.get(position).getEstado());
        viewHolder.TextViewNombre.setText(dataAdapters.get(position).getNombre());

    }



    @Override
    public int getItemCount() {

        // Counts the filtered list, so the RecyclerView asks only for rows that match the current
        // search.
        return dataAdapters.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView TextViewFecha;
        public TextView TextViewDetalle;
        public TextView TextViewEstado;
        public TextView TextViewNombre;

        public ViewHolder(View itemView) {

            super(itemView);

            TextViewFecha = itemView.findViewById(R.id.textView2);
            TextViewDetalle = itemView.findViewById(R.id.textView4);
            TextViewEstado = itemView.findViewById(R.id.textView6);
            TextViewNombre= itemView.findViewById(R.id.lbl_nombre);

        }

    }

    /**
     * Matches a query case-insensitively as a substring of detalle or nombre, always scanning the
     * whole localList. For example "ped" keeps a request named "Pedro" whatever its detail. An
     * empty query returns localList itself.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // dataAdapters is left to publishResults, which runs on the UI thread.
                List<DataSolicitud> resultado;
                if (charString == null || charString.isEmpty()) {
                    resultado = localList;
                } else {
                    List<DataSolicitud> filteredList = new ArrayList<>();



                    for (DataSolicitud row : localList) {

                        // match on detail or name
                        if (row.getDetalle().toLowerCase().contains(charString.toLowerCase()) || row.getNombre().toLowerCase().contains(charString.toLowerCase())) {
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
                // The whole list object is replaced, so notifyDataSetChanged redraws all rows.
                dataAdapters = (ArrayList<DataSolicitud>) results.values;

                notifyDataSetChanged();
            }
        };
    }
}
